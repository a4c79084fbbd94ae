/*
 * Offers d and e log methods that discard every tag and message.
 */
package com.valrebex.app.utils;

public class LogUtils {

    // 日志输出已关闭
    public static void d(String tag, String msg) {
    }

    // 日志输出已关闭
    public static void e(String tag, String msg) {
    }
}
