package com.valrebex.app.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.huxq17.handygridview.HandyGridView;

/**
 * HandyGridView for use inside a scroll view: it takes the full height of all its rows, so the
 * enclosing scroll view does the scrolling.
 */
public class HandyForGridView extends HandyGridView {
    public HandyForGridView(Context context) {
        super(context);
    }

    public HandyForGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HandyForGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
