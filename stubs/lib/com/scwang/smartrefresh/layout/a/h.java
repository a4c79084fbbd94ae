// Stand-in for SmartRefreshLayout 1.1.0 api.RefreshInternal (ProGuard name h): what a header or footer shows.
package com.scwang.smartrefresh.layout.a;

import android.view.View;

import com.scwang.smartrefresh.layout.b.c;

public interface h extends com.scwang.smartrefresh.layout.c.f {
    View getView();

    c getSpinnerStyle();

    void setPrimaryColors(int... colors);

    void onInitialized(i kernel, int height, int maxDragHeight);

    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    void onReleased(j refreshLayout, int height, int maxDragHeight);

    void onStartAnimator(j refreshLayout, int height, int maxDragHeight);

    int onFinish(j refreshLayout, boolean success);

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    boolean isSupportHorizontalDrag();
}
