// Stand-in for SmartRefreshLayout 1.1.0 constant.SpinnerStyle (ProGuard name c).
package com.scwang.smartrefresh.layout.b;

public enum c {
    Translate
}
