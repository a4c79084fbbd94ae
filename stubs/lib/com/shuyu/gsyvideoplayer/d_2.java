// Stand-in for GSYVideoPlayer 6.x GSYVideoManager (ProGuard name d): the one playback session the players share; a plain kernel that prepares what it is given.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.io.File;

public class d_2 {
    private static final d_2 INSTANCE = new d_2();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private GSYBaseVideoPlayer listener;
    private com.shuyu.gsyvideoplayer.e.a playerManager;
    private com.shuyu.gsyvideoplayer.b.b cacheManager;
    private boolean playing;

    public static d_2 instance() {
        return INSTANCE;
    }

    public GSYBaseVideoPlayer listener() {
        return listener;
    }

    public void setListener(GSYBaseVideoPlayer player) {
        listener = player;
    }

    /** releaseAllVideos: the playing player goes back to normal and the session ends. */
    public static void b() {
        if (INSTANCE.listener != null) {
            INSTANCE.listener.onCompletion();
        }
        INSTANCE.releaseMediaPlayer();
    }

    /** backFromWindowFull: leaves the full-screen player shown in this activity, if any. */
    public static boolean a(Context context) {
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
        playerManager = com.shuyu.gsyvideoplayer.e.c.getPlayManager();
        cacheManager = cache ? com.shuyu.gsyvideoplayer.b.a_2.getCacheManager() : null;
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
