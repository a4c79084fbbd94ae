// Stand-in for SmartRefreshLayout 1.1.0 api.DefaultRefreshFooterCreator (ProGuard name a).
package com.scwang.smartrefresh.layout.a;

import android.content.Context;

public interface a_2 {
    f createRefreshFooter(Context context, j layout);
}
