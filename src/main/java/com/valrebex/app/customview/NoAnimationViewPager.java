/*
 * A ViewPager whose one-argument page change always jumps without the sliding animation, and whose
 * swipe paging can be switched off with setNoScroll.
 */
package com.valrebex.app.customview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoAnimationViewPager extends ViewPager {

    private boolean noScroll = false;

    public NoAnimationViewPager(Context context) {
        super(context);
    }

    public NoAnimationViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // The two-argument form passes through unchanged, so callers can still ask for a smooth
        // scroll explicitly.
        super.setCurrentItem(item, smoothScroll);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public void setCurrentItem(int item) {
        //去掉页面切换时的滑动翻页效果
        super.setCurrentItem(item, false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false in both touch methods means the pager neither intercepts nor consumes
        // gestures, so swipes never change pages while the flag is set.
        if(noScroll){
        return false;
        }else{
        return super.onTouchEvent(ev);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(noScroll)
        return false;
        else
        return super.onInterceptTouchEvent(ev);
    }
}
