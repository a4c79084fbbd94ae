// Stand-in for SmartRefreshLayout 1.1.0 internal.InternalAbstract: a RelativeLayout base for headers/footers with do-nothing defaults.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.b;
import com.scwang.smartrefresh.layout.b.c;

public abstract class InternalAbstract extends RelativeLayout implements h {

    protected InternalAbstract(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public c getSpinnerStyle() {
        return c.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onInitialized(i kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(j refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(j refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public int onFinish(j refreshLayout, boolean success) {
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull j refreshLayout, @NonNull b oldState, @NonNull b newState) {
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }
}
