/*
 * Robolectric tests that drive the app's "mine" area with taps, the way a user would: watch
 * history, collection, the user's own comments, downloads and local videos, invite, help centre
 * and feedback. Each test starts from the main screen. It opens its screen from the mine tab or
 * starts it directly, then waits with waitFor for rows loaded in the background. It then checks
 * the shown texts, toasts, started intents and what the server recorded. Storage stats are
 * registered before every test so that the downloads screen's memory line is fixed. The download
 * and local-video tests also write files into the folders the app reads and register a MediaStore
 * provider that lists them.
 */
package com.valrebex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.valrebex.app.base.MainActivity;
import com.valrebex.app.dialog.HelpCenterDialog;
import com.valrebex.app.mode.CacheInfo;
import com.valrebex.app.utils.ListDataSaveUtils;
import com.valrebex.app.utils.Utils;
import com.valrebex.app.view.chatMsg.MeServiceActivity;
import com.valrebex.app.view.fragment.CommentFragment;
import com.valrebex.app.view.fragment.MyCollectFragment;
import com.valrebex.app.view.fragment.WatchRecordFragment;
import com.valrebex.app.view.homepage.VideoPlayerActivity;
import com.valrebex.app.view.mineview.FeedbackActivity;
import com.valrebex.app.view.mineview.LocalVideoPlayerActivity;
import com.valrebex.app.view.mineview.PersonaPageActivity;
import com.valrebex.app.view.mineview.WatchListActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/** History, collection, my comments, downloads, local videos, invite, help and feedback. */
public class MineListsJobsTest extends AppHost {

    /** The phone's storage: 4 MB, a quarter of it free. */
    @Before
    public void storage() {
        // Arguments are path, block count, free blocks and available blocks; with Robolectric's
        // 4096-byte block this is 4,096,000 bytes in all and 1,024,000 bytes free, which the
        // downloads screen shows as 1000.00KB free.
        ShadowStatFs.registerStats(new File("/"), 1000, 250, 250);
    }

    @Test
    public void watchHistoryListsWhatWasWatchedNewestFirstWithItsAd() throws Exception {
        MainActivity main = loginToMain();
        watchFirstHomeVideo(main);
        // Expected rows for this account, newest first; the watched home video is moved to the
        // front, and if it was not there the remove does nothing and the list grows by one.
        List<String> history = new ArrayList<>(Arrays.asList("搞笑教学 6", "搞笑挑战 3", "搞笑第一次尝试 1"));
        history.remove(text(main, R.id.video_title1));
        history.add(0, text(main, R.id.video_title1));
        Activity merge = openFromMine(main, R.id.watch_list);
        RecyclerView list = list(merge, WatchRecordFragment.class);
        // Rows arrive in the background, so the test waits for exactly the expected row count
        // before comparing titles in screen order.
        waitFor(() -> list.getChildCount() == history.size());
        assertEquals(history, titles(list));
        // The ad sits in the first row; its click is counted by the server, so the count is polled
        // rather than read once.
        tap(list.getChildAt(0).findViewById(R.id.ad));
        waitFor(() -> server.adClickCount() == 1);
        // The last row is the oldest entry and is expected to open video 1 through the videoInfoId
        // extra.
        tap(list.getChildAt(list.getChildCount() - 1).findViewById(R.id.rl_video));
        assertEquals(1, nextIntent().getIntExtra("videoInfoId", 0));
    }

    @Test
    public void olderWatchListShowsHistoryAndItsAdWhenTheHostOpensIt() throws Exception {
        loginToMain();
        // Started directly after login instead of from the mine tab; it shows the same three
        // history rows in a ListView.
        Activity screen = start(WatchListActivity.class);
        ListView list = screen.findViewById(R.id.list_view);
        waitFor(() -> list.getChildCount() == 3);
        // containsAll only checks that the texts appear somewhere in the rows, not their order;
        // the play count is part of a row's texts.
        assertTrue(texts(list).containsAll(Arrays.asList("搞笑教学 6", "搞笑挑战 3", "搞笑第一次尝试 1", "2534次播放")));
        tap(list.getChildAt(0).findViewById(R.id.ad));
        waitFor(() -> server.adClickCount() == 1);
        // Row 2 is the third and oldest row, opened from its go_video button.
        tap(list.getChildAt(2).findViewById(R.id.go_video));
        assertEquals(1, nextIntent().getIntExtra("videoInfoId", 0));
    }

