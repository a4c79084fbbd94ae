/*
 * Persists app data in Android SharedPreferences. Lists and maps are turned into JSON text with
 * Gson and stored as one string, while flags, counters and host settings are stored as plain
 * values. Each getter pairs with a setter using the same file name and key, and returns an empty
 * collection, null, "" or false when nothing is stored. Host settings from the login config go to
 * the "loginMessage" file and are read back by getLocalUrl and related getters until clearHostUrl
 * empties it. The "login_single" and version methods rely on cached static handles, so initShare
 * (or, for spConfig, another "moon_config" method) must run first.
 */
package com.valrebex.app.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrebex.app.mode.CacheInfo;
import com.valrebex.app.mode.ConfigListInfo;
import com.valrebex.app.mode.VideoTypeInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static android.content.Context.MODE_PRIVATE;

public class ListDataSaveUtils {
    /**
     * Scratch handle reassigned at the start of every method that reads it, so it only ever points
     * at the file of the latest call.
     */
    private static SharedPreferences preferences;
    /**
     * Editor reassigned before each write; an editor obtained on a null-input early return is
     * dropped without writing anything.
     */
    private static SharedPreferences.Editor editor;
    /**
     * Cached handle to "moon_config"; set lazily by initShare or the task and version methods, and
     * reassigned on every call by the night-mode methods.
     */
    private static SharedPreferences spConfig;
    /**
     * Cached handle to "login_single"; only initShare sets it, so getSingleValue and
     * saveSingleValue need that call first.
     */
    private static SharedPreferences spLogin;

    /**
     * Fills each cached handle only if it is still null, so calling this again keeps the first
     * handles and opens nothing new.
     */
    public static void initShare(Context mContext) {
        if (spConfig == null) {
            spConfig = mContext.getSharedPreferences("moon_config", MODE_PRIVATE);
        }
        if (spLogin == null) {
            spLogin = mContext.getSharedPreferences("login_single", MODE_PRIVATE);
        }
    }

    /**
     * 本地存储频道列表
     */
    public static void setChannelList(Context context, List<VideoTypeInfo.ResObjBean> dataList) {
        // The editor is obtained before the null check, so a null list leaves the stored "channel"
        // JSON untouched rather than clearing it.
        preferences = context.getSharedPreferences("new_channel", MODE_PRIVATE);
        editor = preferences.edit();
        if (dataList == null) {
            return;
        }
        Gson gson = new Gson();
        //转换成json数据，再保存
        String strJson = gson.toJson(dataList);
        // commit writes synchronously and returns a boolean, which is ignored here.
        editor.putString("channel", strJson);
        editor.commit();
    }

    /**
     * 获取频道列表
     */
    public static List<VideoTypeInfo.ResObjBean> getChannelList(Context context) {
        preferences = context.getSharedPreferences("new_channel", MODE_PRIVATE);
        // Null means the key was never written; an empty ArrayList is returned instead so callers
        // can iterate without a check.
        String strJson = preferences.getString("channel", null);
        if (null == strJson) {
            return new ArrayList<>();
        }
        Gson gson = new Gson();
        // The anonymous TypeToken keeps the generic element type, so Gson builds ResObjBean
        // objects instead of generic maps.
        List<VideoTypeInfo.ResObjBean> dataList = gson.fromJson(strJson, new TypeToken<ArrayList<VideoTypeInfo.ResObjBean>>() {
        }.getType());
        return dataList;
    }


    /**
     * 本地存储频道标题列表
     */
    public static void setChannelString(Context context, List<String> dataList) {
        // Same pattern as setChannelList in its own file; for example ["A","B"] is stored as that
        // exact JSON text under "channelString".
        preferences = context.getSharedPreferences("new_channelString", MODE_PRIVATE);
        editor = preferences.edit();
        if (dataList == null) {
            return;
        }
        Gson gson = new Gson();
        //转换成json数据，再保存
        String strJson = gson.toJson(dataList);
        editor.putString("channelString", strJson);
        editor.commit();
    }

