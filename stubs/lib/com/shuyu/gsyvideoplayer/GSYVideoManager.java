// Stand-in for GSYVideoPlayer 6.x GSYVideoManager: the one playback session the players share; a plain kernel that prepares what it is given.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.io.File;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private GSYBaseVideoPlayer listener;
    private com.shuyu.gsyvideoplayer.player.IPlayerManager playerManager;
    private com.shuyu.gsyvideoplayer.cache.ICacheManager cacheManager;
    private boolean playing;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public GSYBaseVideoPlayer listener() {
        return listener;
    }

    public void setListener(GSYBaseVideoPlayer player) {
        listener = player;
    }

    /** releaseAllVideos: the playing player goes back to normal and the session ends. */
    public static void releaseAllVideos() {
        if (INSTANCE.listener != null) {
            INSTANCE.listener.onCompletion();
        }
        INSTANCE.releaseMediaPlayer();
    }

    /** backFromWindowFull: leaves the full-screen player shown in this activity, if any. */
    public static boolean backFromWindowFull(Context context) {
        if (!(context instanceof Activity)) {
            return false;
        }
        View content = ((Activity) context).findViewById(Window.ID_ANDROID_CONTENT);
        View full = content == null ? null : content.findViewById(GSYBaseVideoPlayer.FULLSCREEN_ID);
        if (full instanceof GSYBaseVideoPlayer) {
            return ((GSYBaseVideoPlayer) full).backFromFull();
        }
        return false;
    }

    /** Opens url for player with the chosen kernel (and cache when asked); the answer arrives later on the main thread. */
    public void prepare(final GSYBaseVideoPlayer player, final String url, boolean cache, File cachePath) {
        listener = player;
        playing = false;
        playerManager = com.shuyu.gsyvideoplayer.player.PlayerFactory.getPlayManager();
        cacheManager = cache ? com.shuyu.gsyvideoplayer.cache.CacheFactory.getCacheManager() : null;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != player) {
                    return;
                }
                if (playerManager != null && canOpen(url)) {
                    playing = true;
                    player.onPrepared();
                } else {
                    player.onError(-1, 0);
                }
            }
        });
    }

    /** A network url is taken as playable; a local one must be an existing file. */
    private static boolean canOpen(String url) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        if (url.startsWith("file://")) {
            return new File(url.substring("file://".length())).isFile();
        }
        return url.contains("://") || new File(url).isFile();
    }

    public boolean isPlaying() {
        return playing;
    }

    public void start() {
        playing = listener != null;
    }

    public void pause() {
        playing = false;
    }

    public void releaseMediaPlayer() {
        listener = null;
        playerManager = null;
        cacheManager = null;
        playing = false;
    }
}
