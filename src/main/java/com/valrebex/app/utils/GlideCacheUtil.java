package com.valrebex.app.utils;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Glide缓存工具类: size of the disk cache, and clearing the memory and disk caches.
 */
public class GlideCacheUtil {
    private static GlideCacheUtil inst;

    public static GlideCacheUtil getInstance() {
        if (inst == null) {
            inst = new GlideCacheUtil();
        }
        return inst;
    }

    /**
     * Glide磁盘缓存大小 in bytes
     */
    public long getCacheSize(Context context) {
        File cacheDir = Glide.getPhotoCacheDir(context);
        return cacheDir == null ? 0 : Utils.getFolderSize(cacheDir);
    }

    /**
     * 清除图片所有缓存. Glide clears memory only on the main thread and the disk only off it, so
     * from the main thread the disk is cleared on a new thread.
     */
    public void clearImageAllCache(final Context context) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(context).clearMemory();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(context).clearDiskCache();
                }
            }).start();
        } else {
            Glide.get(context).clearDiskCache();
        }
    }
}
