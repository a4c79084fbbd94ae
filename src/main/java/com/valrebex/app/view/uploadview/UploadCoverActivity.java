/*
 * Lets the user pick a cover frame from the video whose path arrives in the "url" extra. On start
 * it opens the file and waits for the strip's first layout to size eight square thumbnail slots. A
 * background task then fills the slots while the VideoView loads the same video. Dragging the
 * handle or touching the strip maps the horizontal position to a time, seeks the preview there,
 * and on release shows a still frame for that time over the preview. Tapping cover saves the frame
 * at the player's current position and opens UploadActivity with its path; onDestroy cancels the
 * thumbnail task and releases the media file.
 */
package com.valrebex.app.view.uploadview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.valrebex.app.R;
import com.valrebex.app.base.BaseActivity;
import com.valrebex.app.utils.Utils;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class UploadCoverActivity extends BaseActivity implements MediaPlayer.OnPreparedListener {


    /**
     * Number of thumbnails; the strip width is divided by it to get each slot's edge.
     */
    private static final int SLICE_COUNT = 8;

    @BindView(R.id.video_frame_list)
    LinearLayout mFrameListView;
    @BindView(R.id.mHandler)
    LinearLayout mHandlerLeft;
    @BindView(R.id.move_image)
    ImageView moveImage;
    @BindView(R.id.top_image)
    ImageView topImage;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.preview)
    VideoView mPreview;
    @BindView(R.id.touch_view)
    View touchView;
    private PLMediaFile mMediaFile;

    /**
     * Whole video length, read once; the strip's pixel width maps linearly onto 0..mDurationMs.
     */
    private long mDurationMs;
    /**
     * SLICE_COUNT * sliceEdge, which can be a few pixels below the strip width after integer
     * division; for example, a width of 1082 gives an edge of 135 and a total of 1080.
     */
    private int mSlicesTotalLength;
    /**
     * Edge of one square thumbnail in pixels; stays zero until the strip has been laid out.
     */
    private int sliceEdge;
    private String url;

    /**
     * Time picked by the last drag or touch, used for the still frame shown on release.
     */
    private long mSelectedBeginMs;
    /** Decodes the strip's thumbnails; cancelled in onDestroy before the media file is released. */
    private AsyncTask<Void, PLVideoFrame, Void> mThumbnailTask;

    @Override
    protected void initInject() {
        try {
            url = getIntent().getStringExtra("url");
            mMediaFile = new PLMediaFile(url);
            mDurationMs = mMediaFile.getDurationMs();
            // Widths are only known after layout, so slot sizing and thumbnail decoding wait for
            // the first global layout.
            mFrameListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed at once so the strip is built only once, though adding thumbnails
                    // causes further layouts.
                    mFrameListView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    sliceEdge = mFrameListView.getWidth() / SLICE_COUNT;
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) moveImage.getLayoutParams();
                    layoutParams.width = sliceEdge;
                    moveImage.setLayoutParams(layoutParams);
                    mSlicesTotalLength = SLICE_COUNT * sliceEdge;

                    final float border = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());

                    mThumbnailTask = new AsyncTask<Void, PLVideoFrame, Void>() {
                        @Override
                        protected Void doInBackground(Void... params) {
                            // isCancelled is checked on each pass, so after cancel(false) the loop
                            // stops once the current frame is done.
                            for (int i = 0; i < SLICE_COUNT && !isCancelled(); i++) {
                                // Frame i is taken at i/8 of the duration; 1.0f forces float
                                // division so i / SLICE_COUNT is not truncated to 0. For 16000 ms
                                // that gives 0, 2000, … 14000 ms, each scaled to a sliceEdge
                                // square.
                                publishProgress(mMediaFile.getVideoFrameByTime((long) (1.0f * i / SLICE_COUNT * mDurationMs), true, sliceEdge, sliceEdge));
                            }
                            return null;
                        }

                        @Override
                        protected void onProgressUpdate(PLVideoFrame... values) {
                            super.onProgressUpdate(values);
                            PLVideoFrame producedFrame = values[0];
                            if (producedFrame != null) {
                                View frameItem = LayoutInflater.from(UploadCoverActivity.this).inflate(R.layout.frame_item, null);
                                int rotation = producedFrame.getRotation();
                                ImageView imageView = frameItem.findViewById(R.id.thumbnail);

                                imageView.setImageBitmap(producedFrame.toBitmap());
                                // The frame's rotation is applied to the view, not to the bitmap.
                                imageView.setRotation(rotation);
                                FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                                params1.width = sliceEdge;
                                imageView.setLayoutParams(params1);

                                mFrameListView.addView(frameItem);
                            }
                        }
                    }.execute();
                }
            });


            mPreview.setVideoPath(url);
            mPreview.setOnPreparedListener(this);
            mHandlerLeft.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int action = event.getAction();
                    // Moves the touch into parent coordinates and centres the handle on the
                    // finger. For example, with the handle at 200, a touch at 30 and an edge of
                    // 135, X is 200 - 67 + 30 = 163.
                    float X = (v.getX() - sliceEdge / 2) + event.getX();
                    if (action == MotionEvent.ACTION_MOVE) {
                        image.setVisibility(View.GONE);
                        updateHandlerLeftPosition(X);
                        calculateRange();
                    }
                    if (action == MotionEvent.ACTION_UP) {
                        PLVideoFrame producedFrame = mMediaFile.getVideoFrameByTime(mSelectedBeginMs, true);
                        // No frame at that time leaves the image empty, so the preview shows through.
                        image.setImageBitmap(producedFrame == null ? null : producedFrame.toBitmap());
                        image.setVisibility(View.VISIBLE);
                    }
                    // Returning true keeps the rest of the gesture coming to this listener.
                    return true;
                }
            });

            touchView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int action = event.getAction();
                    if (action == MotionEvent.ACTION_DOWN) {
                        image.setVisibility(View.GONE);
                        // Unlike a drag, a touch on the strip puts the handle's left edge at the
                        // finger and uses the raw x as the time, and only on the down event.
                        updateHandlerLeftPosition(event.getX());
                        viewRange(event.getX());
                    }
                    if (action == MotionEvent.ACTION_UP) {
                        image.setVisibility(View.VISIBLE);
                        PLVideoFrame producedFrame = mMediaFile.getVideoFrameByTime(mSelectedBeginMs, true);
                        image.setImageBitmap(producedFrame == null ? null : producedFrame.toBitmap());
                    }
                    return true;
                }
            });


            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.upload_bottom_color), 0);

        } catch (Exception exception) {
            // The video cannot be read, so there is no frame to pick.
            exception.printStackTrace();
            finish();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Seeks to 1 ms once the video is ready, the same position used when the handle sits at
        // the far left.
        mPreview.seekTo(1);
    }

    private void updateHandlerLeftPosition(float X) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mHandlerLeft.getLayoutParams();
        // Keeps the left margin within 0..mSlicesTotalLength minus the handle width; for example,
        // with a total of 1080, a handle of 135 and X of 1000, the margin is 945.
        if ((X + mHandlerLeft.getWidth()) > mSlicesTotalLength) {
            layoutParams.leftMargin = mSlicesTotalLength - mHandlerLeft.getWidth();
        } else if (X < 0) {
            layoutParams.leftMargin = 0;
        } else {
            layoutParams.leftMargin = (int) X;
        }
        mHandlerLeft.setLayoutParams(layoutParams);
    }

    private void calculateRange() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mHandlerLeft.getLayoutParams();

        // The handle's offset from the strip start, as a clamped fraction, times the duration. For
        // example, 540 of 1080 px in a 16000 ms video gives 8000 ms.
        mSelectedBeginMs = (long) (clamp((mHandlerLeft.getX() - mFrameListView.getX()) * 1.0f / mSlicesTotalLength) * mDurationMs);
        // measure the selected range
        if (layoutParams.leftMargin == 0) {
            mSelectedBeginMs = 0;
            mPreview.seekTo(1);
        } else {
            mPreview.seekTo((int) mSelectedBeginMs);
        }
    }


    private void viewRange(float x) {
        // Maps the touch x linearly onto the duration, clamped; for example, 270 of 1080 px in a
        // 16000 ms video gives 4000 ms.
        mSelectedBeginMs = (long) (clamp((x) / mSlicesTotalLength) * mDurationMs);
        mPreview.seekTo((int) mSelectedBeginMs);
    }


    @OnClick({R.id.cover, R.id.close})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.cover:
                // Uses the player's current position, which may differ from mSelectedBeginMs. With no
                // frame there the tap does nothing.
                PLVideoFrame frame = mMediaFile.getVideoFrameByTime(mPreview.getCurrentPosition(), true);
                if (frame == null) {
                    break;
                }
                Bitmap producedFrame = frame.toBitmap();
                Intent mIntent = new Intent(getApplicationContext(), UploadActivity.class);
                // The value returned by saveBitmap is handed on as the "path" extra.
                mIntent.putExtra("path", Utils.saveBitmap(getApplicationContext(), producedFrame));
                startActivity(mIntent);
                break;
            case R.id.close:
                finish();
                break;
        }
    }


    @Override
    public int getContentView() {
        return R.layout.activity_upload_cover;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The task is still null if the strip was never laid out.
        if (mThumbnailTask != null) {
            mThumbnailTask.cancel(false);
        }
        if (mMediaFile != null) {
            mMediaFile.release();
        }
    }

    private String formatTime(long ms) {
        return String.format(Locale.CHINA,
                "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(ms),
                TimeUnit.MILLISECONDS.toSeconds(ms) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(ms))
        );
    }

    /**
     * Keeps a position fraction within 0..1 so the derived time stays within the video's duration.
     */
    private float clamp(float x) {
        if (x < 0.0f) {
            return 0.0f;
        } else if (x > 1.0f) {
            return 1.0f;
        } else {
            return x;
        }
    }
}
