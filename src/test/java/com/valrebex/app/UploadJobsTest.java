package com.valrebex.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrebex.app.base.MainActivity;
import com.valrebex.app.dialog.UploadDialog;
import com.valrebex.app.view.mineview.LoginActivity;
import com.valrebex.app.view.mineview.MyPersonaPageActivity;
import com.valrebex.app.view.uploadview.UploadActivity;
import com.valrebex.app.view.uploadview.UploadCoverActivity;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Publish a video from the phone, its upload strip, its cover, its review. */
public class UploadJobsTest extends AppHost {

    /** The phone's media store of videos: rows the media scanner would insert, read back by query. */
    public static class PhoneVideos extends ContentProvider {
        private static final String[] COLUMNS = {"title", MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE};
        private final List<Object[]> rows = new ArrayList<>();

        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(COLUMNS);
            for (Object[] row : rows) cursor.addRow(row);
            return cursor;
        }

        public Uri insert(Uri uri, ContentValues v) {
            Object[] row = new Object[COLUMNS.length];
            for (int i = 0; i < row.length; i++) row[i] = v.get(COLUMNS[i]);
            rows.add(row);
            return uri;
        }

        public String getType(Uri uri) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void phoneUp() {
        Robolectric.setupContentProvider(PhoneVideos.class, MediaStore.AUTHORITY);
    }

