package com.valrebex.app.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.os.StatFs;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valrebex.app.R;
import com.valrebex.app.application.MyApplication;
import com.valrebex.app.net.MyUrl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 公共工具类: device id, host prefixes, folders, sizes, image loading and small formatters.
 */
public class Utils {

    private static final int MIN_CLICK_DELAY_TIME = 2000;
    private static long lastClickTime;

    /**
     * 设备唯一标识: ANDROID_ID, or Build.SERIAL (the id the okhttp requests send) when there is none.
     */
    @SuppressLint("HardwareIds")
    public static String getUniqueID(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(androidId)) {
            return Build.SERIAL;
        }
        return androidId;
    }

    /**
     * 图片地址前缀 (IMG_HOST saved from getConfigList)
     */
    public static String getIconUrl(Context context) {
        return ListDataSaveUtils.getLocalUrl(context, MyUrl.IMG_HOST);
    }

    /**
     * 视频播放地址前缀 (VIDEO_HOST)
     */
    public static String getVideoUrl(Context context) {
        return ListDataSaveUtils.getLocalUrl(context, MyUrl.VIDEO_HOST);
    }

    /**
     * 视频下载地址前缀 (DOWNLOAD_HOST)
     */
    public static String getDownVideoUrl(Context context) {
        return ListDataSaveUtils.getLocalUrl(context, MyUrl.DOWNLOAD_HOST);
    }

    /**
     * 补全图片地址: an absolute url is kept, a relative path gets the image host in front.
     */
    public static String getCompleteImgUrl(Context context, String path) {
        if (TextUtils.isEmpty(path) || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return getIconUrl(context) + path;
    }

    /**
     * 分享链接: the invite host with the invite code, the same link the invite QR code holds.
     */
    public static String getLink(String inviteCode) {
        return ListDataSaveUtils.getLocalUrl(MyApplication.getContext(), MyUrl.INVITE_HOST) + "?code=" + inviteCode;
    }

    public static void setGlideImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 加载头像: round, with the default avatar while loading and on failure.
     */
    public static void setHeadGlideImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.touxiang).error(R.mipmap.touxiang))
                .into(imageView);
    }

    /**
     * 按指定宽高加载图片. A size of 0 (view not laid out yet) loads at the view's own size.
     */
    public static void customImg(Context context, int width, int height, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions().centerCrop();
        if (width > 0 && height > 0) {
            options = options.override(width, height);
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 播放次数: below 10000 as is, from 10000 in 万 with one decimal, e.g. 12345 gives "1.2万".
     */
    public static String changeNum(int num) {
        if (num < 10000) {
            return String.valueOf(num);
        }
        return new DecimalFormat("0.0").format(num / 10000.0) + "万";
    }

    /**
     * 数字千分位, e.g. 1234567 gives "1,234,567".
     */
    public static String formatNum(double num) {
        return new DecimalFormat("#,##0.##").format(num);
    }

    /**
     * 防止重复点击: true when at least 2 s have passed since the previous call, i.e. the click may
     * go ahead.
     */
    public static boolean isFastClick() {
        boolean flag = false;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = currentClickTime;
        return flag;
    }

    /**
     * 文件大小, e.g. 1536 gives "1.50KB".
     */
    public static String FormetFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (fileS < 1024) {
            return fileS + "B";
        } else if (fileS < 1048576) {
            return df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            return df.format((double) fileS / 1048576) + "MB";
        }
        return df.format((double) fileS / 1073741824) + "GB";
    }

    /**
     * 下载速度, given in KB (FileDownloader's speed unit), e.g. 2048 gives "2.00MB".
     */
    public static String formetFlowSize(long speedKB) {
        if (speedKB < 1024) {
            return speedKB + "KB";
        }
        return new DecimalFormat("0.00").format((double) speedKB / 1024) + "MB";
    }

    /**
     * 时长 (ms) as "mm:ss", or "h:mm:ss" from one hour on.
     */
    public static String stringForTime(int timeMs) {
        if (timeMs <= 0) {
            return "00:00";
        }
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
    }

    /**
     * 时间戳 (ms) as a date and time, e.g. "2020-03-07 18:05".
     */
    public static String formatTime(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(ms));
    }

    public static String date2String(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }

    /**
     * 缓存目录 (app cache folder), ending in a separator so a file name can be appended.
     */
    public static String getCacheFile(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * 视频下载目录 (app files folder), ending in a separator.
     */
    public static String getNewDownloadFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_MOVIES);
        }
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * 旧的视频下载目录 on shared storage, read for videos downloaded before the new folder.
     */
    public static String getDownloadFile(Context context) {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + context.getPackageName() + File.separator + "download" + File.separator;
    }

    /**
     * 目录总大小 in bytes, subfolders included.
     */
    public static long getFolderSize(File file) {
        long size = 0;
        File[] fileList = file.listFiles();
        if (fileList == null) {
            return file.isFile() ? file.length() : 0;
        }
        for (File child : fileList) {
            size += child.isDirectory() ? getFolderSize(child) : child.length();
        }
        return size;
    }

    /**
     * 手机存储空间
     */
    public static StatFs getTotalSize() {
        return new StatFs(Environment.getExternalStorageDirectory().getPath());
    }

    /**
     * 保存图片 as a JPEG in the cache folder; returns its path, or null when it could not be written.
     */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        File file = new File(getCacheFile(context) + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file.getAbsolutePath();
    }

    public static void closeInputMethod(Context context, IBinder windowToken) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 从控件所在位置移动到控件的底部
     */
    public static Animation moveToViewBottom() {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setDuration(300);
        return animation;
    }

    /**
     * 从控件的底部移动到控件所在位置
     */
    public static Animation moveToViewLocation() {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(300);
        return animation;
    }
}
