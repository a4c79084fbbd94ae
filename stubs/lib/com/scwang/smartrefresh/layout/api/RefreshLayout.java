// Stand-in for SmartRefreshLayout 1.1.0 api.RefreshLayout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /** setEnableLoadMore */
    RefreshLayout N(boolean enabled);

    /** setEnableRefresh */
    RefreshLayout M(boolean enabled);

    /** finishLoadMore */
    RefreshLayout n();

    /** finishRefresh */
    RefreshLayout o();

    /** setPrimaryColorsId */
    RefreshLayout c(int... primaryColorIds);
}
