/*
 * Shows three list pages (WatchRecordFragment, MyCollectFragment, CommentFragment) in a pager with
 * a tab strip, and adds a manage mode for selecting and deleting entries on the current page.
 * initInject builds the titles and fragments, hands them to a MergeOtherAdapter, opens the page
 * chosen by the intent's "type" extra and applies theme colours. The manage, select-all and delete
 * buttons go through onViewClicked, which keeps showCheckbox and allSelect and forwards each
 * action to whatever fragment the adapter gives for the current page. An Integer event of 1 from
 * EventBus resets both modes.
 */
package com.valrebex.app.view.mineview;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrebex.app.R;
import com.valrebex.app.adapter.mine.MergeOtherAdapter;
import com.valrebex.app.base.BaseActivity;
import com.valrebex.app.customview.NoAnimationViewPager;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.EventBusUtils;
import com.valrebex.app.view.fragment.CommentFragment;
import com.valrebex.app.view.fragment.MyCollectFragment;
import com.valrebex.app.view.fragment.WatchRecordFragment;
import com.valrebex.app.widget.ChangeClickPageIndicator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   :个人信息（足迹、收藏、评论）
 */

public class MergeOtherActivity extends BaseActivity {
    @BindView(R.id.tabs)
    ChangeClickPageIndicator tabs;
    @BindView(R.id.viewpager)
    NoAnimationViewPager viewpager;
    private MergeOtherAdapter mergeOtherAdapter;
    private List<String> titles;
    private List<Fragment> fragments;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_manage)
    TextView tvManage;
    @BindView(R.id.rl_top_title)
    RelativeLayout rlTopTitle;
    @BindView(R.id.tv_all_select)
    TextView tvAllSelect;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.liner)
    LinearLayout liner;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.liner1)
    LinearLayout liner1;
    /**
     * Overwritten in initInject before it is read, so this initial 1 is never used.
     */
    private int type = 1;//1足迹 2收藏 3评论
    /**
     * True while manage mode is on: checkboxes shown, bottom bar visible, and the pager and tab
     * flags set.
     */
    private boolean showCheckbox = false;
    /**
     * Decides which of the two labels tvAllSelect shows and which arguments the next tap passes to
     * allSelectListener.
     */
    private boolean allSelect = false;

    @Override
    public int getContentView() {
        return R.layout.activity_merage_other;
    }

    @Override
    protected void initInject() {
        // A missing extra gives 0, which the setCurrentItem call below treats like 1, opening the
        // first page.
        type = getIntent().getIntExtra("type", 0);
        // With three pages, a limit of 3 keeps all of them alive, so switching tabs does not
        // rebuild the lists.
        viewpager.setOffscreenPageLimit(3);
        initTabs();
        initFragment();
        // titles and fragments must be filled before this point because the adapter receives both
        // lists; their order sets the tab order.
        mergeOtherAdapter = new MergeOtherAdapter(getSupportFragmentManager(), titles, fragments);
        viewpager.setAdapter(mergeOtherAdapter);
        tabs.setViewPager(viewpager);
        // Example: type 3 opens item 2, while 0 or a negative value opens item 0; a value above 3
        // is clamped by ViewPager to the last page.
        viewpager.setCurrentItem(type > 0 ? type - 1 : 0);
        // Only the second page offers manage mode; type 2 is item 1, matching the check in
        // onPageSelected.
        if (2 == type) {
            tvManage.setVisibility(View.VISIBLE);
        } else {
            tvManage.setVisibility(View.GONE);
        }
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (1 == position) {
                    tvManage.setVisibility(View.VISIBLE);
                } else {
                    tvManage.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Runs last, once every bound view it colours has been set up.
        themeChange();
    }

    /**
     * getThemeColors must return at least eight entries, since index 7 is read; indices 2, 5 and 6
     * are not used here.
     */
    public void themeChange(){
        int []colors = ColorUtils.getThemeColors(getApplicationContext());
        tabs.changeNormalColor(colors[4]);
        rlTopTitle.setBackgroundColor(colors[1]);
        llBottom.setBackgroundColor(colors[1]);
        liner.setBackgroundColor(colors[0]);
        view.setBackgroundColor(colors[3]);
        tvManage.setTextColor(colors[4]);
        liner1.setBackgroundColor(colors[1]);
        // Tints the back arrow's drawable in place, so ivBack must already have a drawable.
        DrawableCompat.setTint(ivBack.getDrawable(),colors[7]);
    }

    private void initTabs() {
        titles = new ArrayList<>();
        titles.add("\u8db3\u8ff9");
        titles.add("\u6536\u85cf");
        titles.add("\u8bc4\u8bba");
    }

    private void initFragment() {
        fragments = new ArrayList<>();
        fragments.add(WatchRecordFragment.newInstance());
        fragments.add(MyCollectFragment.newInstance());
        fragments.add(CommentFragment.newInstance());
    }

    /**
     * finishAfterTransition exists from API 21, which is why the whole handler carries the
     * annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.iv_back, R.id.tv_manage, R.id.tv_all_select, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Lets any shared-element return transition run before the activity closes.
                finishAfterTransition();
                break;
            case R.id.tv_manage:
                Fragment fragment;
                // The adapter's item for the current page decides which fragment every manage
                // action goes to.
                fragment = mergeOtherAdapter.getItem(viewpager.getCurrentItem());
                if (fragment instanceof MyCollectFragment) {
                    // A collection page without items ignores the tap, leaving manage mode as it
                    // is; the other two pages have no such check.
                    if (fragment != null && !((MyCollectFragment) fragment).haveItem()) {
                        return;
                    }
                }
                // Leaving manage mode hides the checkboxes and bottom bar and clears both flags;
                // entering does the reverse, so setNoScroll and noClick always follow showCheckbox
                // here.
                if (showCheckbox) {
                    tvManage.setText("\u7ba1\u7406");
                    showCheckbox = false;
                    setManage(false);
                    llBottom.setVisibility(View.GONE);
                    viewpager.setNoScroll(false);
                    tabs.noClick = false;
                } else {
                    tvManage.setText("\u5b8c\u6210");
                    showCheckbox = true;
                    setManage(true);
                    llBottom.setVisibility(View.VISIBLE);
                    viewpager.setNoScroll(true);
                    tabs.noClick = true;
                }
                break;
            case R.id.tv_all_select:
                // Each tap flips the label, and the two flags passed are always opposite: (true,
                // false) to select all, (false, true) to clear.
                if (allSelect) {
                    tvAllSelect.setText("\u5168\u9009");
                    allSelectListener(false, true);
                    allSelect = false;
                } else {
                    tvAllSelect.setText("\u53d6\u6d88");
                    allSelectListener(true, false);
                    allSelect = true;
                }

                break;
            case R.id.tv_delete:
                deleteDataListener();
                break;
        }
    }

    /**
     * 管理
     */
    private void setManage(boolean b) {
        // Calls the matching method on whichever of the three fragment types is current; any other
        // fragment is ignored.
        Fragment fragment = mergeOtherAdapter.getItem(viewpager.getCurrentItem());
        if (fragment instanceof WatchRecordFragment) {
            ((WatchRecordFragment) fragment).setCheckboxFlag(b);
        } else if (fragment instanceof MyCollectFragment) {
            ((MyCollectFragment) fragment).setCheckboxFlag(b);
        } else if (fragment instanceof CommentFragment) {
            ((CommentFragment) fragment).setCheckboxFlag(b);
        }
    }

    /**
     * 全选
     */
    private void allSelectListener(boolean b, boolean isDefaultSelect) {
        // Same dispatch as setManage; b and isDefaultSelect are passed through unchanged.
        Fragment fragment = mergeOtherAdapter.getItem(viewpager.getCurrentItem());
        if (fragment instanceof WatchRecordFragment) {
            ((WatchRecordFragment) fragment).allSelectListener(b, isDefaultSelect);
        } else if (fragment instanceof MyCollectFragment) {
            ((MyCollectFragment) fragment).allSelectListener(b, isDefaultSelect);
        } else if (fragment instanceof CommentFragment) {
            ((CommentFragment) fragment).allSelectListener(b, isDefaultSelect);
        }
    }

    /**
     * 批量删除
     */
    private void deleteDataListener() {
        // Calls deleteData on the current page's fragment; this method itself neither leaves
        // manage mode nor resets allSelect.
        Fragment fragment = mergeOtherAdapter.getItem(viewpager.getCurrentItem());
        if (fragment instanceof WatchRecordFragment) {
            ((WatchRecordFragment) fragment).deleteData();
        } else if (fragment instanceof MyCollectFragment) {
            ((MyCollectFragment) fragment).deleteData();
        } else if (fragment instanceof CommentFragment) {
            ((CommentFragment) fragment).deleteData();
        }
    }
    /**
     * Runs on the main thread, so the view updates below are allowed. Only an Integer payload
     * equal to 1 acts: it leaves manage mode and resets select-all together, even when manage mode
     * was already off.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusUtils.MessageEvent messageEvent) {
        if (null != messageEvent) {
            Object object = messageEvent.getObj();
            if (object instanceof Integer) {
                if ((Integer) object == 1) {
                    tvManage.setText("\u7ba1\u7406");
                    showCheckbox = false;
                    setManage(false);
                    llBottom.setVisibility(View.GONE);
                    viewpager.setNoScroll(false);
                    tabs.noClick = false;
                    tvAllSelect.setText("\u5168\u9009");
                    allSelectListener(false, true);
                    allSelect = false;
                }
            }
        }

    }
}
