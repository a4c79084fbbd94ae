package com.valrebex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.valrebex.app.base.MainActivity;
import com.valrebex.app.utils.ListDataSaveUtils;
import com.valrebex.app.view.homepage.MoreVideoActivity;
import com.valrebex.app.view.homepage.MyChannelActivity;
import com.valrebex.app.view.searchview.SearchDetailActivity;
import com.valrebex.app.view.searchview.SearchFragment;
import com.valrebex.app.view.selfieview.MoreListActivity;
import com.valrebex.app.view.selfieview.MoreSelfieActivity;
import com.valrebex.app.view.selfieview.NewSelfieFragment;
import com.valrebex.app.view.selfieview.SelfieFragment;
import com.valrebex.app.view.sortview.SortActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Home channels, search, the category filter, more videos and the old selfie pages. */
public class HomeJobsTest extends AppHost {
    /**
     * Kept so a test can pause and resume the main screen while another screen, such as the
     * channel editor, is in front.
     */
    private ActivityController<MainActivity> mainController;

    /** From the start: launch, skip the tag choice, wait for the home feed. */
    private MainActivity home() throws Exception {
        launch();
        // The title's right button skips the tag choice, and the main screen's intent is recorded
        // rather than started.
        tap(next().findViewById(R.id.title_right));
        mainController = Robolectric.buildActivity(MainActivity.class, nextIntent()).setup();
        final MainActivity main = mainController.get();
        // The feed has loaded once the first video title has text.
        waitFor(() -> main.findViewById(R.id.video_title1) != null && text(main, R.id.video_title1).length() > 0);
        return main;
    }

