// Stand-in for SmartRefreshLayout 1.1.0 api.RefreshLayout.
package com.scwang.smartrefresh.layout.api;

/**
 * Declares only five of the library interface's many methods.
 */
public interface RefreshLayout {
    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout finishLoadMore();

    RefreshLayout finishRefresh();

    RefreshLayout setPrimaryColorsId(int... primaryColorIds);
}
