/*
 * Acts as a SmartRefreshLayout header that, instead of refreshing, closes the hosting video player
 * screen when the user pulls down and lets go. It shows one centered text line with a
 * pull-down-to-close prompt, set whenever the layout enters the None or PullDownToRefresh state,
 * and onReleased then calls the activity's onBackPressed. Most other RefreshHeader callbacks are
 * empty, it reports the Translate spinner style, and setColor recolors the text from the
 * ColorUtils theme palette.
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
import android.widget.TextView;

import com.valrebex.app.R;
import com.valrebex.app.view.homepage.VideoPlayerActivity;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.util.SmartUtil;

public class CloseHeader extends LinearLayout implements RefreshHeader {

    private TextView mHeaderText;
    private Context context;
    VideoPlayerActivity videoPlayerActivity;

    public CloseHeader(Context context) {
        super(context);
        initView(context);
    }

    public CloseHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CloseHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // The cast ties this header to a VideoPlayerActivity context; any other context throws
        // ClassCastException while the view is being constructed.
        videoPlayerActivity = (VideoPlayerActivity) context;
        this.setGravity(Gravity.CENTER);
        mHeaderText = new TextView(context);
        mHeaderText.setTextColor(ContextCompat.getColor(context, R.color.black));
        this.addView(mHeaderText, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // SmartUtil converts 55 dp to pixels so the header keeps the same physical height on any
        // screen density.
        this.setMinimumHeight(SmartUtil.dp2px(55));
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
          // This runs when the finger lifts after a pull; height and maxDragHeight are ignored, so
          // how far the header was dragged does not change the result.
          videoPlayerActivity.onBackPressed();
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        return 0;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                // Other states leave whatever text is already shown.
                mHeaderText.setText("下拉关闭页面");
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
        return false;
    }

    public void setColor() {
        int[] colors = ColorUtils.getThemeColors(context);
        // Index 4 is the mine_item_text_Color slot of the palette, which differs between day and
        // night themes.
        mHeaderText.setTextColor(colors[4]);
    }
}
