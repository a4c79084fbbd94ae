/*
 * Wraps activity transition calls. It builds option bundles for shared-element or plain scene
 * transitions when starting an activity, and sets slide exit and enter transitions on an
 * activity's window. The window methods are annotated as needing Lollipop (API 21) or later.
 */
package com.valrebex.app.utils;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityOptionsCompat;
import android.transition.TransitionInflater;
import android.view.View;

public class TransitionUtils {

    public static Bundle makeTransition(Activity act, View view, String transitionName) {

        // Pass the returned Bundle to startActivity. It maps view to the element named
        // transitionName in the started activity.
        return ActivityOptionsCompat.makeSceneTransitionAnimation(act, view, transitionName).toBundle();

    }

    /**
     * 进入风格
     */
    public static Bundle makeSceneTranstion(Activity act) {
        // Scene transition with no shared elements.
        return ActivityOptionsCompat.makeSceneTransitionAnimation(act).toBundle();
    }

    /**
     * 退出风格
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void setupWindowAnimation(Activity activity) {
        //退出风格
        activity.getWindow().setExitTransition(TransitionInflater.from(activity).inflateTransition(android.R.transition.slide_left).setDuration(250));
    }

    /**
     * 退出和进入风格
     *
     * @param time 动画时长
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void setupWindowAnimation(Activity activity, int time) {
        //退出风格
        activity.getWindow().setExitTransition(TransitionInflater.from(activity).inflateTransition(android.R.transition.slide_left).setDuration(time));
        // The enter transition slides in from the top, using the same duration in milliseconds as
        // the exit transition.
        activity.getWindow().setEnterTransition(TransitionInflater.from(activity).inflateTransition(android.R.transition.slide_top).setDuration(time));
    }

    /**
     * 结束并执行转场动画
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void finishTransition(Activity activity) {
        // Lets the return transition play before the activity finishes, instead of finishing at
        // once.
        activity.finishAfterTransition();
    }

}