    /** A real file on the phone with its media-store row, and what the decoder reads from it (its length, first frame). */
    private File phoneVideo(String name, int durationMs, long size) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dir.mkdirs();
        File file = new File(dir, name);
        try (RandomAccessFile f = new RandomAccessFile(file, "rw")) {
            f.write(name.getBytes());
            f.setLength(size);
        }
        ContentValues v = new ContentValues();
        v.put("title", name);
        v.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
        v.put(MediaStore.Video.Media.DURATION, durationMs);
        v.put(MediaStore.Video.Media.SIZE, size);
        app.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, v);
        ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        ShadowMediaMetadataRetriever.addFrame(file.getAbsolutePath(), 1, frame(Color.BLUE));
        return file;
    }

    private static Bitmap frame(int color) {
        Bitmap b = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    /** The same taps a user makes on LoginActivity, opened by the host before the launch. */
    private void hostLogin(String phone, String password) throws Exception {
        LoginActivity login = start(LoginActivity.class);
        signIn(login, phone, password);
        waitFor(login::isFinishing);
        shadowOf(app).clearNextStartedActivities();
    }

    private UploadActivity openUpload(MainActivity main) throws Exception {
        tap(main.findViewById(R.id.upload));
        return next();
    }

    private void release(Activity upload, String title) throws Exception {
        ((EditText) upload.findViewById(R.id.edit_text)).setText(title);
        tap(upload.findViewById(R.id.release_video));
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private boolean shows(Activity screen, String text) {
        return texts(screen.getWindow().getDecorView()).contains(text);
    }

    /** Waits until the screen shows all these texts. */
    private void waitShows(Activity screen, String... wanted) throws Exception {
        try {
            waitFor(() -> texts(screen.getWindow().getDecorView()).containsAll(Arrays.asList(wanted)));
        } catch (AssertionError e) {
            throw new AssertionError("not shown: " + Arrays.asList(wanted) + " in " + texts(screen.getWindow().getDecorView()));
        }
    }

    /** Mine tab, then "my uploads" once the profile has loaded. */
    private MyPersonaPageActivity myUploads(MainActivity main) throws Exception {
        tap(main.findViewById(R.id.mine));
        waitShows(main, "小月");
        tap(main.findViewById(R.id.rl_my_upload));
        return next();
    }

    /** The list of a review tab: 0 pending, 1 published, 2 rejected. */
    private static RecyclerView list(MyPersonaPageActivity review, int tab) {
        return review.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.rlv_list);
    }

    @Test
    public void publishFromPhone() throws Exception {
        hostLogin("13800000001", "111111");
        phoneVideo("trip.mp4", 60000, 200000);
        MainActivity main = toMain();
        tap(main.findViewById(R.id.mine));
        UploadActivity upload = openUpload(main);
        Dialog tips = dialog(UploadDialog.class);
        tap(tips.findViewById(R.id.close));
        release(upload, "海边的一天");
        waitFor(upload::isFinishing);
        JSONObject v = server.video("海边的一天");
        assertEquals("1001", v.getString("owner"));
        assertNotNull(server.upload(v.getString("cover")));
        assertEquals(R.id.home_page, ((RadioGroup) main.findViewById(R.id.radioGroup)).getCheckedRadioButtonId());
    }

    @Test
    public void uploadStripEndsPendingInReview() throws Exception {
        server.hold("/api/upload/video", true);
        hostLogin("13800000001", "111111");
        File file = phoneVideo("trip.mp4", 60000, 300000);
        MainActivity main = toMain();
        release(openUpload(main), "海边的一天");
        waitShows(main, "100%", "取消");
        server.hold("/api/upload/video", false);
        waitToast("上传完成");
        assertFalse(shows(main, "取消"));
        JSONObject v = server.video("海边的一天");
        assertEquals("UPLOADED", v.getString("status"));
        assertArrayEquals(Files.readAllBytes(file.toPath()), server.upload(v.getString("file")));
        MyPersonaPageActivity review = myUploads(main);
        waitShows(review, "海边的一天");
    }

    @Test
    public void cancelWhileAnotherUploadRuns() throws Exception {
        server.hold("/api/upload/video", true);
        phoneVideo("trip.mp4", 60000, 300000);
        MainActivity main = toMain();
        release(openUpload(main), "海边的一天");
        waitShows(main, "取消");
        UploadActivity second = openUpload(main);
        release(second, "另一个视频标题");
        assertEquals("只能上传一部视频!", toast());
        assertNull(server.video("另一个视频标题"));
        tap(second.findViewById(R.id.close));
        tap(main.findViewById(R.id.cancel_upload));
        assertTrue(ShadowToast.showedToast("取消上传"));
        waitToast("上传失败");
        assertFalse(shows(main, "取消"));
        assertEquals("", app.getSharedPreferences("limit", Context.MODE_PRIVATE).getString("limit", null));
    }

    @Test
    public void listsOnlyMp4FilesOverTenSeconds() throws Exception {
        phoneVideo("short.mp4", 10000, 1000);
        phoneVideo("upper.MP4", 60000, 1000);
        phoneVideo("gone.mp4", 60000, 1000).delete();
        UploadActivity upload = openUpload(toMain());
        assertEquals("手机如有自拍视频即可点击这里上传", toast());
        assertTrue(upload.isFinishing());
    }

    @Test
    public void releaseRulesRefuseBeforeAnyRequest() throws Exception {
        phoneVideo("good.mp4", 60000, 1000);
        phoneVideo("big.mp4", 60000, 700L * 1024 * 1024 + 1);
        phoneVideo("long.mp4", 45 * 60000 + 1, 1000);
        phoneVideo("twelve.mp4", 12000, 1000); // listed (over 10 s), first in the grid
        UploadActivity upload = openUpload(toMain());
        GridView grid = upload.findViewById(R.id.gridView);
        String[] refusals = {"视频时间过短", "视频时间过长", "视频过大"};
        for (int i = 0; i < refusals.length; i++) {
            if (i > 0) grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
            release(upload, "一个合格的标题");
            assertEquals(refusals[i], toast());
        }
        grid.performItemClick(grid.getAdapter().getView(3, null, grid), 3, 3);
        release(upload, "  ");
        assertEquals("请输入标题", toast());
        release(upload, "短标题吗");
        assertEquals("标题最少5个字", toast());
        assertNull(server.video("一个合格的标题"));
        assertFalse(upload.isFinishing());
    }

    @Test
    public void pickCoverFrame() throws Exception {
        File file = phoneVideo("trip.mp4", 80000, 200000);
        for (int k = 0; k < 8; k++) ShadowMediaMetadataRetriever.addFrame(file.getAbsolutePath(), k * 10000 * 1000L, frame(Color.rgb(30 * k, 0, 0)));
        UploadActivity upload = openUpload(toMain());
        tap(upload.findViewById(R.id.cover));
        UploadCoverActivity cover = next();
        LinearLayout strip = cover.findViewById(R.id.video_frame_list);
        waitFor(() -> strip.getChildCount() == 8);
        View touch = cover.findViewById(R.id.touch_view), handle = cover.findViewById(R.id.mHandler);
        float x = 3 * (strip.getWidth() / 8); // the fourth slice: 30 s
        // Between two slices (about 35 s) the decoder has no frame: a tap, a drag and the cover button leave the screen as it is.
        touch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x * 7 / 6, 5, 0));
        touch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x * 7 / 6, 5, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x * 4 / 3, 5, 0));
        idle();
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x * 4 / 3, 5, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x * 4 / 3, 5, 0));
        tap(cover.findViewById(R.id.cover));
        assertNull(shadowOf(app).getNextStartedActivity());
        touch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        touch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
        assertEquals(30000, ((VideoView) cover.findViewById(R.id.preview)).getCurrentPosition());
        tap(cover.findViewById(R.id.cover));
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(UploadActivity.class.getName(), back.getComponent().getClassName());
        // UploadActivity (launchMode singleTask) is already running: the system hands it the intent (onNewIntent).
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(upload, back);
        release(upload, "海边的一天");
        waitFor(upload::isFinishing);
        assertArrayEquals(Files.readAllBytes(new File(back.getStringExtra("path")).toPath()),
                server.upload(server.video("海边的一天").getString("cover")));
    }

    /** A video the decoder cannot open closes the cover screen. */
    @Test
    public void coverOfAnUnreadableVideoClosesItsScreen() throws Exception {
        File file = phoneVideo("broken.mp4", 80000, 200000);
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(file.getAbsolutePath()), new IllegalArgumentException());
        tap(openUpload(toMain()).findViewById(R.id.cover));
        assertTrue(((Activity) next()).isFinishing());
    }

    @Test
    public void followReviewAndDeleteRejected() throws Exception {
        hostLogin("13800000001", "111111");
        MyPersonaPageActivity review = myUploads(toMain());
        // seeded for 1001: video 66 pending, 3 online, 69 rejected
        waitShows(review, "美食合集 66", "搞笑挑战 3", "萌宠现场 69", "发布失败:封面不清晰，请重新上传");
        tap(list(review, 0).getChildAt(0).findViewById(R.id.ad));
        waitFor(() -> server.adClickCount() == 1);
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
        tap(list(review, 1).getChildAt(0));
        assertEquals(3, shadowOf(app).getNextStartedActivity().getIntExtra("videoInfoId", 0));
        ((ViewPager) review.findViewById(R.id.viewpager)).setCurrentItem(2);
        idle();
        TextView manage = review.findViewById(R.id.title_right);
        assertTrue(shows(review, "管理"));
        tap(manage);
        tap(manage);
        assertEquals("请选择视频", toast());
        tap(list(review, 2).getChildAt(0).findViewById(R.id.liner));
        tap(manage);
        waitToast("删除成功");
        assertNull(server.video("萌宠现场 69"));
        waitFor(() -> !shows(review, "萌宠现场 69"));
        assertEquals("管理", manage.getText().toString());
    }

    @Test
    public void refreshDropsTheSelectedRejectedVideo() throws Exception {
        hostLogin("13800000001", "111111");
        MyPersonaPageActivity review = myUploads(toMain());
        waitShows(review, "萌宠现场 69");
        ((ViewPager) review.findViewById(R.id.viewpager)).setCurrentItem(2);
        idle();
        TextView manage = review.findViewById(R.id.title_right);
        tap(manage);
        tap(list(review, 2).getChildAt(0).findViewById(R.id.liner));
        server.review(69, null); // approved meanwhile, so the refreshed list is empty
        View rejected = review.getSupportFragmentManager().getFragments().get(2).getView();
        ((SmartRefreshLayout) rejected.findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor(() -> !shows(review, "萌宠现场 69"));
        tap(manage);
        assertEquals("请选择视频", toast());
    }
}
