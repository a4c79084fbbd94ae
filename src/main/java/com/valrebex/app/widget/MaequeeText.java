/*
 * TextView that always reports itself as focused, so marquee ellipsizing keeps scrolling without
 * real focus. The constructors only delegate to the superclass.
 */
package com.valrebex.app.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class MaequeeText extends AppCompatTextView {
    public MaequeeText(Context context) {
        super(context);
    }

    public MaequeeText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MaequeeText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Always report focus so the marquee keeps scrolling.
    @Override
    public boolean isFocused() {
        return true;
    }
}
