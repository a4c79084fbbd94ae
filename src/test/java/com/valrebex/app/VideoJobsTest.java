/*
 * Robolectric tests of the video page, run against the fake backend reached through server: each
 * test opens the main screen, taps a feed card, then checks the page, the player and what the
 * backend recorded. tapVideo fills the shared controller and screen fields from the intent the tap
 * queued, and every helper that reads the page relies on it having run first. When the page asks
 * for another video, reload passes that intent to the same controller, so screen keeps pointing at
 * one activity. Checks that depend on answers from the backend poll with waitFor instead of
 * asserting at once.
 */
package com.valrebex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valrebex.app.dialog.RewardDialog;
import com.valrebex.app.utils.Constant;
import com.valrebex.app.utils.ListDataSaveUtils;
import com.valrebex.app.utils.Utils;
import com.valrebex.app.video.ControlVideo;
import com.valrebex.app.view.homepage.MoreVideoActivity;
import com.valrebex.app.view.homepage.VideoPlayerActivity;
import com.valrebex.app.view.mineview.LoginActivity;
import com.valrebex.app.view.mineview.PersonaPageActivity;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.io.File;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The video page, opened by tapping a video on the home feed. */
public class VideoJobsTest extends AppHost {
    /**
     * Set by tapVideo each time a page opens and left unchanged by reload; the helpers below all
     * read screen, so a test must call tapVideo before using them.
     */
    private ActivityController<VideoPlayerActivity> controller;
    private VideoPlayerActivity screen;

