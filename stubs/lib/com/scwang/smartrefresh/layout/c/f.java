// Stand-in for SmartRefreshLayout 1.1.0 listener.OnStateChangedListener (ProGuard name f).
package com.scwang.smartrefresh.layout.c;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.b;

public interface f {
    void onStateChanged(@NonNull j refreshLayout, @NonNull b oldState, @NonNull b newState);
}
