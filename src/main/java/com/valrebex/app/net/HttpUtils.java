/*
 * Decides whether a JSON response string reports success. It parses the string into BaseInfo with
 * fastjson and returns true only when resCode is 1.
 */
package com.valrebex.app.net;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.valrebex.app.mode.BaseInfo;

public class HttpUtils {
    public static Context context;

    public static boolean isSuccess(String str) {
        try {
            BaseInfo baseInfo = JSON.parseObject(str, BaseInfo.class);
            // A null parse result shows a network-error toast through the static context and
            // returns false; a parse exception returns false silently.
            if (baseInfo == null) {
                Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (baseInfo==null||baseInfo.getResCode() == 1)
                return true;
            else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }
}