    /**
     * 获取频道标题列表
     */
    public static List<String> getChannelString(Context context) {
        // Mirror of setChannelString; if the stored text is not valid JSON, Gson's fromJson throws
        // instead of returning a list.
        preferences = context.getSharedPreferences("new_channelString", MODE_PRIVATE);
        String strJson = preferences.getString("channelString", null);
        if (null == strJson) {
            return new ArrayList<>();
        }
        Gson gson = new Gson();
        List<String> dataList = gson.fromJson(strJson, new TypeToken<ArrayList<String>>() {
        }.getType());
        return dataList;
    }

    /**
     * 本地存储推荐列表
     */
    public static void setRecommendList(Context context, List<VideoTypeInfo.ResObjBean> dataList) {
        // Same write pattern as setChannelList, but in file "new_recommend" under key "recommend".
        preferences = context.getSharedPreferences("new_recommend", MODE_PRIVATE);
        editor = preferences.edit();
        if (dataList == null) {
            return;
        }
        Gson gson = new Gson();
        //转换成json数据，再保存
        String strJson = gson.toJson(dataList);
        editor.putString("recommend", strJson);
        editor.commit();
    }

    /**
     * 获取推荐列表
     */
    public static ArrayList<VideoTypeInfo.ResObjBean> getRecommendList(Context context) {
        preferences = context.getSharedPreferences("new_recommend", MODE_PRIVATE);
        String strJson = preferences.getString("recommend", null);
        if (null == strJson) {
            return new ArrayList<>();
        }
        Gson gson = new Gson();
        // The TypeToken asks Gson for an ArrayList, so the result fits the ArrayList return type
        // without a cast.
        ArrayList<VideoTypeInfo.ResObjBean> dataList = gson.fromJson(strJson, new TypeToken<ArrayList<VideoTypeInfo.ResObjBean>>() {
        }.getType());
        return dataList;
    }


    /**
     * 获取缓存map
     */
    public static HashMap<Integer, CacheInfo> getList(Context context) {
        // File and key are both "cacheFile"; the map is read back whole, so callers change entries
        // by getting it, editing it and passing it to setList.
        preferences = context.getSharedPreferences("cacheFile", MODE_PRIVATE);
        String strJson = preferences.getString("cacheFile", null);
        if (null == strJson) {
            return new HashMap<>();
        }
        Gson gson = new Gson();
        // JSON object keys are text, so Gson turns a key such as "3" back into Integer 3 through
        // the TypeToken's key type.
        HashMap<Integer, CacheInfo> dataList = gson.fromJson(strJson, new TypeToken<HashMap<Integer, CacheInfo>>() {
        }.getType());
        return dataList;
    }

    /**
     * 本地存储缓存map
     */
    public static void setList(Context context, HashMap<Integer, CacheInfo> dataList) {
        // Replaces the entire stored map with the given one; entries absent from it are gone after
        // commit, while a null map leaves the old one.
        preferences = context.getSharedPreferences("cacheFile", MODE_PRIVATE);
        editor = preferences.edit();
        if (dataList == null) {
            return;
        }
        Gson gson = new Gson();
        //转换成json数据，再保存
        String strJson = gson.toJson(dataList);
        editor.putString("cacheFile", strJson);
        editor.commit();
    }


    /**
     * 保存搜索历史
     */
    public static void saveSearchString(Context context, List<String> list) {
        // Stores the whole history as one JSON array in the given order; no length limit or
        // de-duplication is applied here.
        preferences = context.getSharedPreferences("searchString", MODE_PRIVATE);
        editor = preferences.edit();
        if (list == null) {
            return;
        }
        Gson gson = new Gson();
        //转换成json数据，再保存
        String strJson = gson.toJson(list);
        editor.putString("searchString", strJson);
        editor.commit();
    }

    /**
     * 获取搜索历史
     */
    public static List<String> getSearchString(Context context) {
        preferences = context.getSharedPreferences("searchString", MODE_PRIVATE);
        String strJson = preferences.getString("searchString", null);
        if (null == strJson) {
            return new ArrayList<>();
        }
        Gson gson = new Gson();
        List<String> list = gson.fromJson(strJson, new TypeToken<ArrayList<String>>() {
        }.getType());
        return list;
    }

