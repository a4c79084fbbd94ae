// Stand-in for DynamicPagerIndicator 1.x (com.kcrason): a row of title tabs that follows a ViewPager and switches it on a tab click.
package com.kcrason.dynamicpagerindicatorlibrary;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DynamicPagerIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    /** Stands for DynamicPagerIndicator.OnItemTabClickListener. */
    public interface OnItemTabClickListener {
        void onItemTabClick(int position);
    }

    /** Stands for DynamicPagerIndicator.OnOutPageChangeListener. */
    public interface OnOutPageChangeListener {
        void onPageSelected(int position);
    }

    /** 1 scrollable, 2 fixed (tabs share the width), 3 scrollable and centred. */
    public int mPagerIndicatorMode = 2;
    /** 2 scrolls the selected title to the centre when a page is selected. */
    public int mPagerIndicatorScrollToCenterMode = 1;
    public int mTabPadding;
    public int mTabNormalTextColor = Color.parseColor("#999999");
    public int mTabSelectedTextColor = Color.parseColor("#222222");
    public float mTabTextSize = 16;
    public ViewPager mViewPager;
    public LinearLayout mTabParentView;
    public OnItemTabClickListener mOnItemTabClickListener;
    private OnOutPageChangeListener mOnOutPageChangeListener;
    private HorizontalScrollView mAutoScrollHorizontalScrollView;

    public DynamicPagerIndicator(Context context) {
        this(context, null);
    }

    public DynamicPagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs go only to LinearLayout and no indicator attributes are read, unlike the library,
     * which takes tab colours, sizes and mode from XML.
     */
    public DynamicPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        mTabPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        mAutoScrollHorizontalScrollView = new HorizontalScrollView(context);
        mAutoScrollHorizontalScrollView.setHorizontalScrollBarEnabled(false);
        mAutoScrollHorizontalScrollView.setFillViewport(true);
        mTabParentView = new LinearLayout(context);
        mTabParentView.setOrientation(HORIZONTAL);
        mAutoScrollHorizontalScrollView.addView(mTabParentView,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mAutoScrollHorizontalScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public void setViewPager(ViewPager viewPager) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(this);
        updateIndicator();
    }

    public void updateIndicator() {
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return;
        }
        PagerAdapter pagerAdapter = mViewPager.getAdapter();
        mTabParentView.removeAllViews();
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            PagerTabView pagerTabView = createTabView(pagerAdapter, i);
            TextView textView = pagerTabView.getTitleTextView();
            textView.setText(pagerAdapter.getPageTitle(i));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTabTextSize);
            setTabViewLayoutParams(pagerTabView, i);
        }
        updateTitleStyle(mViewPager.getCurrentItem());
    }

    public PagerTabView createTabView(PagerAdapter pagerAdapter, int position) {
        return new PagerTabView(getContext());
    }

    public void setTabViewLayoutParams(PagerTabView pagerTabView, final int position) {
        LinearLayout.LayoutParams params;
        if (mPagerIndicatorMode == 1 || mPagerIndicatorMode == 3) {
            params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        } else {
            params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        }
        pagerTabView.setLayoutParams(params);
        pagerTabView.setPadding(mTabPadding, 0, mTabPadding, 0);
        pagerTabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(position);
                }
                if (mOnItemTabClickListener != null) {
                    mOnItemTabClickListener.onItemTabClick(position);
                }
            }
        });
        if (pagerTabView.getParent() == null) {
            mTabParentView.addView(pagerTabView);
        }
    }

    public void updateTitleStyle(int position) {
        for (int i = 0; i < mTabParentView.getChildCount(); i++) {
            View childView = mTabParentView.getChildAt(i);
            if (childView instanceof PagerTabView) {
                TextView textView = ((PagerTabView) childView).getTitleTextView();
                textView.setTextColor(i == position ? mTabSelectedTextColor : mTabNormalTextColor);
            }
        }
    }

    public void transactionScrollTitleParentToCenter(int position) {
        View tab = mTabParentView.getChildAt(position);
        if (tab == null) {
            return;
        }
        int scrollX = tab.getLeft() + tab.getWidth() / 2 - mAutoScrollHorizontalScrollView.getWidth() / 2;
        mAutoScrollHorizontalScrollView.smoothScrollTo(Math.max(0, scrollX), 0);
    }

    public void setOnItemTabClickListener(OnItemTabClickListener onItemTabClickListener) {
        mOnItemTabClickListener = onItemTabClickListener;
    }

    public void setOnOutPageChangeListener(OnOutPageChangeListener onOutPageChangeListener) {
        mOnOutPageChangeListener = onOutPageChangeListener;
    }

    /**
     * Left empty, and no indicator line is drawn at all, unlike the library, which moves its
     * indicator under the tabs as the pager scrolls.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (mOnOutPageChangeListener != null) {
            mOnOutPageChangeListener.onPageSelected(position);
        }
        updateTitleStyle(position);
        if (mPagerIndicatorMode == 1 && mPagerIndicatorScrollToCenterMode == 2) {
            transactionScrollTitleParentToCenter(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
