/*
 * Builds 800 ms accelerate-decelerate animators for a circular reveal and a vertical slide; both
 * return the animator without starting it and attach the listener only when it is not null.
 */
package com.valrebex.app.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;

public class IAnimatorUtils {
    /**
     * 显示水波纹
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static Animator createRevealAnimator(final boolean reveal, View view, int cx, int cy, Animator.AnimatorListener listener) {
        // The diagonal is the largest radius needed to cover the whole view, e.g. 300 by 400 px
        // gives 500; a view not yet laid out has size 0, so the radius is 0.
        float max = (float) Math.hypot(view.getHeight(), view.getWidth());

        // With reveal true the radius runs from 500 down to 0, and with false it runs from 0 up to
        // 500.
        float startR = reveal ? max : 0;//根据状态使用不同的效果，出现/隐藏
        float endR = reveal ? 0 : max;
        Animator anim = ViewAnimationUtils.createCircularReveal(view, cx, cy,
                startR, endR);
        anim.setDuration(800);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        if (listener != null)
            anim.addListener(listener);
        return anim;
    }

    /**
     * 沿Y轴平移
     */
    public static ObjectAnimator translationY(boolean reverse, View view, int offsetY, int endY, Animator.AnimatorListener listener) {
        // reverse swaps the ends: offsetY 0 and endY 200 animate from 0 to 200, or from 200 to 0
        // when reverse is true.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationY",
                reverse ? endY : offsetY, reverse ? offsetY : endY);
        objectAnimator.setDuration(800);
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        if (listener != null)
            objectAnimator.addListener(listener);
        return objectAnimator;
    }
}
