package com.valrebex.app.video;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowManager;

import com.shuyu.gsyvideoplayer.video.GSYSampleADVideoPlayer;

/**
 * The player of a downloaded (local) video.
 */
public class LocalControlVideo extends GSYSampleADVideoPlayer {

    public LocalControlVideo(Context context) {
        super(context);
    }

    public LocalControlVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public LocalControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Keeps the playing screen's window on while it is shown.
     */
    public void setScreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