    @Test
    public void collectionDeletesTheCheckedVideosOnly() throws Exception {
        Activity merge = openFromMine(loginToMain(), R.id.my_collect);
        RecyclerView list = list(merge, MyCollectFragment.class);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals(Arrays.asList("搞笑日记 4", "搞笑合集 2"), titles(list));
        // Manage mode has to be on before delete; with nothing marked, delete only raises the
        // toast and both rows stay.
        tap(merge.findViewById(R.id.tv_manage));
        tap(merge.findViewById(R.id.tv_delete));
        assertEquals("请先选中要删除内容", ShadowToast.getTextOfLatestToast());
        // In manage mode a tap on the row marks it; deleting then leaves only the second item.
        tap(list.getChildAt(0).findViewById(R.id.rl_video));
        tap(merge.findViewById(R.id.tv_delete));
        // The toast and the row count are awaited together because the row disappears some time
        // after the tap.
        waitFor(() -> "删除完成".equals(ShadowToast.getTextOfLatestToast()) && list.getChildCount() == 1);
        assertEquals(Arrays.asList("搞笑合集 2"), titles(list));
        // Once the delete is done, the bottom delete bar is hidden.
        assertEquals(View.GONE, merge.findViewById(R.id.ll_bottom).getVisibility());
    }

    @Test
    public void myCommentsShowTheVideoAndLeadToItAndItsAuthor() throws Exception {
        Activity merge = openFromMine(loginToMain(), R.id.rl_comment);
        RecyclerView list = list(merge, CommentFragment.class);
        waitFor(() -> list.getChildCount() == 2);
        View row = list.getChildAt(0);
        // First row: commenter nickname, comment text, and the video name prefixed with the author
        // as @Lily:.
        assertEquals(Arrays.asList("小月", "第一次看到这么有意思的", "@Lily:搞笑合集 2"),
                Arrays.asList(text(row, R.id.tv_nickname), text(row, R.id.tv_comment_content), text(row, R.id.tv_video_name)));
        tap(list.getChildAt(1).findViewById(R.id.iv_comment_picture));
        assertEquals(1, nextIntent().getIntExtra("videoInfoId", 0));
        TextView link = row.findViewById(R.id.tv_video_name);
        // getSpans(0, 1) takes the spans covering the first character, the @-name part; clicking
        // it is expected to open the author's PersonaPageActivity.
        ClickableSpan[] spans = ((Spanned) link.getText()).getSpans(0, 1, ClickableSpan.class);
        spans[0].onClick(link);
        Intent author = nextIntent();
        assertEquals(PersonaPageActivity.class.getName(), author.getComponent().getClassName());
    }

    @Test
    public void downloadsShowStorageFilesAndLocalCountAndDeleteTheSelected() throws Exception {
        // One video goes in each of the app's two download folders, with a text file beside them;
        // 3000 and 5000 bytes show as 2.93KB and 4.88KB (bytes / 1024, two decimals), and the .txt
        // file is not listed.
        File fresh = write(new File(Utils.getNewDownloadFile(app), "海边.mp4"), 3000);
        File old = write(new File(Utils.getDownloadFile(app), "旧视频.mkv"), 5000);
        File note = write(new File(Utils.getDownloadFile(app), "说明.txt"), 10);
        // The three MediaStore rows drive the local-video count; the 0.5 s row is not counted,
        // giving 2个视频.
        mediaStore();
        Activity cache = openFromMine(loginToMain(), R.id.rl_liner_cache);
        List<String> shown = texts(cache.findViewById(R.id.list_view_cache));
        assertTrue(shown.containsAll(Arrays.asList("海边.mp4", "2.93KB", "旧视频.mkv", "4.88KB")));
        assertFalse(shown.contains("说明.txt"));
        // Used space is 750 of 1000 blocks × 4096 = 3,072,000 bytes, shown as 2.93MB; 1,024,000
        // free bytes show as 1000.00KB; 750/1000 gives progress 75.
        assertEquals("已缓存2.93MB,剩余1000.00KB可用", text(cache, R.id.text_memory));
        assertEquals(75, ((ProgressBar) cache.findViewById(R.id.progressbar)).getProgress());
        assertEquals("2个视频", text(cache, R.id.local_num));
        // title_right enters edit mode and check_text marks the listed files; delete then removes
        // both video files, keeps the text file and empties the list.
        tap(cache.findViewById(R.id.title_right));
        tap(cache.findViewById(R.id.check_text));
        tap(cache.findViewById(R.id.delete_text));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(fresh.exists() || old.exists());
        assertTrue(note.exists());
        assertEquals(0, ((ListView) cache.findViewById(R.id.list_view_cache)).getAdapter().getCount());
    }

