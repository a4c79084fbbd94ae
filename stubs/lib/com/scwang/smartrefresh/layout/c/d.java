// Stand-in for SmartRefreshLayout 1.1.0 listener.OnRefreshListener (ProGuard name d).
package com.scwang.smartrefresh.layout.c;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j;

public interface d {
    void onRefresh(@NonNull j refreshLayout);
}
