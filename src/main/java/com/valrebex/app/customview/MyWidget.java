/*
 * Creates, configures and returns a PopupWindow holding an inflated layout without showing it;
 * callers anchor and display it themselves.
 */
package com.valrebex.app.customview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 列如，获取一个 PopupWindow:
 * PopupWindow popupWindow = MyWidget.getPopupWindow(this, findViewById(R.id.button), R.layout.popwindow_list, false);
 */

public class MyWidget {
    // wrapContent 决定是否宽高是否填充父布局
    // 这里只是创建一个PopupWindow,不显示它
    public static PopupWindow getPopupWindow(Context context, View view, int id, boolean wrapContent){
        PopupWindow popupWindow = new PopupWindow(context);
        // The context must be an Activity, otherwise this cast throws ClassCastException.
        LayoutInflater layoutInflater = ((Activity) context).getLayoutInflater();
        // Inflating with a null parent drops the root element's layout_width and layout_height.
        View popupwindow_view = layoutInflater.inflate(id, null);
        // When wrapContent is true, the window keeps PopupWindow's default size instead of filling
        // the parent.
        if (!wrapContent){
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }
        popupWindow.setContentView(popupwindow_view);
        popupWindow.setOutsideTouchable(true); // 设置PopupWindow外部可触摸
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));// 设置背景透明色
        popupWindow.setFocusable(true); // 设置PopupWindow可获得焦点
        return popupWindow;
    }
}