    @Test
    public void downloadInProgressPausesResumesAndLandsInTheFinishedList() throws Exception {
        // Limits the server's media transfer rate so that the download is still running when the
        // test opens the cache screen and pauses it.
        server.setMediaRate(8 * 1024);
        MainActivity main = loginToMain();
        VideoPlayerActivity player = watchFirstHomeVideo(main);
        tap(player.findViewById(R.id.cache_video));
        // Tapping cache on the player stores one CacheInfo entry; its id and path are used to ask
        // FileDownloader for the status, and the cache screen is opened only once the status is
        // progress.
        waitFor(() -> ListDataSaveUtils.getList(app).size() == 1);
        CacheInfo entry = ListDataSaveUtils.getList(app).values().iterator().next();
        waitFor(() -> FileDownloader.getImpl().getStatus(entry.getId(), entry.getPath()) == FileDownloadStatus.progress);
        Activity cache = openFromMine(main, R.id.rl_liner_cache);
        RecyclerView caching = cache.findViewById(R.id.list_view_caching);
        View row = caching.getChildAt(0);
        // The download is named after the video's title plus .mp4.
        String file = text(main, R.id.video_title1) + ".mp4";
        assertTrue(texts(row).containsAll(Arrays.asList(file, "缓存中")));
        // While running, the type field shows a speed ending in /s.
        waitFor(() -> text(row, R.id.type).endsWith("/s"));
        tap(row.findViewById(R.id.liner));
        // A tap on the row pauses it: type turns to 已暂停 and total ends with the full size,
        // 64.00KB.
        waitFor(() -> text(row, R.id.type).equals("已暂停") && text(row, R.id.total).endsWith("/64.00KB"));
        tap(row.findViewById(R.id.liner));
        // A second tap resumes; after the finish toast, the row leaves the caching list and the
        // file appears in the finished list with its size.
        waitToast("下载完成");
        assertEquals(0, caching.getAdapter().getItemCount());
        assertTrue(texts(cache.findViewById(R.id.list_view_cache)).containsAll(Arrays.asList(file, "64.00KB")));
        int videoId = player.getIntent().getIntExtra("videoInfoId", 0);
        // The saved download map keys the file name to the played video's cover path,
        // /media/img/cover<id>.png.
        assertEquals("/media/img/cover" + videoId + ".png", ListDataSaveUtils.getDownLoadUrl(app).get(file));
        // The server is told that the download ended, as the entry's download id followed by :Y.
        waitFor(() -> server.downloadEnds().contains(entry.getDownLoadId() + ":Y"));
    }

    @Test
    public void localVideoPlaysTheChosenFile() throws Exception {
        File[] files = mediaStore();
        Activity cache = openFromMine(loginToMain(), R.id.rl_liner_cache);
        tap(cache.findViewById(R.id.local_video));
        Activity local = next();
        ListView list = local.findViewById(R.id.list_view);
        // Only the two longer videos are listed, in provider row order; 短.mp4, at 500 ms, is left
        // out.
        assertEquals(Arrays.asList("旅行.mp4", "猫咪.mp4"), Arrays.asList(
                text(list.getChildAt(0), R.id.title), text(list.getChildAt(1), R.id.title)));
        // performItemClick with position 1 and id 1 picks the second row; the opened player shows
        // the file name as its title once playing.
        list.performItemClick(list.getChildAt(1), 1, 1);
        LocalVideoPlayerActivity player = next();
        GSYBaseVideoPlayer video = player.findViewById(R.id.detail_player);
        waitFor(() -> video.getCurrentState() == GSYBaseVideoPlayer.CURRENT_STATE_PLAYING);
        assertEquals("猫咪.mp4", video.getTitleTextView().getText().toString());
        // Once the file is gone from disk, the same click is expected to toast 文件不存在.
        assertTrue(files[1].delete());
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("文件不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void inviteShowsTheQrCodeOfTheInviteLinkAndSharesIt() throws Exception {
        // Reached through toMain rather than loginToMain; the expected link is the server URL plus
        // the invite code saved under INVITE_CODE.
        Activity invite = openFromMine(toMain(), R.id.text_popularize);
        String link = server.url() + "/invite?code=" + ListDataSaveUtils.getLocalUrl(app, "INVITE_CODE");
        // The QR image must decode to exactly that link.
        assertEquals(link, decodeQr(((ImageView) invite.findViewById(R.id.image_view)).getDrawable()));
        // save_album copies the link to the clipboard and starts a chooser; the started intent
        // carries an ACTION_SEND intent in EXTRA_INTENT, whose EXTRA_STREAM file must not be
        // empty.
        tap(invite.findViewById(R.id.save_album));
        assertEquals("复制成功,赶快去分享吧", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clip.getPrimaryClip().getItemAt(0).getText().toString());
        Intent share = nextIntent().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length() > 0);
    }

