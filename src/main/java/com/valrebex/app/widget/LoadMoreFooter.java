/*
 * Load-more footer for SmartRefreshLayout that shows only an indeterminate ProgressBar, tinted
 * with the tabs colour and centred in a full-width vertical LinearLayout. It keeps no state, and
 * it ignores the no-more-data flag, so its look never changes when loading ends.
 */
package com.valrebex.app.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.valrebex.app.R;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

public class LoadMoreFooter extends InternalAbstract implements RefreshFooter {
    public LoadMoreFooter(Context context) {
        this(context, null);
    }

    public LoadMoreFooter(Context context, AttributeSet attrs) {
        this(context, null, 0);
    }

    /**
     * setIndeterminateTintList needs API 21. The public constructors reach this one as well.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected LoadMoreFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        RelativeLayout.LayoutParams lpLinear = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(lpLinear);
        //让内容水平垂直居中
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams lpProgressBar = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setLayoutParams(lpProgressBar);
        // Tints the spinner with R.color.tabs_color, resolved through ContextCompat.
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.tabs_color)));
        linearLayout.addView(progressBar);
        addView(linearLayout);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        return false;
    }
}
