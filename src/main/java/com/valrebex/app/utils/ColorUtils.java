/*
 * Chooses the color palette for day or night mode from the stored night-mode string, where an
 * empty or null value means day mode. getThemeColors returns an eight-entry array in a fixed
 * order, and both private builders must keep that order because callers pick colors by index, as
 * CloseHeader does with index 4.
 */
package com.valrebex.app.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.valrebex.app.R;

/**
 * 设置颜色的方法类
 */

public class ColorUtils {

    public static boolean isDayMode(Context context) {
        String theme = ListDataSaveUtils.getNightMode(context);
        // TextUtils.isEmpty treats null and "" alike, so a missing setting counts as day mode.
        return TextUtils.isEmpty(theme);
    }

    public static int[] getThemeColors(Context context) {
        String theme = ListDataSaveUtils.getNightMode(context);
        if (TextUtils.isEmpty(theme)) {
            return getWhiteThemeColors(context);
        } else {
            return getDarkThemeColors(context);
        }
    }

    private static int[] getDarkThemeColors(Context context) {
        int newRequest = ContextCompat.getColor(context, R.color.mine_bg_dark);
        int wene_Background = ContextCompat.getColor(context, R.color.white_dark);
        int already_Background = ContextCompat.getColor(context, R.color.tabs_color);
        int mine_item_divider = ContextCompat.getColor(context, R.color.view_color_dark);
        int mine_item_text_Color = ContextCompat.getColor(context, R.color.mine_item_text_dark);
        int mine_item_Background = ContextCompat.getColor(context, R.color.text_folowed);
        int wene_textColor = ContextCompat.getColor(context, R.color.text_dark);
        int mine_title = ContextCompat.getColor(context, R.color.mine_item_text_dark);
        // Slots run newRequest, wene_Background, already_Background, mine_item_divider,
        // mine_item_text_Color, mine_item_Background, wene_textColor, mine_title; only slots 0, 1,
        // 3, 4 and 7 differ from the light theme, while 2, 5 and 6 use the same resources in both.
        return new int[]{newRequest, wene_Background, already_Background,
                mine_item_divider, mine_item_text_Color, mine_item_Background, wene_textColor,
                mine_title};
    }

    private static int[] getWhiteThemeColors(Context context) {
        int newRequest = ContextCompat.getColor(context, R.color.mine_bg);
        int wene_Background = ContextCompat.getColor(context, R.color.white);
        int already_Background = ContextCompat.getColor(context, R.color.tabs_color);
        int mine_item_divider = ContextCompat.getColor(context, R.color.view_color);
        int mine_item_text_Color = ContextCompat.getColor(context, R.color.mine_item_text);
        int mine_item_Background = ContextCompat.getColor(context, R.color.text_folowed);
        int wene_textColor = ContextCompat.getColor(context, R.color.text_dark);
        // In the light theme the title shares text_folowed with slot 5, while the dark theme gives
        // it the item text color instead.
        int mine_title = ContextCompat.getColor(context, R.color.text_folowed);
        return new int[]{newRequest, wene_Background, already_Background,
                mine_item_divider, mine_item_text_Color, mine_item_Background, wene_textColor,
                mine_title};
    }
}
