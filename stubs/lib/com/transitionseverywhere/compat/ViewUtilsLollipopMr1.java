// Stand-in for Transitions-Everywhere's ViewUtilsLollipopMr1: the API 22 view helpers, those of API 21.
package com.transitionseverywhere.compat;

import android.annotation.TargetApi;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
public class ViewUtilsLollipopMr1 extends ViewUtilsLollipop {
}
