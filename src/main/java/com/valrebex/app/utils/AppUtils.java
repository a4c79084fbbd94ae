/*
 * A single static helper that asks the PackageManager about the app's own package, so it needs no
 * instance or setup beyond a Context.
 */
package com.valrebex.app.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用信息工具类
 */
public class AppUtils {

    /**
     * 当前安装的versionCode, 0 if the package cannot be read.
     */
    public static int getAppVersionCode(Context context) {
        try {
            // Flag 0 asks for no extra package details; only the versionCode field is read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
