// Stand-in for SmartRefreshLayout 1.1.0 api.RefreshLayout (ProGuard name j), with the interface's own ProGuard method names.
package com.scwang.smartrefresh.layout.a;

public interface j {
    /** setEnableLoadMore */
    j N(boolean enabled);

    /** setEnableRefresh */
    j M(boolean enabled);

    /** finishLoadMore */
    j n();

    /** finishRefresh */
    j o();

    /** setPrimaryColorsId */
    j c(int... primaryColorIds);
}
