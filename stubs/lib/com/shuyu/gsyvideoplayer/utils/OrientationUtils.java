// Stand-in for GSYVideoPlayer 6.x utils.OrientationUtils: turns the activity to landscape for full screen and back.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {
    private final Activity mActivity;
    private boolean mEnable = true;
    private int mIsLand;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer gsyVideoPlayer) {
        mActivity = activity;
    }

    /** setEnable: whether turning the device may rotate the video (the plain stand-in has no sensor). */
    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    /** resolveByClick: the full-screen button turns the activity to landscape. */
    public void resolveByClick() {
        mIsLand = 1;
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public int getIsLand() {
        return mIsLand;
    }

    /** backToProtVideo: back to portrait if this turned the activity; the delay before going on. */
    public int backToProtVideo() {
        if (mIsLand > 0) {
            mIsLand = 0;
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return 500;
        }
        return 0;
    }

    public void releaseListener() {
        mEnable = false;
    }
}
