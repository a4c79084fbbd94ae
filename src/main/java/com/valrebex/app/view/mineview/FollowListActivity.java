/*
 * Shows a two-page screen that switches between the followed list and the fans list through a tab
 * strip over a pager, and closes on the back button. On setup it reads which page to open from the
 * launching intent and builds matching title and fragment lists. It then feeds those lists to the
 * pager adapter, links the tabs to the pager and applies the theme colours.
 */
package com.valrebex.app.view.mineview;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrebex.app.R;
import com.valrebex.app.adapter.mine.MergeOtherAdapter;
import com.valrebex.app.base.BaseActivity;
import com.valrebex.app.customview.NoAnimationViewPager;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.view.fragment.FansListFragment;
import com.valrebex.app.view.fragment.FollowListFragment;
import com.valrebex.app.widget.ChangeClickPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class FollowListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tabs)
    ChangeClickPageIndicator tabs;
    @BindView(R.id.viewpager)
    NoAnimationViewPager viewpager;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.view)
    View view;
    private MergeOtherAdapter mergeOtherAdapter;
    private List<String> titles;
    private List<Fragment> fragments;
    /**
     * Page to open, counted from one: 1 is the follow page and 2 the fans page. It stays 1 when
     * the intent carries no value.
     */
    private int type = 1;

    @Override
    protected void initInject() {

        type = getIntent().getIntExtra("type", 1);
        // Both lists must be filled before the adapter is built, and their order must match, since
        // position i pairs titles[i] with fragments[i].
        initTabs();
        initFragment();
        mergeOtherAdapter = new MergeOtherAdapter(getSupportFragmentManager(), titles, fragments);
        viewpager.setAdapter(mergeOtherAdapter);
        tabs.setViewPager(viewpager);
        // Converts the one-based type to a pager index: type 2 gives index 1, while 0 or a
        // negative value falls back to index 0.
        viewpager.setCurrentItem(type > 0 ? type - 1 : 0);
        themeChange();
    }

    public void themeChange() {
        int[] colors = ColorUtils.getThemeColors(getApplicationContext());
        relative.setBackgroundColor(colors[1]);
        tabs.changeNormalColor(colors[4]);
        view.setBackgroundColor(colors[3]);
    }

    private void initTabs() {
        titles = new ArrayList<>();
        titles.add("关注");
        titles.add("粉丝");
    }

    private void initFragment() {
        fragments = new ArrayList<>();
        fragments.add(FollowListFragment.newInstance());
        fragments.add(FansListFragment.newInstance());
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_follow_list;
    }

}
