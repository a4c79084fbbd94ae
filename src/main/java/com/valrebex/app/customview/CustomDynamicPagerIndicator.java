package com.valrebex.app.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.kcrason.dynamicpagerindicatorlibrary.DynamicPagerIndicator;

/**
 * Pager title tabs whose normal and selected title colours can both be changed at run time (for
 * the day and night themes).
 */
public class CustomDynamicPagerIndicator extends DynamicPagerIndicator {

    public CustomDynamicPagerIndicator(Context context) {
        super(context);
    }

    public CustomDynamicPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomDynamicPagerIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Recolours the titles at once, around the page now shown.
     */
    public void changeNormalColor(int normalColor, int selectedColor) {
        this.mTabNormalTextColor = normalColor;
        this.mTabSelectedTextColor = selectedColor;
        updateTitleStyle(mViewPager != null ? mViewPager.getCurrentItem() : 0);
    }

    /**
     * Tab click callback; the library keeps it and calls it after switching the pager.
     */
    public interface OnItemTabClickListener extends DynamicPagerIndicator.OnItemTabClickListener {
        @Override
        void onItemTabClick(int position);
    }
}
