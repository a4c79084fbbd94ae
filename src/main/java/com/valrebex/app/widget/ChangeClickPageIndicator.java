/*
 * Extends a pager tab indicator so that tab clicks can be switched off and the unselected tab text
 * colour can be changed at runtime. setTabViewLayoutParams sizes each tab and attaches a click
 * listener that moves the ViewPager and notifies the tab-click listener only while noClick is
 * false. onPageSelected records the position, forwards it to the outer page listener, restyles the
 * titles and may recentre the scrolling strip. changeNormalColor uses that recorded position to
 * repaint the titles in the new colour.
 */
package com.valrebex.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.kcrason.dynamicpagerindicatorlibrary.DynamicPagerIndicator;
import com.kcrason.dynamicpagerindicatorlibrary.PagerTabView;

public class ChangeClickPageIndicator extends DynamicPagerIndicator {

    /**
     * Read inside each click, not when the listener is attached, so toggling it affects existing
     * tabs at once.
     */
    public boolean noClick = false;

    /**
     * Set only in onPageSelected; it stays 0 until the first page change.
     */
    private int mCurrentPosition;

    /**
     * Kept here because setOnOutPageChangeListener is overridden to store the listener locally,
     * and onPageSelected reads this copy.
     */
    private DynamicPagerIndicator.OnOutPageChangeListener mOnOutPageChangeListener;

    public ChangeClickPageIndicator(Context context) {
        super(context);
    }

    public ChangeClickPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChangeClickPageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public void setTabViewLayoutParams(final PagerTabView mTabView, final int position) {
        LinearLayout.LayoutParams params;
        //模式1和3包裹内容,否则平分tab宽度
        if (mPagerIndicatorMode == 1 || mPagerIndicatorMode == 3) {
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        } else {
            // Width 0 with weight 1 splits the row evenly across all tabs.
            params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        }
        mTabView.setLayoutParams(params);
        mTabView.setPadding(mTabPadding, 0, mTabPadding, 0);
        mTabView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!noClick) {
                    if (mViewPager != null) {
                        mViewPager.setCurrentItem(position);
                    }
                    if (mOnItemTabClickListener != null) {
                        mOnItemTabClickListener.onItemTabClick(position);
                    }
                }

            }
        });
        // addView throws if the view already has a parent, so a repeated call for the same tab
        // only refreshes its params and listener.
        if (mTabView.getParent() == null) {
            mTabParentView.addView(mTabView);
        }
    }


    @Override
    public void onPageSelected(int position) {
        mCurrentPosition = position;
        if (mOnOutPageChangeListener != null) {
            mOnOutPageChangeListener.onPageSelected(position);
        }
        updateTitleStyle(position);
        //重新对滚动的tab进行定位
        if (mPagerIndicatorMode == 1 && mPagerIndicatorScrollToCenterMode == 2) {
            // Runs only in mode 1 with centre mode 2.
            transactionScrollTitleParentToCenter(position);
        }
    }

    @Override
    public void setOnOutPageChangeListener(DynamicPagerIndicator.OnOutPageChangeListener onOutPageChangeListener) {
        this.mOnOutPageChangeListener = onOutPageChangeListener;
    }

    /**
     * Stores the new colour, then restyles using the last selected position so the current tab
     * keeps its selected style.
     */
    public void changeNormalColor(int textColor) {
        this.mTabNormalTextColor = textColor;
        updateTitleStyle(mCurrentPosition);
    }
}