    @Test
    public void watchVideo() throws Exception {
        tapVideo(toMain(), "搞笑第一次尝试 1");
        assertTrue(texts(screen.getWindow().getDecorView()).containsAll(Arrays.asList(
                "搞笑第一次尝试 1", "搞笑", "2939次播放", "阿星", "街头", "2个", "0次", "相关推荐", "搞笑现场 5")));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ad).getVisibility());
        assertPlaying("/media/video/1.mp4");
        // The server keeps one entry per watched video, the video's id, while it plays.
        assertEquals(Arrays.asList("1"), server.watchLogs());

        // Each tap on 下一个, 上一个 or a related title asks for another video with a new intent, which
        // reload hands to the open page.
        tapText(screen.findViewById(R.id.detail_player), "下一个");
        reload();
        assertEquals("搞笑合集 2", text(R.id.title_view));
        assertPlaying("/media/video/2.mp4");
        tapText(screen.findViewById(R.id.recycler_list), "搞笑现场 5");
        reload();
        assertEquals("搞笑现场 5", text(R.id.title_view));
        tapText(screen.findViewById(R.id.detail_player), "上一个");
        reload();
        assertEquals("搞笑日记 4", text(R.id.title_view));
        // The path runs 1, next to 2, related 5, then previous to 4: each video left behind gains
        // ' ended' on its entry, while 4, still playing, has no suffix.
        assertEquals(Arrays.asList("1 ended", "2 ended", "5 ended", "4"), server.watchLogs());

        click(R.id.back);
        assertTrue(screen.isFinishing());
        // The end of video 4 is sent only as the page finishes, so the fourth entry is polled
        // instead of asserted at once.
        waitFor(() -> server.watchLogs().get(3).equals("4 ended"));
    }

    /** watchBegin charges the video's price; without enough coins the player gives way to the cost (msg). */
    @Test
    public void watchCostsCoins() throws Exception {
        toMain();
        Activity home = hostLogin("13800000003", "333333");
        waitFor(() -> server.balance("1003") == 10); // 5 and the day's sign-in
        tapVideo(home, "搞笑挑战 3");
        // Video 3 costs 10 coins, so the balance goes from 10 to 0 as watching begins.
        waitToast("本次观看消耗10个Y币");
        assertPlaying("/media/video/3.mp4");
        assertEquals(0, server.balance("1003"));
        // Caching costs another 10, which the empty balance can't pay, so it is refused with the
        // price in the toast.
        click(R.id.cache_video);
        waitToast("需消耗10个Y币,Y币不足");

        click(R.id.back);
        tapVideo(home, "搞笑教学 6");
        // With 0 coins video 6 can't start: the price text takes the player's place, and the
        // player is hidden.
        waitFor(() -> text(R.id.integral).equals("挖矿需要消耗10个Y币,当前账户Y币不足"));
        assertEquals(View.GONE, screen.findViewById(R.id.detail_player).getVisibility());
        // Only video 3 left an entry in the log; video 6 added none.
        assertEquals(Arrays.asList("3 ended"), server.watchLogs());
    }

    @Test
    public void react() throws Exception {
        Activity home = toMain();
        // The guest account the app holds before any login; follows and balances are checked
        // against its id.
        String guest = ListDataSaveUtils.getSingleValue(Constant.CUSTOMERID);
        tapVideo(home, "搞笑第一次尝试 1");
        // Liking raises the count from 2 to 3, and tapping the count again takes it back to 2.
        click(R.id.fabulous);
        waitFor(() -> text(R.id.fabulous_text).equals("3个"));
        click(R.id.fabulous_text);
        waitFor(() -> text(R.id.fabulous_text).equals("2个"));
        click(R.id.collect);
        waitFor(() -> text(R.id.collect_text).equals("1次"));
        click(R.id.follow);
        waitFor(() -> icon(R.id.follow) == R.mipmap.yiguanzghu);
        assertTrue(server.follows(guest, "1002"));
        click(R.id.back); // opened again, the page shows the states kept by the backend
        tapVideo(home, "搞笑第一次尝试 1");
        waitFor(() -> icon(R.id.collect) == R.mipmap.yishoucang && icon(R.id.follow) == R.mipmap.yiguanzghu);
        // The like was taken back, so on reopening only collect and follow come back set.
        assertEquals(R.mipmap.dianzan, icon(R.id.fabulous));
        assertEquals("1次", text(R.id.collect_text));

        long before = server.balance(guest);
        // Typing 1 is refused under the 2-coin minimum; the grid's first cell then sends 10,
        // taking the author 1002 from 300 to 310 and the guest down by 10.
        click(R.id.reward_text);
        View dialog = dialog(RewardDialog.class).getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.edit_reward)).setText("1");
        dialog.findViewById(R.id.reward_text).performClick();
        assertEquals("最低2Y币", ShadowToast.getTextOfLatestToast());
        GridView grid = dialog.findViewById(R.id.gridView);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        dialog.findViewById(R.id.reward_text).performClick();
        waitToast("打赏成功");
        assertEquals(before - 10, server.balance(guest));
        assertEquals(310, server.balance("1002"));
        click(R.id.reward_text);
        // The earlier dialog view is read again, so this relies on the page showing the same
        // RewardDialog a second time; typing 5 takes the author from 310 to 315.
        EditText typed = dialog.findViewById(R.id.edit_reward);
        typed.setText("5");
        dialog.findViewById(R.id.reward_text).performClick();
        waitFor(() -> typed.length() == 0); // the answer came: the box is cleared and the toast shown
        assertEquals(315, server.balance("1002"));

        click(R.id.copy_link);
        // The copied text must be the share link built from the stored invite code.
        assertEquals(Utils.getLink(ListDataSaveUtils.getInviteCode(app)),
                ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(screen.getString(R.string.copy_success), ShadowToast.getTextOfLatestToast());
        tapText(screen.findViewById(R.id.recycler_tag), "街头");
        // Tapping the tag 街头 opens MoreVideoActivity with the tag's id 3.
        Intent tag = nextIntent();
        assertEquals(MoreVideoActivity.class.getName(), tag.getComponent().getClassName());
        assertEquals("3", tag.getStringExtra("videoTagId"));
        click(R.id.more_video);
        assertEquals(MoreVideoActivity.class.getName(), nextIntent().getComponent().getClassName());
        click(R.id.head);
        // The avatar opens the author's page with the author's id 1002.
        Intent author = nextIntent();
        assertEquals(PersonaPageActivity.class.getName(), author.getComponent().getClassName());
        assertEquals("1002", author.getStringExtra("id"));
    }

    @Test
    public void comments() throws Exception {
        Activity home = toMain();
        tapVideo(home, "搞笑第一次尝试 1");
        loadComments();
        assertEquals("最新评论(2)", text(R.id.comment_count));
        assertEquals("热门评论(1)", text(R.id.hot_comment_count));
        ListView latest = screen.findViewById(R.id.reviews_view);

        // The short text is refused with a toast; the longer one, holding '&', is accepted, and
        // after reopening the list shows it with the '&' kept.
        send("好看好看");
        assertEquals("据说评论长的，JB都长。", ShadowToast.getTextOfLatestToast());
        send("这个视频真的很好看&很好笑");
        waitToast("评论成功");

        View row = latest.getChildAt(0); // Lily: 拍得真不错，支持一下
        tap(row.findViewById(R.id.comment));
        // The root is shrunk as a shown keyboard would do before the reply hint is read, and
        // keyboard(false) restores it after the reply is sent.
        keyboard(true);
        assertEquals("回复：Lily", ((EditText) screen.findViewById(R.id.edit_comment)).getHint().toString());
        send("谢谢你的支持呀");
        waitToast("回复成功");
        keyboard(false);

        TextView likes = row.findViewById(R.id.fabulousCount), dislikes = row.findViewById(R.id.trampleCount);
        tap(likes);
        waitFor(() -> likes.getText().toString().equals("1"));
        // Disliking after a like moves the vote: likes drop from 1 to 0 as dislikes reach 1.
        tap(dislikes);
        waitFor(() -> dislikes.getText().toString().equals("1") && likes.getText().toString().equals("0"));

        click(R.id.back); // opened again, the page lists what was stored
        tapVideo(home, "搞笑第一次尝试 1");
        loadComments();
        // One comment was added, so the latest count goes from 2 to 3 and the new comment heads
        // the list, pushing Lily's to the second row.
        assertEquals("最新评论(3)", text(R.id.comment_count));
        latest = screen.findViewById(R.id.reviews_view);
        assertTrue(texts(latest.getChildAt(0)).contains("这个视频真的很好看&很好笑"));
        List<String> lily = texts(latest.getChildAt(1));
        // The row ends with its reply count, one from the reply above, followed by the vote
        // numbers set above.
        assertEquals(Arrays.asList("共1条回复 >", "1", "0", "1"), lily.subList(lily.size() - 4, lily.size()));
    }

    /** Latest comments come 5 a page and replies 10 a page; pulling up loads the next page. */
    @Test
    public void commentPaging() throws Exception {
        // Another client adds 6 comments to video 2 and 11 replies to comment 104; with those
        // already stored the totals are 7 and 12, so 7 shows as 5 then 2 more, and 12 as 10 then 2
        // more.
        for (int i = 1; i <= 6; i++) post("videoInfoId=2&content=comment number " + i);
        for (int i = 1; i <= 11; i++) post("videoInfoId=2&customerCommentLogId=104&content=reply number " + i);
        tapVideo(toMain(), "搞笑合集 2");
        loadComments();
        assertEquals("最新评论(7)", text(R.id.comment_count));
        final ListView latest = screen.findViewById(R.id.reviews_view);
        assertEquals(5, latest.getAdapter().getCount());
        pullUp(screen.findViewById(R.id.refreshLayout));
        waitFor(() -> latest.getAdapter().getCount() == 7);

        // The reply link of comment 104 reads 12 and opens the reply list.
        tapText(latest, "共12条回复 >");
        final ListView replies = screen.findViewById(R.id.comment_list);
        waitFor(() -> replies.getAdapter().getCount() == 10);
        assertEquals("相关回复共12条", text(R.id.relevant_count));
        pullUp(screen.findViewById(R.id.comment_layout));
        waitFor(() -> replies.getAdapter().getCount() == 12);
        click(R.id.close_detail); // opened again, the replies start from the first page
        tapText(latest, "共12条回复 >");
        waitFor(() -> replies.getAdapter().getCount() == 10);
    }

    @Test
    public void download() throws Exception {
        Activity home = toMain();
        String guest = ListDataSaveUtils.getSingleValue(Constant.CUSTOMERID);
        tapVideo(home, "搞笑第一次尝试 1");
        long before = server.balance(guest);
        click(R.id.cache_video);
        waitToast("下载完成");
        // The file is named after the video title inside the app's download folder.
        File file = new File(Utils.getNewDownloadFile(app) + "搞笑第一次尝试 1.mp4");
        assertTrue(file.length() > 0);
        assertEquals(before - 10, server.balance(guest));
        // The download's end is reported to the server once, with a ':Y' suffix on its entry.
        waitFor(() -> server.downloadEnds().size() == 1 && server.downloadEnds().get(0).endsWith(":Y"));
        // Once done, nothing is left in the pending list and the cover's path is stored under the
        // file name.
        assertTrue(ListDataSaveUtils.getList(app).isEmpty());
        assertEquals("/media/img/cover1.png", ListDataSaveUtils.getDownLoadUrl(app).get("搞笑第一次尝试 1.mp4"));
    }

    @Test
    public void playbackErrorIsReported() throws Exception {
        tapVideo(toMain(), "搞笑第一次尝试 1");
        ((ControlVideo) screen.findViewById(R.id.detail_player)).onError(-1, 0); // the kernel fails
        assertEquals("未获取到资源", ShadowToast.getTextOfLatestToast());
        // The failure reaches the server as an exception report ending with the video's id 1.
        waitFor(() -> server.exceptionReports().contains("视频播放:视频播放失败:1"));
    }

    // ---- helpers ----

    /** Logs in on LoginActivity as the host opens it, with the taps a user makes; returns the main screen it opens. */
    private Activity hostLogin(String phone, String password) throws Exception {
        signIn(start(LoginActivity.class), phone, password);
        return skipGuide(next());
    }

    /** Taps the home feed's card with this title and opens the video page it asks for. */
    private void tapVideo(final Activity home, final String title) throws Exception {
        waitFor(() -> {
            // The card may be below the fold, so each poll scrolls the feed 200 px further until a
            // view shows the title; the list may not exist yet, hence the null check.
            if (byText(home.getWindow().getDecorView(), title) != null) return true;
            if (home.findViewById(R.id.list_view) != null) home.findViewById(R.id.list_view).scrollBy(0, 200);
            return false;
        });
        tapText(home.getWindow().getDecorView(), title);
        // Robolectric only records the intent a tap starts, so the page is built from that intent
        // and setup takes it through to resumed.
        controller = Robolectric.buildActivity(VideoPlayerActivity.class, nextIntent()).setup();
        screen = controller.get();
        shown();
    }

    /** Another video asked for from the page: the system hands the intent to the same screen. */
    private void reload() throws Exception {
        Intent intent = nextIntent();
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        // newIntent delivers the intent to the running activity instead of creating one, so
        // controller and screen stay the same.
        controller.newIntent(intent);
        shown();
    }

    private void shown() throws Exception {
        // A page counts as loaded once its detail layout is visible.
        waitFor(() -> screen.findViewById(R.id.rl_video_detail).getVisibility() == View.VISIBLE);
    }

    private void assertPlaying(final String path) throws Exception {
        final ControlVideo player = screen.findViewById(R.id.detail_player);
        waitFor(() -> player.getCurrentState() == GSYBaseVideoPlayer.CURRENT_STATE_PLAYING);
        // The address given to the player is read through reflection on GSYBaseVideoPlayer's mUrl
        // field and must be the server's base plus the media path.
        Field url = GSYBaseVideoPlayer.class.getDeclaredField("mUrl");
        url.setAccessible(true);
        assertEquals(server.url() + path, url.get(player));
    }

    /** Scrolls the page down to the "load more" line, which loads the comment lists. */
    private void loadComments() throws Exception {
        // 100000 exceeds the page height, so the scroll reaches the bottom.
        screen.findViewById(R.id.scrollView).scrollTo(0, 100000);
        // The count leaving 最新评论(0) shows the first page of comments has arrived.
        waitFor(() -> !text(R.id.comment_count).equals("最新评论(0)"));
        idle();
    }

    /** Types a comment and sends it from the keyboard. */
    private void send(String s) throws Exception {
        resetTapGuard();
        EditText edit = screen.findViewById(R.id.edit_comment);
        edit.setText(s);
        // 4 is EditorInfo.IME_ACTION_SEND, the send key of the keyboard.
        edit.onEditorAction(4);
        idle();
    }

    /** The soft keyboard shows (the window's content shrinks) or hides. */
    private void keyboard(boolean up) {
        View root = screen.findViewById(R.id.all_evaluate_root_view);
        ViewGroup.LayoutParams lp = root.getLayoutParams();
        // A height of 100 px is the content shrunk with the keyboard up; MATCH_PARENT gives the
        // full height back.
        lp.height = up ? 100 : ViewGroup.LayoutParams.MATCH_PARENT;
        root.setLayoutParams(lp);
        idle();
    }

    /** Scrolls a refresh layout's content to its end and pulls up. */
    private void pullUp(ViewGroup layout) {
        // Each child is scrolled to its end before the gesture, so the drag starts at the bottom
        // of the content.
        for (int i = 0; i < layout.getChildCount(); i++) layout.getChildAt(i).scrollTo(0, 100000);
        idle();
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y 400 and climbs in steps to 100, an upward drag of 300 px; all
        // events share one time stamp.
        int[] ys = {400, 380, 300, 200, 100};
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, ys[0], 0));
        for (int i = 1; i < ys.length; i++) layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, ys[i], 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, ys[ys.length - 1], 0));
        idle();
    }

    /** Another user's phone posts to the backend. */
    private void post(String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/api/video/comment").openConnection();
        c.setDoOutput(true);
        // The identification header names a different client, so these posts come from another
        // user than the app's own.
        c.setRequestProperty("identification", "other-phone");
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        // Only the status is checked; the response body is not read.
        assertEquals(200, c.getResponseCode());
    }

    private void click(int id) throws Exception {
        tap(screen.findViewById(id));
    }

    private String text(int id) {
        return text(screen, id);
    }

    private int icon(int id) {
        // An icon is compared by the resource id that Robolectric's shadow recorded for its
        // drawable, such as R.mipmap.yiguanzghu after a follow.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