    /**
     * 保存签到标记
     */
    public static void saveSignIn(Context context, String dataList) {
        // Stores the string as is, without JSON; Android treats putString with a null value as
        // removing the key.
        preferences = context.getSharedPreferences("signIn", MODE_PRIVATE);
        editor = preferences.edit();
        editor.putString("signIn", dataList);
        editor.commit();
    }

    /**
     * 获取签到标记
     */
    public static String getSignIn(Context context) {
        preferences = context.getSharedPreferences("signIn", MODE_PRIVATE);
        // Null default tells callers that no sign-in flag has been stored yet.
        return preferences.getString("signIn", null);
    }

    /**
     * 本地存储登录的配置信息
     */
    public static void saveLoginUser(Context context, ConfigListInfo resp) {
        // Each saveLocalUrl call applies on its own, so if an exception stops the work (for
        // example a null resp or null resObj list), values already written stay and the rest are
        // skipped; the exception is only printed.
        try {
            // The invite code is written first, under "INVITE_CODE", before any config entry is
            // examined.
            saveLocalUrl(context, "INVITE_CODE", resp.getInviteCode());
            List<ConfigListInfo.ResObjBean> iterator = resp.getResObj();
            // Only the eight listed config keys are copied, each under the same key name; others
            // are ignored. Example: an item with key "IMG_HOST" is stored as "IMG_HOST" in
            // "loginMessage", and a repeated key leaves the last value.
            for (ConfigListInfo.ResObjBean item : iterator) {
                if ("SPARE_API_HOST".equals(item.getConfigKey())) {
                    saveLocalUrl(context, "SPARE_API_HOST", item.getConfigValue());
                } else if ("API_HOST".equals(item.getConfigKey())) {
                    saveLocalUrl(context, "API_HOST", item.getConfigValue());
                } else if ("IMG_HOST".equals(item.getConfigKey())) {
                    saveLocalUrl(context, "IMG_HOST", item.getConfigValue());
                } else if ("DOWNLOAD_HOST".equals(item.getConfigKey())) {
                    saveLocalUrl(context, "DOWNLOAD_HOST", item.getConfigValue());
                } else if ("INVITE_HOST".equals(item.getConfigKey())) {
                    saveLocalUrl(context, "INVITE_HOST", item.getConfigValue());
                } else if ("VIDEO_HOST".equals(item.getConfigKey())) {
                    saveLocalUrl(context, "VIDEO_HOST", item.getConfigValue());
                } else if ("SPARE_REPORT_HOST".equals(item.getConfigKey())) {
                    saveLocalUrl(context, "SPARE_REPORT_HOST", item.getConfigValue());
                } else if ("REPORT_HOST".equals(item.getConfigKey())) {
                    saveLocalUrl(context, "REPORT_HOST", item.getConfigValue());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 获取邀请码
     */
    public static String getInviteCode(Context context) {
        // Returns "" until saveLoginUser has stored a code, and again after clearHostUrl.
        return getLocalData(context, "INVITE_CODE", "");
    }

    /**
     * 获取各自对应的本地配置链接数据
     */
    public static String getLocalUrl(Context context, String key) {
        // Falls back to the fixed default URL when the key has not been stored.
        return getLocalData(context, key, "https://api.example");
    }

    /**
     * 获取Statis对应的本地配置链接数据
     */
    public static String getStatisUrl(Context context, String key) {
        // Same file and default as getLocalUrl, so both return the same value for a given key.
        return getLocalData(context, key, "https://api.example");
    }


    /**
     * 获取本地的配置
     */
    private static String getLocalData(Context context, String key, String defaultUrl) {
        // Opens "loginMessage" on every call instead of caching a handle; Android returns the same
        // instance per file name, so this costs only a lookup.
        return context.getSharedPreferences("loginMessage",
                MODE_PRIVATE).getString(key, defaultUrl);
    }

    /**
     * 保存信息
     */
    @SuppressLint("ApplySharedPref")
    private static void saveLocalUrl(Context context, String key, String url) {
        // apply queues the disk write, but reads in the same process see the new value at once.
        context.getSharedPreferences("loginMessage",
                MODE_PRIVATE).edit().putString(key, url).apply();
    }

    /**
     * 保存新版信息
     */

    public static void saveupload(Context context, String dataList) {
        // Stores the raw string in its own "upload" file; a null default on read means nothing was
        // saved yet.
        preferences = context.getSharedPreferences("upload", MODE_PRIVATE);
        editor = preferences.edit();
        editor.putString("upload", dataList);
        editor.commit();
    }

    /**
     * 获取新版信息
     */
    public static String getupload(Context context) {
        preferences = context.getSharedPreferences("upload", MODE_PRIVATE);
        return preferences.getString("upload", null);
    }

    /**
     * 保存新版信息
     */
    public static void saveuploadLimit(Context context, String dataList) {
        // Same pattern as saveupload, in file and key "limit".
        preferences = context.getSharedPreferences("limit", MODE_PRIVATE);
        editor = preferences.edit();
        editor.putString("limit", dataList);
        editor.commit();
    }

    /**
     * 获取新版信息
     */
    public static String getuploadLimit(Context context) {
        preferences = context.getSharedPreferences("limit", MODE_PRIVATE);
        return preferences.getString("limit", null);
    }

    /**
     * 设置白天 黑夜模式
     */
    public static void saveNightMode(Context context, String dataList) {
        // Unlike the task methods, reassigns spConfig every time; the stored value is a free-form
        // string and getNightMode returns null until one is saved.
        spConfig = context.getSharedPreferences("moon_config", MODE_PRIVATE);
        editor = spConfig.edit();
        editor.putString("night", dataList);
        editor.commit();
    }

    /**
     * 获取白天 黑夜模式
     */
    public static String getNightMode(Context context) {
        spConfig = context.getSharedPreferences("moon_config", MODE_PRIVATE);
        return spConfig.getString("night", null);
    }


    /**
     * 标记广告任务完成状态
     */
    public static void saveAdTaskStatus(Context context, boolean status) {
        // Lazy init lets this work without initShare; apply queues the write instead of blocking
        // the caller as commit does.
        if (spConfig == null) {
            spConfig = context.getSharedPreferences("moon_config", MODE_PRIVATE);
        }
        editor = spConfig.edit();
        editor.putBoolean("taskADStatus", status);
        editor.apply();
    }

    /**
     * 获取广告任务完成状态
     */
    public static boolean getAdTaskStatus(Context context) {
        if (spConfig == null) {
            spConfig = context.getSharedPreferences("moon_config", MODE_PRIVATE);
        }
        // False default means a task counts as not done until it is saved as true.
        return spConfig.getBoolean("taskADStatus", false);
    }

    /**
     * 标记观看视频任务完成状态
     */
    public static void saveWatchVideoTaskStatus(Context context, boolean status) {
        if (spConfig == null) {
            spConfig = context.getSharedPreferences("moon_config", MODE_PRIVATE);
        }
        editor = spConfig.edit();
        // Same lazy-init and apply pattern as saveAdTaskStatus, under key "TaskWatchVideoStatus".
        editor.putBoolean("TaskWatchVideoStatus", status);
        editor.apply();
    }

    /**
     * 获取观看视频任务完成状态
     */
    public static boolean getWatchVideoTaskStatus(Context context) {
        if (spConfig == null) {
            spConfig = context.getSharedPreferences("moon_config", MODE_PRIVATE);
        }
        return spConfig.getBoolean("TaskWatchVideoStatus", false);
    }

    /**
     * 标记评论任务完成状态
     */
    public static void saveTaskCommentStatus(Context context, boolean status) {
        if (spConfig == null) {
            spConfig = context.getSharedPreferences("moon_config", MODE_PRIVATE);
        }
        editor = spConfig.edit();
        // Same pattern again, under key "TaskCommentStatus"; read back with a false default.
        editor.putBoolean("TaskCommentStatus", status);
        editor.apply();
    }

    /**
     * 获取评论任务完成状态
     */
    public static boolean getTaskCommentStatus(Context context) {
        if (spConfig == null) {
            spConfig = context.getSharedPreferences("moon_config", MODE_PRIVATE);
        }
        return spConfig.getBoolean("TaskCommentStatus", false);
    }

    /**
     * 获取缓存的下载链接
     */
    public static HashMap<String, String> getDownLoadUrl(Context context) {
        // Reads a String-to-String map, or an empty HashMap when none has been stored.
        preferences = context.getSharedPreferences("downloadUrl", MODE_PRIVATE);
        String strJson = preferences.getString("downloadUrl", null);
        if (null == strJson) {
            return new HashMap<>();
        }
        Gson gson = new Gson();
        HashMap<String, String> dataList = gson.fromJson(strJson, new TypeToken<HashMap<String, String>>() {
        }.getType());
        return dataList;
    }

    /**
     * 缓存下载链接
     */
    public static void setDownLoadUrl(Context context, HashMap<String, String> dataList) {
        // Whole-map replace like setList; a null map leaves the stored map as it was.
        preferences = context.getSharedPreferences("downloadUrl", MODE_PRIVATE);
        editor = preferences.edit();
        if (dataList == null) {
            return;
        }
        Gson gson = new Gson();
        //转换成json数据，再保存
        String strJson = gson.toJson(dataList);
        editor.putString("downloadUrl", strJson);
        editor.commit();
    }

    /**
     * 保存当天的任务评论数量
     */
    public static void saveVideoCommentTask(Context context, int comment) {
        if (spConfig == null) {
            spConfig = context.getSharedPreferences("moon_config", MODE_PRIVATE);
        }
        editor = spConfig.edit();
        // The key is "VideoComment" plus the current TaskUtils.getCalenderTime() text, so each
        // distinct value gets its own counter and earlier keys stay in the file.
        editor.putInt("VideoComment" + TaskUtils.getCalenderTime(), comment);
        editor.apply();
    }


    /**
     * 保存统计事件上传时间
     */
    public static void saveStatisEventUploadTime(Context context) {

        Log.d("utils", "时间： " + TaskUtils.getCalenderTime());
        if (spConfig == null) {
            spConfig = context.getSharedPreferences("moon_config", MODE_PRIVATE);
        }
        editor = spConfig.edit();
        // Stores the current TaskUtils.getCalenderTime() text; getStatisEventUploadTime returns ""
        // until this has run once.
        editor.putString("StatisEventUploadTime", TaskUtils.getCalenderTime());
        editor.apply();
    }

    /**
     * 获取统计事件上传时间
     */
    public static String getStatisEventUploadTime(Context context) {
        if (spConfig == null) {
            spConfig = context.getSharedPreferences("moon_config", MODE_PRIVATE);
        }
        return spConfig.getString("StatisEventUploadTime", "");
    }


    /**
     * 获取单项数据（需先调用initShare）
     */
    public static String getSingleValue(String key) {
        // Throws NullPointerException if initShare has not run, since spLogin is only set there; a
        // missing key gives "".
        return spLogin.getString(key, "");
    }

    public static void saveSingleValue(String key, String value) {
        // Same initShare precondition as getSingleValue; apply queues the write.
        spLogin.edit().putString(key, value).apply();
    }


    /**
     * 清空本地配置链接数据
     */
    @SuppressLint("CommitPrefEdits")
    public static void clearHostUrl(Context context) {
        // Removes every key in "loginMessage", including INVITE_CODE, so later reads fall back to
        // the defaults of getLocalUrl and getInviteCode.
        context.getSharedPreferences("loginMessage",
                MODE_PRIVATE).edit().clear().apply();
    }


    /**
     * 保存版本信息
     */
    public static void saveVersionCode(int code) {
        // Unlike the task methods, does not open the file itself: without an earlier initShare or
        // other "moon_config" call the code is not saved.
        if (spConfig == null) {
            return;
        }
        editor = spConfig.edit();
        editor.putInt("versionCode", code);
        editor.apply();
    }

    /**
     * 获取版本信息
     */
    public static int getLocalVersionCode() {
        // Returns 0 both when spConfig is unset and when no code was saved, so callers cannot tell
        // the two apart.
        if (spConfig == null) {
            return 0;
        }
        return spConfig.getInt("versionCode", 0);
    }

}
