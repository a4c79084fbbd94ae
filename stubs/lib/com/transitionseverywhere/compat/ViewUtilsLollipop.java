// Stand-in for Transitions-Everywhere's ViewUtilsLollipop: the API 21 view helpers.
package com.transitionseverywhere.compat;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ViewUtilsLollipop extends ViewUtils.ViewUtilsApi19 {

    @Override
    public void setTransitionName(View view, String name) {
        view.setTransitionName(name);
    }

    @Override
    public String getTransitionName(View view) {
        return view.getTransitionName();
    }
}
