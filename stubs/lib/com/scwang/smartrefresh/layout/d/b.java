// Stand-in for SmartRefreshLayout 1.1.0 util.SmartUtil (ProGuard name b).
package com.scwang.smartrefresh.layout.d;

import android.content.res.Resources;

public class b {
    /** dp2px */
    public static int a(float dpValue) {
        return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
    }
}
