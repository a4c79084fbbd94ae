// Stand-in for StatusBarUtil 1.5.x (com.jaeger.library.StatusBarUtil): sets the status bar colour.
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.widget.DrawerLayout;
import android.view.WindowManager;

public class StatusBarUtil {
    /** setColor(activity, color, statusBarAlpha) */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().setStatusBarColor(calculateStatusColor(color, statusBarAlpha));
        }
    }

    /** setColorForDrawerLayout(activity, drawerLayout, color, statusBarAlpha) */
    public static void setColorForDrawerLayout(Activity activity, DrawerLayout drawerLayout, int color, int statusBarAlpha) {
        // This stub ignores drawerLayout and only colours the system status bar, whereas the
        // library adds a coloured status-bar view inside the drawer's content.
        setColor(activity, color, statusBarAlpha);
    }

    /** Darkens the colour by alpha/255 toward black, as the library does. */
    private static int calculateStatusColor(int color, int alpha) {
        if (alpha == 0) {
            return color;
        }
        float a = 1 - alpha / 255f;
        int red = (int) (Color.red(color) * a + 0.5);
        int green = (int) (Color.green(color) * a + 0.5);
        int blue = (int) (Color.blue(color) * a + 0.5);
        return 0xff << 24 | red << 16 | green << 8 | blue;
    }
}
