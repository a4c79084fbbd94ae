/*
 * Reports the user as logged in exactly when a non-empty value is stored under Constant.LOGINCODE.
 */
package com.valrebex.app.utils;

import android.text.TextUtils;

public class UserUtils {

    /**
     * 判断账号是否登录
     */
    public static boolean isLogin(){
        if (!TextUtils.isEmpty(ListDataSaveUtils.getSingleValue(Constant.LOGINCODE))){
            return true;
        }else {
            return false;
        }
    }

}
