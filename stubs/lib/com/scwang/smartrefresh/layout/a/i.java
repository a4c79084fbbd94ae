// Stand-in for SmartRefreshLayout 1.1.0 api.RefreshKernel (ProGuard name i); the app only receives it.
package com.scwang.smartrefresh.layout.a;

public interface i {
}
