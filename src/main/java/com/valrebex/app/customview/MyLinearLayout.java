/*
 * Builds a rounded, optionally stroked background for a LinearLayout and sets it while the view is
 * created. The three-argument constructor reads colours, stroke width and corner radii into
 * fields. init then turns those fields into a GradientDrawable. When a pressed colour is present,
 * init pairs that drawable with a pressed-state copy in a StateListDrawable. setSolidColor later
 * recolours only the unpressed drawable.
 */
package com.valrebex.app.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.valrebex.app.R;

public class MyLinearLayout extends LinearLayout {
    private int stroke_Width;//线宽
    private int stroke_Color;//线色
    private int solidColor;//背景色
    private int solidPressColor;
    private int cornesRadius;
    private int left_topRadius;
    private int right_topRadius;
    private int left_downRadius;
    private int right_downRadius;
    private GradientDrawable drawable;

    /**
     * Without attributes every field is 0, so init draws a transparent, strokeless, square
     * background; because 0 is not the -1 marker, a transparent pressed layer is still added.
     */
    public MyLinearLayout(Context context) {
        super(context);
        init();
    }

    public MyLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Indices are positions in the MyLinearLayout styleable; a missing value falls back to the
        // second argument.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MyLinearLayout, defStyleAttr, 0);

        stroke_Color = array.getColor(7, 0);
        solidColor = array.getColor(5, 0);
        // -1 means no pressed colour was given; a colour whose ARGB int is also -1, opaque white,
        // takes the same path.
        solidPressColor = array.getColor(6, -1);
        // Dimensions arrive in pixels as floats and are truncated by the cast, so 10.7px becomes
        // 10.
        stroke_Width = (int) array.getDimension(8, 0);

        cornesRadius = (int) array.getDimension(2, 0);
        left_topRadius = (int) array.getDimension(1, 0);
        right_topRadius = (int) array.getDimension(4, 0);
        left_downRadius = (int) array.getDimension(0, 0);
        right_downRadius = (int) array.getDimension(3, 0);

        array.recycle();
        init();
    }

    private void init() {
        drawable = new GradientDrawable();
        drawable.setColor(solidColor);  //背景颜色
        drawable.setStroke(stroke_Width, stroke_Color); //线的宽度，线的颜色
        // A non-zero shared radius wins and the four per-corner values are ignored; for example, a
        // radius of 6 gives every corner 6 even if the top-left is set to 12.
        if (cornesRadius != 0){
            drawable.setCornerRadius(cornesRadius);  //所有角弧度
        }else {
            drawable.setCornerRadii(new float[]{left_topRadius, left_topRadius, right_topRadius,
                    right_topRadius,right_downRadius,right_downRadius,left_downRadius,left_downRadius}); //分别为4个角设置圆角
        }
        if (solidPressColor != -1){
            GradientDrawable pressDrawable = new GradientDrawable();
            pressDrawable.setColor(solidPressColor);  //背景颜色
            pressDrawable.setStroke(stroke_Width, stroke_Color); //线的宽度，线的颜色
            if (cornesRadius != 0){
                pressDrawable.setCornerRadius(cornesRadius);  //所有角弧度
            }else {
                pressDrawable.setCornerRadii(new float[]{left_topRadius, left_topRadius, right_topRadius,
                        right_topRadius,right_downRadius,right_downRadius,left_downRadius,left_downRadius}); //分别为4个角设置圆角
            }

            StateListDrawable stateListDrawable = new StateListDrawable();
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed},pressDrawable);
            stateListDrawable.addState(new int[]{},drawable);
            setBackground(stateListDrawable);
        }else {
            setBackground(drawable);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * This replaces the background with the unpressed drawable alone, so a pressed-state list set
     * up by init no longer applies afterwards.
     */
    public void setSolidColor(int color){
        drawable.setColor(color);
        setBackground(drawable);
    }
}
