// Stand-in for DynamicPagerIndicator's PagerTabView: one tab, a frame holding the page title TextView.
package com.kcrason.dynamicpagerindicatorlibrary;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class PagerTabView extends FrameLayout {

    private TextView mTextView;

    public PagerTabView(Context context) {
        super(context);
        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.CENTER);
        addView(mTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public TextView getTitleTextView() {
        return mTextView;
    }
}