    @Test
    public void helpCentreAnswersAndKeepsTheVote() throws Exception {
        MainActivity main = toMain();
        Activity help = openFromMine(main, R.id.rl_help);
        // Questions load in the background; the screen counts as ready once a known question text
        // appears.
        waitFor(() -> texts(help.getWindow().getDecorView()).contains("忘记密码怎么办？"));
        List<String> tabs = Arrays.asList("账号问题", "Y币问题", "上传问题");
        assertTrue(texts(help.getWindow().getDecorView()).containsAll(tabs));
        for (String tab : tabs) assertTrue(tab, readable((TextView) byText(help.findViewById(R.id.tabs), tab)));
        RecyclerView questions = help.findViewById(R.id.recycler_list);
        // Row 1 is the forgotten-password question; tapping it opens a HelpCenterDialog with its
        // answer.
        tap(questions.getChildAt(1).findViewById(R.id.question_text));
        Dialog dialog = dialog(HelpCenterDialog.class);
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("在登录页点击忘记密码，通过短信验证码重置。"));
        TextView useful = dialog.findViewById(R.id.fabulous), useless = dialog.findViewById(R.id.trample);
        // A tap on useful sets dianzanhou; a tap on useless then sets caihong and puts useful back
        // to dianzan, so one vote replaces the other.
        tap(useful);
        waitFor(() -> icon(useful) == R.mipmap.dianzanhou);
        tap(useless);
        waitFor(() -> icon(useless) == R.mipmap.caihong && icon(useful) == R.mipmap.dianzan);
        tap(dialog.findViewById(R.id.close));
        // The same dialog views are read after reopening: cai for question 0, then caihong again
        // for question 1, so each question keeps its own vote.
        tap(questions.getChildAt(0).findViewById(R.id.question_text));
        waitFor(() -> icon(useless) == R.mipmap.cai);
        tap(questions.getChildAt(1).findViewById(R.id.question_text));
        waitFor(() -> icon(useless) == R.mipmap.caihong);
        // The feedback entry leads to MeServiceActivity.
        tap(help.findViewById(R.id.rl_feedback));
        assertEquals(MeServiceActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void feedbackNeedsTypeAndTextThenSendsThemWithThePictures() throws Exception {
        toMain();
        FeedbackActivity form = start(FeedbackActivity.class);
        RecyclerView types = form.findViewById(R.id.rlv_answer_type), pictures = form.findViewById(R.id.rlv_picture);
        // The three question types load in the background.
        waitFor(() -> types.getChildCount() == 3);
        assertEquals(Arrays.asList("功能建议", "播放问题", "其他"), texts(types));
        ((EditText) form.findViewById(R.id.et_content)).setText("播放时没有声音");
        // With text entered but no type chosen, submitting is refused with this toast.
        tap(form.findViewById(R.id.tv_submit_feedback));
        assertEquals("请选择问题类型或填写反馈意见", ShadowToast.getTextOfLatestToast());
        // The second type (index 1) is chosen; it is sent as 2 at the start of the feedback
        // string.
        tap(types.getChildAt(1));
        // Adding one picture sets the counter to 1/5 and the adapter to two items, one more than
        // the pictures.
        tap(pictures.getChildAt(0));
        assertEquals("1/5", text(form, R.id.tv_picture_num));
        assertEquals(2, pictures.getAdapter().getItemCount());
        tap(pictures.getChildAt(1));
        tap(pictures.getChildAt(2));
        // Three pictures give four items.
        assertEquals(4, pictures.getAdapter().getItemCount());
        // A long press marks a picture for delete; pressed again before the grid is laid out anew, a row has no position yet.
        assertFalse(pictures.getChildAt(0).performLongClick());
        idle();
        // The delete mark on the first row removes that picture, leaving two pictures and three
        // items.
        pictures.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        pictures.getChildAt(0).performLongClick();
        idle();
        assertEquals(3, pictures.getAdapter().getItemCount());
        tap(form.findViewById(R.id.tv_submit_feedback));
        waitToast("反馈意见提交成功");
        // A successful submit shows the toast and finishes the form.
        assertTrue(form.isFinishing());
        String sent = server.feedbacks().get(0);
        assertTrue(sent.startsWith("2:播放时没有声音:/media/img/"));
        // The sent string is type:text:images, with the image paths comma-separated after the last
        // colon; each path must have a non-empty upload on the server.
        String[] images = sent.substring(sent.lastIndexOf(':') + 1).split(",");
        assertEquals(2, images.length);
        for (String image : images) assertTrue(server.upload(image).length > 0);
    }

    // ---- the user's way in ----

    /** Logs in as 13800000001 (history 1, 3, 6; collection 2, 4; two comments) with a user's taps. */
    private MainActivity loginToMain() throws Exception {
        return login("13800000001", "111111");
    }

    private VideoPlayerActivity watchFirstHomeVideo(MainActivity main) throws Exception {
        tap(main.findViewById(R.id.home_page));
        // The home tab fills in the background, so the tap waits for a non-empty first title; the
        // single watch log makes sure the watch is recorded before any history is read.
        waitFor(() -> main.findViewById(R.id.video_title1) != null && text(main, R.id.video_title1).length() > 0);
        tap(main.findViewById(R.id.preview_img1));
        VideoPlayerActivity player = next();
        waitFor(() -> server.watchLogs().size() == 1);
        return player;
    }

    private Activity openFromMine(MainActivity main, int id) throws Exception {
        // Each entry is reached by switching to the mine tab first and then tapping the entry;
        // next() returns the activity that tap starts.
        tap(main.findViewById(R.id.mine));
        tap(main.findViewById(id));
        return next();
    }

    // ---- what the user sees ----

    private static RecyclerView list(Activity merge, Class<? extends Fragment> page) {
        // All three list fragments (history, collection and comments) use the same RecyclerView
        // id.
        return fragmentView(merge, page).findViewById(R.id.rlv_watch_record);
    }

    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Only rows currently laid out are read, in screen order.
        for (int i = 0; i < list.getChildCount(); i++) out.add(text(list.getChildAt(i), R.id.video_title));
        return out;
    }

