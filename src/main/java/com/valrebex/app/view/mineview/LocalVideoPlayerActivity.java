/*
 * Plays one local video full screen in landscape. onCreate selects the Exo2 kernel, inflates and
 * binds the layout, hides the system bars and configures the player. It then wraps the "path" and
 * "title" intent extras into a single normal-type entry, hands that list to the player and starts
 * playback. orientationUtils, inherited from the base activity, is created in onCreate, disabled
 * in onPause and released in onDestroy. onResume reattaches the player screen and restores the
 * immersive flags. A playback error reveals the top bar and shows a toast.
 */
package com.valrebex.app.view.mineview;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrebex.app.R;
import com.valrebex.app.video.LocalControlVideo;
import com.shuyu.gsyvideoplayer.GSYBaseActivityDetail;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.GSYSampleADVideoPlayer;
import com.shuyu.gsyvideoplayer.video.ListGSYVideoPlayer;

import java.util.ArrayList;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

/**
 * 功能：本地播放
 */

public class LocalVideoPlayerActivity extends GSYBaseActivityDetail<ListGSYVideoPlayer> {
    @BindView(R.id.detail_player)
    LocalControlVideo detailPlayer;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;
    ArrayList<GSYSampleADVideoPlayer.GSYADVideoModel> urls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_video_player);
//使用 Exo2 播放内核
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        // Binding must follow setContentView so the views exist; detailPlayer is used from here on
        // and would be null otherwise.
        ButterKnife.bind(this);
//常规设置
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Immersive sticky mode lets bars reappear briefly on a swipe and then hide again without
        // clearing these flags.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);

        initVideo();

        detailPlayer.setIsTouchWiget(true);
//设置旋转
        detailPlayer.setRotateViewAuto(false);
        detailPlayer.setLockLand(false);
        detailPlayer.setShowFullAnimation(false);
        detailPlayer.setNeedLockFull(false);

        //设置返回按键功能
        detailPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

//设置旋转
        orientationUtils = new OrientationUtils(this, detailPlayer);

          // getStringExtra returns null when an extra was not put on the intent, so a missing path
          // or title reaches the model as null.
          urls.add(new GSYSampleADVideoPlayer.GSYADVideoModel(getIntent().getStringExtra("path"), getIntent().getStringExtra("title")
                  , GSYSampleADVideoPlayer.GSYADVideoModel.TYPE_NORMAL));
        detailPlayer.setAdUp(urls, true, 0);
        detailPlayer.startPlayLogic();

        // The screen is forced to landscape here and set back to portrait in onDestroy.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Hidden because clickForFullScreen is empty and the screen is already landscape.
        detailPlayer.getFullscreenButton().setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops orientation handling while paused so the screen does not rotate in the background.
        orientationUtils.setEnable(false);
        detailPlayer.onVideoPause();
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        super.onPlayError(url, objects);
        // layoutTop is made visible only on a play error.
        layoutTop.setVisibility(View.VISIBLE);
        showToast("未获取到资源");
    }

    private void showToast(String msg) {
        Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        detailPlayer.setScreen(this);
        // The same flags as in onCreate, set again because the system can show the bars while the
        // activity is away.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }


    @Override
    protected void onDestroy() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//只支持竖屏
        // Releases every player held by the shared manager before this view's own release.
        GSYVideoManager.releaseAllVideos();
        detailPlayer.release();
        // Drops the callback so no further player events reach this activity after it is
        // destroyed.
        detailPlayer.setVideoAllCallBack(null);
        // Null check guards the release when onCreate did not reach the OrientationUtils creation.
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        super.onDestroy();
    }

    @Override
    public ListGSYVideoPlayer getGSYVideoPlayer() {
        // The base activity reaches the player through this method.
        return detailPlayer;
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        return null;
    }

    @Override
    public boolean getDetailOrientationRotateAuto() {
        return false;
    }

    @Override
    public void clickForFullScreen() {
    }
}
