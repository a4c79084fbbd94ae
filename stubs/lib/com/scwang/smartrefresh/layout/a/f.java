// Stand-in for SmartRefreshLayout 1.1.0 api.RefreshFooter (ProGuard name f).
package com.scwang.smartrefresh.layout.a;

public interface f extends h {
    boolean setNoMoreData(boolean noMoreData);
}
