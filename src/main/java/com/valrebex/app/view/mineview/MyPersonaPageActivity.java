/*
 * Shows a three-page swipeable list of fragments for the id passed in the intent, under a themed
 * title bar whose right-hand text button is visible only on the third page. initInject reads the
 * id, then initViewPage builds the fragments and titles, wraps them in MergeOtherAdapter and links
 * the pager to the tab indicator. After that, themeChange colors the views and a page listener
 * toggles the button. On that third page the button drives a two-step action on
 * VideoAuditFailFragment, and its label records which step comes next.
 */
package com.valrebex.app.view.mineview;

import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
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
import com.valrebex.app.customview.CustomDynamicPagerIndicator;
import com.valrebex.app.customview.NoAnimationViewPager;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.ListDataSaveUtils;
import com.valrebex.app.view.fragment.MyVideoFragment;
import com.valrebex.app.view.fragment.VideoAuditFailFragment;
import com.valrebex.app.view.fragment.WaitAuditFragment;

import java.util.ArrayList;
import java.util.List;

public class MyPersonaPageActivity extends BaseActivity {
    private List<Fragment> fragments;
    private List<String> titles;
    @BindView(R.id.tabs)
    CustomDynamicPagerIndicator tabs;
    @BindView(R.id.viewpager)
    NoAnimationViewPager viewpager;
    private MergeOtherAdapter mergeOtherAdapter;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.liner)
    LinearLayout liner;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.relive)
    RelativeLayout relative;
    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.view)
    View view;
    private String id;

    private boolean showTitleLayout = false;
/**
 * Kept in its own field as well as in the fragment list, because click must call this fragment's
 * methods directly.
 */
private VideoAuditFailFragment videoAuditFailFragment;
    @Override
    public int getContentView() {
        return R.layout.activity_my_persona_page;
    }

    @Override
    protected void initInject() {
        // The id must be read before initViewPage, since every fragment is created with it.
        // getStringExtra gives null when the extra is missing.
        id = getIntent().getStringExtra("id");
        // With three pages, a limit of 3 keeps every fragment alive instead of destroying pages
        // the user swipes away from.
        viewpager.setOffscreenPageLimit(3);
        // The button starts hidden because the pager opens on page 0, and onPageSelected is not
        // called for that first page.
        titleRight.setVisibility(View.INVISIBLE);
        initViewPage();
        themeChange();
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 2 is videoAuditFailFragment, the third entry added in initTab.
                // Reordering that list changes which page shows the button.
                if (2 == position) {
                    titleRight.setVisibility(View.VISIBLE);
                } else {
                    titleRight.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    public void themeChange() {

        // The array is read at indexes 0, 1, 3, 4 and 7, so it must have at least eight entries.
        // Index 1 is shared by the title bar, the liner and the tab strip.
        int[] themeColors = ColorUtils.getThemeColors(getApplicationContext());
        // The tint is applied to the drawable the back icon currently holds, not to a fresh copy.
        DrawableCompat.setTint(titleLeft.getDrawable(),themeColors[7]);

        relative.setBackgroundColor(themeColors[1]);
        this.viewpager.setBackgroundColor(themeColors[0]);
        this.liner.setBackgroundColor(themeColors[1]);
        this.titleName.setTextColor(themeColors[4]);
        this.titleRight.setTextColor(themeColors[4]);
        this.view.setBackgroundColor(themeColors[3]);
        this.tabs.setBackgroundColor(themeColors[1]);
        // An empty night-mode value picks the text_folowed and tabs_color pair. Any non-empty
        // value picks text_bottom and text_dark.
        if (TextUtils.isEmpty(ListDataSaveUtils.getNightMode(getApplicationContext()))) {
            this.tabs.changeNormalColor(ContextCompat.getColor(getApplicationContext(), R.color.text_folowed), ContextCompat.getColor(getApplicationContext(), R.color.tabs_color));

        } else {
            this.tabs.changeNormalColor(ContextCompat.getColor(getApplicationContext(), R.color.text_bottom), ContextCompat.getColor(getApplicationContext(), R.color.text_dark));

        }
    }

    /**
     * titles and fragments are parallel lists: entry n of each belongs to page n. The titles read
     * pending review, published and not passed.
     */
    private void initTab() {
        titles = new ArrayList<>();
        titles.add("待审核");
        titles.add("已发布");
        titles.add("未通过");
        fragments = new ArrayList<>();
        fragments.add(WaitAuditFragment.newInstance(id));
        fragments.add(MyVideoFragment.newInstance(id));
        videoAuditFailFragment = VideoAuditFailFragment.newInstance(id);
        fragments.add(videoAuditFailFragment);


    }

    private void initViewPage() {
        initTab();
        // The adapter gets both lists, so initTab must run first or the adapter is built from null
        // lists.
        mergeOtherAdapter = new MergeOtherAdapter(getSupportFragmentManager(), titles, fragments);

        viewpager.setAdapter(mergeOtherAdapter);
        // The indicator is linked after setAdapter so that it can read the adapter's pages.
        tabs.setViewPager(viewpager);
    }

    @OnClick(R.id.title_right)
    public void click(View view) {
        if (view.getId() == R.id.title_right) {
            // The label holds the step. While it reads "管理" (manage), a tap calls showVideo and
            // relabels the button "删除" (delete). Any other label sends the tap to deleteVideo,
            // which receives the button itself. This activity never sets the label back.
            if (titleRight.getText().toString().equals("管理")) {
                videoAuditFailFragment.showVideo();
                titleRight.setText("删除");
            } else
            {
                videoAuditFailFragment.deleteVideo(titleRight);
            }

        }
    }


}
