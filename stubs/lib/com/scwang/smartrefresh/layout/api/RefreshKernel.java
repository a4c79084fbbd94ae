// Stand-in for SmartRefreshLayout 1.1.0 api.RefreshKernel; the app only receives it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
