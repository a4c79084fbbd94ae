// Stand-in for SmartRefreshLayout 1.1.0 listener.OnLoadMoreListener (ProGuard name b).
package com.scwang.smartrefresh.layout.c;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j;

public interface b {
    void onLoadMore(@NonNull j refreshLayout);
}
