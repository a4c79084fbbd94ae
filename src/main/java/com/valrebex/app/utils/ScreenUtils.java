/*
 * Reads the width from the display metrics of the given context's resources.
 */
package com.valrebex.app.utils;

import android.content.Context;

/**
 * 屏幕工具类
 */
public class ScreenUtils {

    /**
     * 屏幕宽度 in px
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
