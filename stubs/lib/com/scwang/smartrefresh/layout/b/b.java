// Stand-in for SmartRefreshLayout 1.1.0 constant.RefreshState (ProGuard name b): the states the stand-in layout goes through.
package com.scwang.smartrefresh.layout.b;

public enum b {
    None, PullDownToRefresh, PullUpToLoad, ReleaseToRefresh, ReleaseToLoad, Refreshing, Loading, RefreshFinish, LoadFinish
}
