/*
 * Lets the user pick a local MP4 from the device media store, preview it in an embedded player,
 * give it a title and upload it. onCreate binds the views, sets up the player and fills the grid
 * through getLocalVideo and getList, previewing the first video; a grid tap calls startVideo with
 * autoplay. The release button runs a chain of checks, then videoInit posts the title, and on
 * success uploadImage sends a cover image with the returned video code, posts the VideoInfo as an
 * event and finishes. currentVideoInfo is the shared state: startVideo sets it, onNewIntent adds a
 * cover path and videoInit adds the code. The release button stays disabled while requests run and
 * is re-enabled on every failure path.
 */
package com.valrebex.app.view.uploadview;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;
import com.valrebex.app.R;
import com.valrebex.app.adapter.MycacheAdapter;
import com.valrebex.app.customview.CustomSystemPlayerManager;
import com.valrebex.app.dialog.LoadingDialog;
import com.valrebex.app.dialog.UploadDialog;
import com.valrebex.app.mode.BaseInfo;
import com.valrebex.app.mode.IndexInfo;
import com.valrebex.app.mode.VideoInfo;
import com.valrebex.app.net.MyNetWork;
import com.valrebex.app.net.MyUrl;
import com.valrebex.app.utils.EventBusUtils;
import com.valrebex.app.utils.ListDataSaveUtils;
import com.valrebex.app.utils.Utils;
import com.valrebex.app.video.UploadControlView;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.shuyu.gsyvideoplayer.GSYBaseActivityDetail;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.video.GSYSampleADVideoPlayer;
import com.shuyu.gsyvideoplayer.video.ListGSYVideoPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.Request;

public class UploadActivity extends GSYBaseActivityDetail<ListGSYVideoPlayer> implements AdapterView.OnItemClickListener, PLVideoSaveListener {

