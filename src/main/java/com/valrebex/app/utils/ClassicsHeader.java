/*
 * A SmartRefreshLayout header built in code as a horizontal LinearLayout holding a hidden
 * ProgressBar and a TextView. The refresh layout drives it through the RefreshHeader callbacks:
 * onStateChanged sets the text and spinner for each pull state, onStartAnimator shows the spinner,
 * and onFinish hides it, shows the result and returns how long to keep it. Both child views are
 * created in initView, which each constructor calls, so every callback can use them without null
 * checks. The drag and moving callbacks do nothing; the header only translates with the content.
 */
package com.valrebex.app.utils;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valrebex.app.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.util.SmartUtil;

/**
 * The app's default pull-down refresh header: a spinner while refreshing and a line of text that
 * follows the pull (pull, release, refreshing, done).
 */
public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    /**
     * Both are set once in initView and are only read or toggled afterwards.
     */
    private TextView mHeaderText;
    private ProgressBar mProgressBar;

    public ClassicsHeader(Context context) {
        super(context);
        initView(context);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Views are added spinner first, then text, so the spinner sits to the left of the centred
     * label.
     */
    private void initView(Context context) {
        this.setGravity(Gravity.CENTER);
        mProgressBar = new ProgressBar(context);
        mProgressBar.setVisibility(GONE);
        // A 20 dp square spinner with a 10 dp gap before the text; SmartUtil.dp2px scales by
        // screen density.
        int size = SmartUtil.dp2px(20);
        LayoutParams progressParams = new LayoutParams(size, size);
        progressParams.rightMargin = SmartUtil.dp2px(10);
        this.addView(mProgressBar, progressParams);
        mHeaderText = new TextView(context);
        mHeaderText.setTextColor(ContextCompat.getColor(context, R.color.text_color));
        mHeaderText.setText("下拉可以刷新");
        this.addView(mHeaderText, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The header adds its children in code, so this 55 dp minimum gives it a height while the
        // spinner is hidden.
        this.setMinimumHeight(SmartUtil.dp2px(55));
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move down together with the content as it is pulled.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        // Only the first colour is used, as the background; an empty array leaves the background
        // unchanged.
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
    }

    /**
     * The kernel is not kept, because this header never asks the layout to do anything.
     */
    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        // The Refreshing state also shows the spinner, so it appears whichever of the two calls
        // comes first.
        mProgressBar.setVisibility(VISIBLE);
    }

    /**
     * Shows the result and keeps it for 500 ms before the header closes.
     */
    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // The spinner is hidden first, so only the result text shows during the delay.
        mProgressBar.setVisibility(GONE);
        mHeaderText.setText(success ? "刷新完成" : "刷新失败");
        return 500;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // States not listed here change nothing, so the finish text stays until the next None or
        // PullDownToRefresh resets it.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mProgressBar.setVisibility(GONE);
                mHeaderText.setText("下拉可以刷新");
                break;
            // Only the text changes; the spinner is still hidden from the earlier pull state.
            case ReleaseToRefresh:
                mHeaderText.setText("释放立即刷新");
                break;
            case Refreshing:
                mProgressBar.setVisibility(VISIBLE);
                mHeaderText.setText("正在刷新...");
                break;
            default:
                break;
        }
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Horizontal drag is turned off, which is why onHorizontalDrag is empty.
        return false;
    }
}
