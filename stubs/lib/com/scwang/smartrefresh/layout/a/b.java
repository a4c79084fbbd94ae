// Stand-in for SmartRefreshLayout 1.1.0 api.DefaultRefreshHeaderCreator (ProGuard name b).
package com.scwang.smartrefresh.layout.a;

import android.content.Context;

public interface b {
    g createRefreshHeader(Context context, j layout);
}
