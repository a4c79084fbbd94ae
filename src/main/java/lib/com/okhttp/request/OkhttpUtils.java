/*
 * Holds a private SharedPreferences file, opened once by initShare, and reads string values from
 * it.
 */
package lib.com.okhttp.request;

import android.content.Context;
import android.content.SharedPreferences;

public class OkhttpUtils {

    private static SharedPreferences preferences;

    /**
     * 初始化SharedPreferences
     */
    public static void initShare(Context context) {
        if (preferences == null) {
            preferences = context.getSharedPreferences("login_single", Context.MODE_PRIVATE);
        }
    }

    /**
     * Returns an empty string for a missing key; throws NullPointerException if initShare has not
     * run.
     */
    public static String getSingleValue(String key) {
        return preferences.getString(key, "");
    }
}
