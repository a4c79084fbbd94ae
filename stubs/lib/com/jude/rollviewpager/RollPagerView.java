// Stand-in for RollViewPager's RollPagerView (com.jude.rollviewpager): a frame holding the ViewPager that shows its adapter's pages.
package com.jude.rollviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RollPagerView extends FrameLayout {

    private ViewPager mViewPager;

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RollPagerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public void setAdapter(PagerAdapter adapter) {
        mViewPager.setAdapter(adapter);
        if (adapter instanceof com.jude.rollviewpager.adapter.LoopPagerAdapter) {
            int realCount = ((com.jude.rollviewpager.adapter.LoopPagerAdapter) adapter).getRealCount();
            if (realCount > 1) {
                // Start in the middle of the looped range, on the first real page.
                int middle = Integer.MAX_VALUE / 2;
                mViewPager.setCurrentItem(middle - middle % realCount, false);
            }
        }
    }
}