    /**
     * Path of the previewed file, handed to the cover screen as the "url" extra; it is only
     * updated when the file exists.
     */
    private String videoUrl = "";
    @BindView(R.id.detail_player)
    UploadControlView detailPlayer;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.release_video)
    LinearLayout releasevideo;
    private MycacheAdapter adapter;
    protected LoadingDialog mLoadingDialog;
    private VideoInfo currentVideoInfo;

    private boolean isDownload = true;
    private PLShortVideoTranscoder mShortVideoTranscoder;
    private Request request;
    /**
     * Starts at 0, matching the first item previewed by getLocalVideo, so tapping item 0 before
     * any other does nothing.
     */
    private int currentPosition;
    private ArrayList<VideoInfo> datas = new ArrayList<VideoInfo>();
    private long position;
    /**
     * Single-entry list that startVideo clears and refills for each preview.
     */
    ArrayList<GSYSampleADVideoPlayer.GSYADVideoModel> urls = new ArrayList<>();

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload);
        getWindow().setNavigationBarColor(ContextCompat.getColor(UploadActivity.this,R.color.white_dark));
        // This static call comes before getLocalVideo starts any preview, so the preview plays
        // through this manager.
        PlayerFactory.setPlayManager(CustomSystemPlayerManager.class);
        // The bound fields are null until this call, so detailPlayer and the grid can be used only
        // after it.
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, ContextCompat.getColor(UploadActivity.this, R.color.upload_bottom_color), 0);
        initVideo();
        detailPlayer.setIsTouchWiget(true);
        detailPlayer.setRotateViewAuto(false);
        detailPlayer.setLockLand(false);
        detailPlayer.setShowFullAnimation(false);
        detailPlayer.setNeedLockFull(false);
        // The adapter holds the datas list itself; getLocalVideo refills that same list in place
        // and notifies, so the field must never be reassigned.
        adapter = new MycacheAdapter<VideoInfo>(this, datas, R.layout.item_upload_video);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        getLocalVideo();
    }

    /**
     * Reloads the grid from getList; a null or empty result shows a toast and closes the activity.
     */
    private void getLocalVideo() {
        datas.clear();
        List<VideoInfo> list = getList();
        if (list != null) {
            datas.addAll(list);
        }
        adapter.notifyDataSetChanged();
        if (datas != null && datas.size() > 0) {
            UploadDialog uploadDialog = new UploadDialog(this);
            uploadDialog.show();
            // The first entry is previewed without autoplay; because getList inserts at the front,
            // this is the last row the cursor returned.
            startVideo(datas.get(0), false);
        } else {
            Toast.makeText(this, "手机如有自拍视频即可点击这里上传", Toast.LENGTH_SHORT).show();
            // finish runs from within onCreate, so with no videos the activity closes without
            // showing the grid.
            finish();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        detailPlayer.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        detailPlayer.onStop();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The "path" extra becomes the cover image that uploadImage sends; if the extra is
        // missing, getStringExtra gives null and uploadImage falls back to extracting a frame.
        currentVideoInfo.setImagePath(intent.getStringExtra("path"));
    }


    /**
     * Makes videoInfo the current video and loads it into the player, starting playback only when
     * autoPlay is true.
     */
    private void startVideo(VideoInfo videoInfo, boolean autoPlay) {
        currentVideoInfo = videoInfo;
        File video = new File(currentVideoInfo.getPath());
        if (!video.exists()) {
            Toast.makeText(getApplicationContext(), "视频不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        videoUrl = videoInfo.getPath();
        urls.clear();
        // Glide loads a bitmap from the video path into a fresh ImageView, which becomes the
        // player's thumbnail.
        ImageView imageView = new ImageView(this);
        Glide.with(getApplicationContext())
                .asBitmap()
                .load(videoInfo.getPath())
                .into(imageView);
        detailPlayer.setThumbImageView(imageView);
        urls.add(new GSYSampleADVideoPlayer.GSYADVideoModel(videoInfo.getPath(), "", GSYSampleADVideoPlayer.GSYADVideoModel.TYPE_NORMAL));
        detailPlayer.setAdUp(urls, false, 0);
        // Duration is in milliseconds and cast to int; the longest video the release checks
        // accept, 45 minutes or 2,700,000 ms, fits easily.
        detailPlayer.setDismissControlTime((int) videoInfo.getDuration());
        detailPlayer.setVideo();
        if (autoPlay) {
            detailPlayer.startPlayLogic();
        }
    }

    @Override
    protected void onDestroy() {
        // The loading dialog is cancelled before the player is released so it does not outlive the
        // activity window.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.cancel();
        }
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
        detailPlayer.release();
        detailPlayer.setVideoAllCallBack(null);
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        super.onDestroy();

    }

    /**
     * All four IDs arrive here from the binder's listeners and are split by view ID.
     */
    @OnClick({R.id.close, R.id.text_edit, R.id.release_video, R.id.cover})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.text_edit:
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.cover:
                Intent intent = new Intent(this, UploadCoverActivity.class);
                intent.putExtra("url", videoUrl);
                startActivity(intent);
                break;
            case R.id.release_video:
                // The checks run in order and the first one that fails shows a toast and returns
                // with the button still enabled; any non-empty stored upload-limit value blocks
                // the upload.
                if (!TextUtils.isEmpty(ListDataSaveUtils.getuploadLimit(getApplicationContext()))) {
                    Toast.makeText(getApplicationContext(), "只能上传一部视频!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Durations are in milliseconds: 14,000 is rejected as too short, 15,000 passes,
                // and anything above 2,700,000 (45 minutes) is rejected as too long.
                if (currentVideoInfo.getDuration() < (TimeUnit.SECONDS.toMillis(15))) {
                    Toast.makeText(getApplicationContext(), "视频时间过短", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (currentVideoInfo.getDuration() > (TimeUnit.MINUTES.toMillis(45))) {
                    Toast.makeText(getApplicationContext(), "视频时间过长", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The limit is 700 × 1024 × 1024 = 734,003,200 bytes, computed in int, which fits
                // below 2^31.
                if (new File(currentVideoInfo.getPath()).length()>(700 * 1024*1024)){
                    Toast.makeText(getApplicationContext(), "视频过大", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    Toast.makeText(getApplicationContext(), "请输入标题", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The title is trimmed before counting, so "  abcd  " becomes "abcd" (4
                // characters) and is rejected.
                if (editText.getText().toString().trim().length() < 5) {
                    Toast.makeText(getApplicationContext(), "标题最少5个字", Toast.LENGTH_SHORT).show();
                    return;
                }
                Utils.closeInputMethod(getApplicationContext(), editText.getWindowToken());
                // Disabled before the request starts so repeated taps cannot begin a second
                // upload; each failure callback turns it back on.
                releasevideo.setEnabled(false);
                videoInit(editText.getText().toString().trim());
                break;
        }
    }

    /**
     * First step of the upload: posts the URL-encoded title, and on resCode 1 stores resObj as the
     * video code, stamps random with the current time and moves to uploadImage. The loading dialog
     * stays open across both requests and closes only when the chain ends.
     */
    public void videoInit(String videoTitle) {
        showLoadingDialog();
        MyNetWork.requestPostNetWork(MyUrl.videoInit, "videoTitle=" + Uri.encode(videoTitle), Utils.getUniqueID(this), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String result) {
                IndexInfo indexInfo = JSON.parseObject(result, IndexInfo.class);
                if (indexInfo.getResCode() == 1) {
                    currentVideoInfo.setVideoCode(indexInfo.getResObj());
                    currentVideoInfo.setRandom(System.currentTimeMillis());
                    uploadImage(currentVideoInfo);
                } else {
                    releasevideo.setEnabled(true);
                    hideLoadingDialog();
                    Toast.makeText(getApplicationContext(), "初始化失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(String msg) {
                releasevideo.setEnabled(true);
                hideLoadingDialog();
            }
        });
    }

    /**
     * 上传图片
     */
    private void uploadImage(VideoInfo videoInfo) {
        // Sends the cover image with the video code: a user-chosen image path if present,
        // otherwise a frame taken from the video and saved through Utils.saveBitmap. Any exception
        // while building or starting the request re-enables the button, hides the dialog and shows
        // an error toast.
        try {
            File file;
            if (TextUtils.isEmpty(videoInfo.getImagePath())) {
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                try {
                    mediaMetadataRetriever.setDataSource(videoInfo.getPath());
                    //获得第一帧图片
                    Bitmap bitmap = mediaMetadataRetriever.getFrameAtTime();
                    file = new File(Utils.saveBitmap(getApplicationContext(), bitmap));
                } finally {
                    // Released in finally so the retriever is freed even when setDataSource or
                    // frame extraction throws.
                    mediaMetadataRetriever.release();
                }
            } else {
                file = new File(videoInfo.getImagePath());
            }
            MultipartBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("imageFile", file.getName(), MyNetWork.createCustomRequestBody(MultipartBody.FORM, file, new MyNetWork.ProgressListener() {
                        // Progress is ignored; the only feedback during upload is the loading
                        // dialog.
                        @Override
                        public void onProgress(long currentBytes, long contentLength, boolean done) {

                        }
                    }))
                    .addFormDataPart("videoCode", videoInfo.getVideoCode())
                    .build();
            MyNetWork.uploadtWork(requestBody, MyUrl.videoImage, Utils.getUniqueID(getApplicationContext()), new MyNetWork.OnUploadResponse() {

                @Override
                public void onSuccess(String result) {
                    // runOnUiThread runs the block at once when already on the main thread and
                    // posts it otherwise, so the dialog and button changes happen on the main
                    // thread either way.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoadingDialog();
                            BaseInfo baseInfo = JSON.parseObject(result, BaseInfo.class);
                            if (baseInfo.getResCode() == 1) {
                                // On success the VideoInfo, now carrying its code and random
                                // value, is posted through EventBusUtils before the activity
                                // closes.
                                EventBusUtils.postEvent(videoInfo);
                                finish();
                            } else {
                                releasevideo.setEnabled(true);
                                Toast.makeText(UploadActivity.this, "上传错误", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }

                @Override
                public void onFail(String msg) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            releasevideo.setEnabled(true);
                            hideLoadingDialog();
                        }
                    });
                }
            });
        } catch (Exception e) {
            releasevideo.setEnabled(true);
            hideLoadingDialog();
            Toast.makeText(UploadActivity.this, "上传错误", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Decodes an image file into a Bitmap. It returns null when the file is missing, and
     * decodeStream also gives null for data it cannot decode; the stream is closed in finally
     * either way.
     */
    public static Bitmap getLoacalBitmap(String url) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(url);
            return BitmapFactory.decodeStream(fis);  ///把流转化为Bitmap图片

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onProgressUpdate(float progress) {

    }

    @Override
    public void onSaveVideoSuccess(String filepath) {

    }

    @Override
    public void onSaveVideoFailed(int errorCode) {

    }

    @Override
    public void onSaveVideoCanceled() {

    }

    @Override
    public ListGSYVideoPlayer getGSYVideoPlayer() {
        return detailPlayer;
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        return null;
    }

    /**
     * Going full screen first hides the keyboard opened for the title field.
     */
    @Override
    public void clickForFullScreen() {
        Utils.closeInputMethod(getApplicationContext(), editText.getWindowToken());
    }

    @Override
    public boolean getDetailOrientationRotateAuto() {
        // Returning false keeps the detail player from rotating automatically with the device.
        return false;
    }

    /**
     * Queries every external video with no sort order, so rows come in the provider's default
     * order. It returns null if the cursor is null and otherwise a list that may be empty. Rows
     * are kept only if the file exists, the duration is over 10,000 ms and the path ends in ".mp4"
     * (case-sensitive, so "clip.MP4" is skipped). Each kept row goes in at index 0, which reverses
     * the cursor order.
     */
    public List<VideoInfo> getList() {
        Cursor cursor = getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null,
                null);
        List<VideoInfo> videoItems = null;
        if (cursor != null) {
            videoItems = new ArrayList<VideoInfo>();
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                // Duration is read with getInt and widened to long for the VideoInfo.
                long duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                VideoInfo videoItem = new VideoInfo();
                videoItem.setTitle(name);
                videoItem.setSize(size);
                videoItem.setPath(path);
                videoItem.setDuration(duration);
                if (new File(path).exists() && duration > 10000 && path.endsWith(".mp4"))
                    videoItems.add(0, videoItem);
            }
            cursor.close();
        }
        return videoItems;
    }

    /**
     * A tap on the item already playing is ignored. Otherwise the position is recorded, passed to
     * the adapter, and that video starts with autoplay.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (currentPosition == position) {
            return;
        }
        currentPosition = position;
        adapter.setPosition(position);
        startVideo(datas.get(position), true);
    }

    /**
     * Any dialog already showing is cancelled before a new one is made, so at most one is visible.
     * It can be dismissed with back but not by touching outside.
     */
    public void showLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing())
            mLoadingDialog.cancel();
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setCancelable(true);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.show();
    }

    /**
     * Does nothing when no dialog exists or none is showing.
     */
    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing())
            mLoadingDialog.cancel();
    }
}
