// Stand-in for SmartRefreshLayout 1.1.0 api.RefreshHeader (ProGuard name g).
package com.scwang.smartrefresh.layout.a;

public interface g extends h {
}
