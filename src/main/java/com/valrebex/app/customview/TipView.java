/*
 * Builds a red rounded count badge in code and shows or hides it by count. The constructor makes
 * the label and starts the badge hidden; setText then fills the label and switches the visibility.
 * A count of 0 or less hides the badge, and a count above 99 shows "99+".
 */
package com.valrebex.app.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Unread-count badge: a red round mark holding the count. A count of 0 or less (callers pass -1)
 * hides it; above 99 it shows "99+".
 */
public class TipView extends FrameLayout {

    private TextView mCountText;

    public TipView(Context context) {
        this(context, null);
    }

    public TipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // density turns dp sizes into pixels; at density 2, for example, the 16dp minimum side
        // becomes 32px.
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        // An 8dp corner radius on a 16dp minimum height makes a single digit a circle and longer
        // text a pill.
        background.setCornerRadius(8 * density);
        background.setColor(Color.RED);
        mCountText = new TextView(context);
        mCountText.setBackground(background);
        mCountText.setTextColor(Color.WHITE);
        mCountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        mCountText.setGravity(Gravity.CENTER);
        mCountText.setMinWidth((int) (16 * density));
        mCountText.setMinHeight((int) (16 * density));
        mCountText.setPadding((int) (4 * density), 0, (int) (4 * density), 0);
        addView(mCountText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The badge stays hidden until setText is given a positive count.
        setVisibility(GONE);
    }

    /**
     * 设置未读数量
     */
    public void setText(int count) {
        if (count <= 0) {
            // The old number is cleared as well as hidden, so it cannot show again by accident.
            mCountText.setText("");
            setVisibility(GONE);
            return;
        }
        // For example, 5 shows "5" and 100 shows "99+".
        mCountText.setText(count > 99 ? "99+" : String.valueOf(count));
        setVisibility(VISIBLE);
    }
}
