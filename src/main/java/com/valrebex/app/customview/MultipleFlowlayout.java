package com.valrebex.app.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Multi-select flow layout of tags: each tap toggles a tag, up to the maximum count.
 */
public class MultipleFlowlayout extends CustomerFlowLayout {

    public MultipleFlowlayout(Context context) {
        super(context);
        mCanUncheck = true;
    }

    public MultipleFlowlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCanUncheck = true;
    }

    public MultipleFlowlayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mCanUncheck = true;
    }
}
