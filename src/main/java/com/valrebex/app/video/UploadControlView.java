package com.valrebex.app.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.GSYSampleADVideoPlayer;

/**
 * The preview player of the upload screen: the start button without back,
 * title or full-screen control. It pauses while the screen is stopped and goes on when it is
 * shown again.
 */
public class UploadControlView extends GSYSampleADVideoPlayer {

    public UploadControlView(Context context) {
        super(context);
    }

    public UploadControlView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public UploadControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the player up for the preview of the video just given to setAdUp.
     */
    public void setVideo() {
        getBackButton().setVisibility(GONE);
        getTitleTextView().setVisibility(GONE);
        getFullscreenButton().setVisibility(GONE);
        getStartButton().setVisibility(VISIBLE);
    }

    public void onStart() {
        onVideoResume();
    }

    public void onStop() {
        onVideoPause();
    }
}
