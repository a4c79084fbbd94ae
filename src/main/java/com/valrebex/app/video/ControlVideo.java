package com.valrebex.app.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.GSYSampleADVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.valrebex.app.utils.Utils;
import com.valrebex.app.view.homepage.VideoPlayerActivity;

/**
 * The video detail player. Its control bar has previous and next buttons, and when a video plays
 * to the end a panel offers replay, the next video and the first recommended one. Those actions go
 * to the VideoPlayerActivity handed in through setScreen.
 */
public class ControlVideo extends GSYSampleADVideoPlayer {

    private Activity mActivity;
    private LinearLayout mCompletePanel;

    public ControlVideo(Context context) {
        super(context);
        initControl(context);
    }

    public ControlVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        initControl(context);
    }

    public ControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context);
    }

    private void initControl(Context context) {
        mBottomContainer.addView(createButton(context, "上一个", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActivity instanceof VideoPlayerActivity) {
                    ((VideoPlayerActivity) mActivity).playPreviousVideo();
                }
            }
        }), 0);
        mBottomContainer.addView(createButton(context, "下一个", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActivity instanceof VideoPlayerActivity) {
                    ((VideoPlayerActivity) mActivity).playNextVideo();
                }
            }
        }), 1);

        mCompletePanel = new LinearLayout(context);
        mCompletePanel.setGravity(Gravity.CENTER);
        mCompletePanel.setBackgroundColor(Color.parseColor("#99000000"));
        mCompletePanel.addView(createButton(context, "重播", new OnClickListener() {
            @Override
            public void onClick(View v) {
                startPlayLogic();
            }
        }));
        mCompletePanel.addView(createButton(context, "下一个", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActivity instanceof VideoPlayerActivity) {
                    ((VideoPlayerActivity) mActivity).playNextVideo();
                }
            }
        }));
        mCompletePanel.addView(createButton(context, "看推荐", new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plays the first video of the activity's recommended list (ignored when it is empty).
                if (mActivity instanceof VideoPlayerActivity) {
                    ((VideoPlayerActivity) mActivity).onClick(0, v);
                }
            }
        }));
        mCompletePanel.setVisibility(mCurrentState == CURRENT_STATE_AUTO_COMPLETE ? VISIBLE : GONE);
        addView(mCompletePanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private TextView createButton(Context context, String text, OnClickListener listener) {
        TextView button = new TextView(context);
        int padding = Utils.dip2px(context, 10);
        button.setPadding(padding, padding, padding, padding);
        button.setTextColor(Color.WHITE);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    /**
     * The end panel shows only while the video has played to the end.
     */
    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        // The base constructor sets the first state before this class has built its panel.
        if (mCompletePanel != null) {
            mCompletePanel.setVisibility(state == CURRENT_STATE_AUTO_COMPLETE ? VISIBLE : GONE);
        }
    }

    /**
     * The detail screen this player belongs to; it takes the previous/next/recommended actions,
     * and its window stays on while the screen is shown.
     */
    public void setScreen(Activity activity) {
        mActivity = activity;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Readies the reused player for the next video: the end panel goes and the start button,
     * hidden while the new video loaded, comes back.
     */
    public void setVideo() {
        mCompletePanel.setVisibility(GONE);
        getStartButton().setVisibility(VISIBLE);
    }

    /**
     * Closes what the last video left open when another video is asked for: the end panel and the
     * full-screen player.
     */
    public void smallClose() {
        mCompletePanel.setVisibility(GONE);
        if (mSmallPlayer != null) {
            backFromFull();
        } else {
            clearFullscreenLayout();
        }
    }

    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        if (from instanceof ControlVideo && to instanceof ControlVideo) {
            ((ControlVideo) to).mActivity = ((ControlVideo) from).mActivity;
        }
    }
}