    private void waitText(final View v, final String text) throws Exception {
        waitFor(() -> byText(v, text) != null);
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static View page(MainActivity main, int i) {
        // The view of the pager's fragment at index i, as the adapter returns it. Indexes follow
        // the tab order.
        return ((FragmentStatePagerAdapter) ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter()).getItem(i).getView();
    }

    /** The fragment page the main screen shows. */
    private static View shown(ViewGroup frame) {
        // The first visible child of the frame, or null when none is visible.
        for (int i = 0; i < frame.getChildCount(); i++)
            if (frame.getChildAt(i).getVisibility() == View.VISIBLE) return frame.getChildAt(i);
        return null;
    }

    private Intent started() {
        // Takes the next recorded activity intent, so each call consumes one.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Hosts a fragment that nothing in the app opens in the main screen's frame. */
    private View host(MainActivity main, Fragment f) {
        // Committed with commitNow so the fragment's view exists when this method returns.
        main.getSupportFragmentManager().beginTransaction().add(R.id.frame_layout, f).commitNow();
        return f.getView();
    }

    /** An ad tap opens its page in the browser and reports the click to the server. */
    private void assertAdOpened() throws Exception {
        Intent browser = started();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().startsWith(server.url() + "/ad/"));
        // Waits for a click count of exactly 1, so this check fits only the first ad tap in a
        // test.
        waitFor(() -> server.adClickCount() == 1);
    }

    @Test
    public void homeChannels() throws Exception {
        MainActivity main = home();
        // The default channels in order, which gives 音乐 the pager index 3.
        assertEquals(Arrays.asList("推荐", "热门", "搞笑", "音乐", "美食"), texts(main.findViewById(R.id.tabs)));
        tapText(main.findViewById(R.id.tabs), "音乐");
        waitText(page(main, 3), "音乐日记 20");
        tap(main.findViewById(R.id.screen));
        Intent sort = started();
        assertEquals(SortActivity.class.getName(), sort.getComponent().getClassName());
        // The filter screen gets the current tab's name as its "tab" extra.
        assertEquals("音乐", sort.getStringExtra("tab"));
        waitText(root(start(sort)), "音乐日记 20");
        tap(main.findViewById(R.id.my_liner));
        // The search bar opens search with an empty key.
        assertEquals("", started().getStringExtra("key"));
        tap(main.findViewById(R.id.channel));
        assertEquals(MyChannelActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void recommendFeed() throws Exception {
        MainActivity main = home();
        final RecyclerView list = main.findViewById(R.id.list_view);
        // Twelve items on the first page.
        assertEquals(12, list.getAdapter().getItemCount());
        list.scrollBy(0, 100000);
        // The first scroll to the end loads one more item, making 13.
        waitFor(() -> list.getAdapter().getItemCount() == 13);
        idle();
        list.scrollBy(0, 100000);
        idle();
        // The second scroll finds nothing more and shows the end footer.
        waitText(list, "没有更多了");
        tapText(list, "月亮会员");
        assertAdOpened();
        View top = main.findViewById(R.id.image_refresh);
        // The back-to-top button shows once the list has scrolled.
        assertEquals(View.VISIBLE, top.getVisibility());
        tap(top);
        // Tapping it reloads the first page, back to 12 items, and hides the button.
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(View.GONE, top.getVisibility());
    }

    @Test
    public void hotAndChannelLists() throws Exception {
        MainActivity main = home();
        tapText(main.findViewById(R.id.tabs), "热门");
        final RecyclerView hot = page(main, 1).findViewById(R.id.list_view);
        waitText(hot, "游戏现场 53");
        // The hot list loads 21 items in one go.
        assertEquals(21, hot.getAdapter().getItemCount());
        hot.scrollToPosition(3);
        idle();
        // Position 3 in the hot list is an ad row, and it must be laid out before its view can be
        // found.
        tap(hot.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.ad));
        assertAdOpened();
        tapText(main.findViewById(R.id.tabs), "搞笑");
        final RecyclerView channel = page(main, 2).findViewById(R.id.list_view);
        waitFor(() -> channel.getAdapter().getItemCount() == 10);
        idle();
        // The first row of a channel list carries a visible ad.
        assertEquals(View.VISIBLE, channel.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ad).getVisibility());
        channel.scrollBy(0, 100000);
        // Paging takes the channel list from 10 to 16. The next scroll then reaches the end
        // footer.
        waitFor(() -> channel.getAdapter().getItemCount() == 16);
        idle();
        channel.scrollBy(0, 100000);
        waitText(channel, "没有更多了");
    }

    @Test
    public void editChannels() throws Exception {
        MainActivity main = home();
        tap(main.findViewById(R.id.channel));
        // The editor is in front, so the main screen is paused and later resumed, and the resume
        // re-reads the channels.
        mainController.pause();
        Activity edit = next();
        GridView recommend = edit.findViewById(R.id.recommend_grid);
        // Adds the first recommended channel, which appends 旅行: 推荐 热门 搞笑 音乐 美食 旅行.
        recommend.performItemClick(recommend.getChildAt(0), 0, 0);
        idle();
        tapText(root(edit), "编辑");
        idle();
        GridView mine = edit.findViewById(R.id.handy_grid_view);
        // Index 1 (热门) has no delete button in edit mode.
        assertEquals(View.GONE, mine.getChildAt(1).findViewById(R.id.delete).getVisibility());
        // Deleting index 3 (音乐) leaves 推荐 热门 搞笑 美食 旅行.
        tap(mine.getChildAt(3).findViewById(R.id.delete));
        idle();
        // Dragging index 2 (搞笑) onto index 4 gives 推荐 热门 美食 旅行 搞笑, which "done" then stores.
        drag(mine, 2, 4);
        tapText(root(edit), "完成");
        assertEquals(Arrays.asList("推荐", "热门", "美食", "旅行", "搞笑"), ListDataSaveUtils.getChannelString(app));
        // The deleted 音乐 goes back to the recommendations with a "+" mark.
        assertTrue(texts(recommend).contains("+音乐"));
        tap(edit.findViewById(R.id.close));
        mainController.resume();
        idle();
        assertEquals(Arrays.asList("推荐", "热门", "美食", "旅行", "搞笑"), texts(main.findViewById(R.id.tabs)));
        tapText(main.findViewById(R.id.tabs), "旅行");
        // 旅行 is now at pager index 3.
        waitText(page(main, 3), "旅行第一次尝试 17");
    }

    private void drag(GridView grid, int from, int to) {
        View a = grid.getChildAt(from), b = grid.getChildAt(to);
        // The centres of the source and target cells in the grid's coordinates.
        float ax = a.getLeft() + a.getWidth() / 2f, ay = a.getTop() + a.getHeight() / 2f;
        float bx = b.getLeft() + b.getWidth() / 2f, by = b.getTop() + b.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down on the source, a move to halfway, a move onto the target, and up, 50 ms apart, as a
        // finger drags.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, ax, ay, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (ax + bx) / 2, (ay + by) / 2, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, bx, by, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, bx, by, 0));
        idle();
    }

    /** Scrolls the list to its end and pulls it further up, as a user does to load more. */
    private void pullUp(ViewGroup refresh) {
        ((ViewGroup) refresh.getChildAt(0)).scrollTo(0, 100000);
        // Starts 10 px above the bottom and moves up 100 px per step over five steps, 500 px in
        // all.
        float x = refresh.getWidth() / 2f, y = refresh.getHeight() - 10;
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int k = 1; k <= 5; k++)
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * k, MotionEvent.ACTION_MOVE, x, y - 100 * k, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - 500, 0));
        idle();
    }

    /** From home's search bar: a search, paging, another order and a time window. */
    @Test
    public void searchVideos() throws Exception {
        MainActivity main = home();
        tap(main.findViewById(R.id.my_liner));
        final SearchDetailActivity search = next();
        // The empty key matches all 64 videos.
        waitText(root(search), "共64个相关视频");
        TextView key = search.findViewById(R.id.edit_text);
        key.setText("搞笑");
        // Down and up are both sent, as a real Enter press sends them.
        key.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)); // Enter searches once
        key.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // The key 搞笑 matches 16 videos.
        waitText(root(search), "共16个相关视频");
        final ListView list = search.findViewById(R.id.list_view);
        idle();
        // The first page holds 8 of the 16.
        assertEquals(8, list.getAdapter().getCount());
        assertEquals("搞笑现场 5", text(list.getChildAt(0), R.id.video_title));
        pullUp(search.findViewById(R.id.refreshLayout));
        // Pulling up loads the second page, 8 + 8 = 16, and then the end footer.
        waitFor(() -> list.getAdapter().getCount() == 16);
        waitText(root(search), "没有更多了");
        tapText(search.findViewById(R.id.tabs), "按时长");
        // Changing the order reloads from the first page, 8 items, with a different first title.
        waitFor(() -> list.getAdapter().getCount() == 8);
        idle();
        assertEquals("搞笑精彩瞬间 8", text(list.getChildAt(0), R.id.video_title));
        tap(search.findViewById(R.id.rela_tab));
        // The third choice in the time popup is one week, which leaves 7 matches.
        tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.radio3));
        waitText(root(search), "共7个相关视频");
        assertEquals("一周", text(search, R.id.chose_time));
        // Only the typed key is kept in history. The initial empty search is not.
        assertEquals(Arrays.asList("搞笑"), ListDataSaveUtils.getSearchString(app));
    }

    /**
     * Types the key and taps the search button, instead of pressing Enter.
     */
    private void search(String key, SearchDetailActivity screen) throws Exception {
        ((TextView) screen.findViewById(R.id.edit_text)).setText(key);
        tap(screen.findViewById(R.id.search));
    }

    /** Harmless mistakes: a blank search searches everything and is not kept; a repeated key moves to the front. */
    @Test
    public void searchHistoryKeepsRealKeysOnce() throws Exception {
        MainActivity main = home();
        tap(main.findViewById(R.id.my_liner));
        SearchDetailActivity search = next();
        waitText(root(search), "共64个相关视频"); // each answer is in before the next search, as a user waits for it
        search("搞笑", search);
        waitText(root(search), "共16个相关视频");
        search("美食", search);
        waitText(root(search), "共9个相关视频");
        // A blank key searches everything, as the 64 shows, and adds nothing to history.
        search("   ", search);
        waitText(root(search), "共64个相关视频");
        search("搞笑", search);
        waitText(root(search), "共16个相关视频");
        // The repeated 搞笑 moves to the front instead of being stored a second time.
        assertEquals(Arrays.asList("搞笑", "美食"), ListDataSaveUtils.getSearchString(app));
    }

    @Test
    public void searchHome() throws Exception {
        MainActivity main = home();
        // The search home is hosted by hand. The hot word 猫咪 shows once its data is in.
        View page = host(main, new SearchFragment());
        waitText(page, "猫咪");
        ((TextView) page.findViewById(R.id.edit_text)).setText("美食");
        tap(page.findViewById(R.id.search));
        // Searching shows the history block with the new key at once and opens the results screen.
        assertEquals(View.VISIBLE, page.findViewById(R.id.liner_history).getVisibility());
        assertTrue(texts(page.findViewById(R.id.history_flow)).contains("美食"));
        SearchDetailActivity detail = next();
        waitText(root(detail), "共9个相关视频");
        View again = host(main, new SearchFragment());
        waitText(again, "家常菜");
        // A second search home puts 美食 first among the hot words.
        assertEquals("美食", texts(again.findViewById(R.id.hot_gridView)).get(0));
        GridView guess = again.findViewById(R.id.search_gridView);
        guess.performItemClick(guess.getChildAt(0), 0, 0);
        // A tap on the first "guess" word starts a search with that word as its key.
        assertEquals("家常菜", started().getStringExtra("key"));
    }

    @Test
    public void categoryFilter() throws Exception {
        MainActivity main = home();
        tap(main.findViewById(R.id.selfie));
        // The selfie tab shows the category page, found as the visible page of the frame.
        final View sort = shown(main.findViewById(R.id.frame_layout));
        waitText(sort, "萌宠");
        waitText(sort, "搞笑第一次尝试 1");
        waitText(sort, "狗狗");
        tapText(sort, "最热");
        waitText(sort, "游戏现场 53");
        final RecyclerView list = sort.findViewById(R.id.list_view);
        list.scrollBy(0, 100000);
        // Scrolling the 最热 list to its end brings its item count to 2.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        tapText(sort.findViewById(R.id.type_recycler), "音乐");
        waitText(sort.findViewById(R.id.tag_recycler), "吉他");
        settle(); // the list of the type, asked for with the tags, is in before the tag is tapped
        // The tags of 音乐 don't include 街头.
        assertNull(byText(sort.findViewById(R.id.tag_recycler), "街头"));
        tapText(sort.findViewById(R.id.tag_recycler), "吉他");
        // The 吉他 tag keeps only matching videos: one title shows and the other is gone.
        waitFor(() -> byText(sort, "音乐日记 20") == null && byText(sort, "音乐第一次尝试 25") != null);
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ad));
        assertAdOpened();
    }

    @Test
    public void moreVideos() throws Exception {
        MainActivity main = home();
        tapText(root(main), "搞笑挑战 3");
        final Activity video = next();
        waitText(video.findViewById(R.id.recycler_tag), "教程");
        tapText(video.findViewById(R.id.recycler_tag), "教程");
        final MoreVideoActivity more = next();
        // The tag 教程 opens the more-videos list with tag id "2".
        assertEquals("2", more.getIntent().getStringExtra("videoTagId"));
        final ListView list = more.findViewById(R.id.list_view);
        waitText(list, "搞笑挑战 3");
        pullUp(more.findViewById(R.id.refreshLayout));
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertTrue(byText(root(more), "没有更多了") != null);
        List<Integer> plays = new ArrayList<>();
        // Keeps each text made of digits followed by 次 and parses the number before 次.
        for (String t : texts(list)) if (t.matches("\\d+次")) plays.add(Integer.valueOf(t.substring(0, t.length() - 1)));
        List<Integer> byPlays = new ArrayList<>(plays);
        byPlays.sort(Collections.reverseOrder());
        assertEquals(13, plays.size()); // 最热, the drawer's first choice
        // The plays come in descending order, since 最热 is the drawer's default.
        assertEquals(byPlays, plays);
        tap(more.findViewById(R.id.title_right));
        tapText(more.findViewById(R.id.type_flow), "音乐");
        tapText(more.findViewById(R.id.tag_flow), "吉他");
        // Two seconds of main-looper time pass after the tag is picked and before the filter is
        // confirmed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tap(more.findViewById(R.id.text_sure));
        waitFor(() -> byText(list, "音乐第一次尝试 25") != null && byText(root(more), "没有更多了") != null);
        // With 音乐 and 吉他 chosen, the list holds 音乐第一次尝试 25 and not 音乐日记 20.
        assertNull(byText(list, "音乐日记 20"));
        tap(list.getChildAt(0).findViewById(R.id.ad));
        assertAdOpened();
    }

    @Test
    public void selfiePages() throws Exception {
        MainActivity main = home();
        final View page = host(main, new SelfieFragment());
        waitText(page, "搞笑第一次尝试 1");
        waitText(page, "小月");
        // Pulling up loads more of the type groups, 萌宠 among them.
        pullUp(page.findViewById(R.id.refreshLayout));
        waitText(page, "萌宠");
        ListView types = page.findViewById(R.id.list_view);
        tap(types.getChildAt(0).findViewById(R.id.batch));
        // "Batch" on the first type swaps its videos: 搞笑现场 5 shows and 搞笑第一次尝试 1 goes.
        waitFor(() -> byText(page, "搞笑现场 5") != null && byText(page, "搞笑第一次尝试 1") == null);
        tap(types.getChildAt(0).findViewById(R.id.more));
        MoreSelfieActivity typePage = next();
        // "More" on the first type opens that type's page, titled with the type's name.
        assertEquals("搞笑", text(typePage, R.id.title_name));
        waitText(root(typePage), "搞笑第一次尝试 1");
        tap(page.findViewById(R.id.more_self));
        MoreListActivity users = next();
        waitText(root(users), "阿星");
        server.addVideos(17, "自拍", 25);
        View feed = host(main, new NewSelfieFragment());
        waitText(feed, "自拍 1");
    }
}