    private static int icon(TextView view) {
        // Index 0 of getCompoundDrawables is the left drawable; Robolectric's shadow gives the
        // resource id it was created from, and 0 is returned when there is no drawable.
        Drawable d = view.getCompoundDrawables()[0];
        return d == null ? 0 : shadowOf(d).getCreatedFromResId();
    }

    private static String decodeQr(Drawable drawable) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // getPixels fills ARGB values row by row with a stride equal to the width, which
        // RGBLuminanceSource turns into luminance.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // a plain bitmap with a 1-module margin: read as a pure code, which the finder-pattern search fails on for a few contents
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    // ---- the phone's part: files in the folders the app reads, and the MediaStore rows ----

    private static File write(File file, int size) throws Exception {
        // Parent folders are created so any target folder works; the content is size zero bytes,
        // since only the file size matters.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[size]);
        return file;
    }

    /** Three videos on the phone in MediaStore; the 0.5 s one is not a video the app lists. */
    private File[] mediaStore() throws Exception {
        // The three files go into the public DCIM folder, with sizes equal to those in their rows.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File[] files = {write(new File(dir, "旅行.mp4"), 4000), write(new File(dir, "猫咪.mp4"), 6000), write(new File(dir, "短.mp4"), 100)};
        // Each row holds id, title, path, duration in milliseconds and size in bytes; the provider
        // reads this static field, so it must be set before the provider is created.
        MediaRows.rows = new Object[][]{{1, "旅行.mp4", files[0].getPath(), 65000, 4000}, {2, "猫咪.mp4", files[1].getPath(), 12000, 6000},
                {3, "短.mp4", files[2].getPath(), 500, 100}};
        // Registers the provider under the MediaStore authority, so the app's media queries reach
        // these rows.
        Robolectric.buildContentProvider(MediaRows.class).create(MediaStore.AUTHORITY);
        return files;
    }

    /** The phone's media index: the video rows MediaStore holds. */
    public static class MediaRows extends ContentProvider {
        /**
         * Static so that mediaStore() can fill it while Robolectric builds the provider instance.
         */
        static Object[][] rows;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.ALBUM, MediaStore.Video.Media.ARTIST,
                    MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.MIME_TYPE});
            // Every row is returned whatever the uri, projection, selection or sort; album and
            // artist are empty, display name repeats the title, and the MIME type is video/mp4.
            for (Object[] r : rows) c.addRow(new Object[]{r[0], r[1], r[2], r[3], r[4], "", "", r[1], "video/mp4"});
            return c;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "video/mp4";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Nothing is stored: insert returns no uri, and delete and update report 0 rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
