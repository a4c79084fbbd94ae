package com.valrebex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.valrebex.app.base.MainActivity;
import com.valrebex.app.utils.Constant;
import com.valrebex.app.utils.ListDataSaveUtils;
import com.valrebex.app.utils.TaskUtils;
import com.valrebex.app.view.homepage.VideoPlayerActivity;
import com.valrebex.app.view.mineview.BindMobileActivity;
import com.valrebex.app.view.mineview.IntegralDealActivity;
import com.valrebex.app.view.mineview.YBTaskActivity;
import com.valrebex.app.view.uploadview.UploadActivity;
import com.valrebex.app.view.yb.YBExchangeCenterActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Coins (tasks, sign-in, ledger, exchange, pins, withdrawal, automatic rewards), from the app's start.
 * A phone-sized screen, so that the lists inside the coin pages' scroll views have room for all their rows.
 */
@Config(qualifiers = "w411dp-h891dp")
public class CoinJobsTest extends AppHost {

    /** The daily sign-in on MainActivity's resume, once a day; the dashboard shows the stand-in's balance. */
    @Test
    public void signInOnResumeOnceADay() throws Exception {
        // Logging in resumes the main screen, and that resume runs the daily sign-in for the first
        // time today.
        MainActivity main = login("13800000001", "111111");
        waitToast("签到成功,获得5Y币");
        // The starting balance plus the sign-in reward: 1000 + 5 = 1005.
        assertEquals(1005, server.balance("1001"));
        tap(main, R.id.mine);
        waitText(main, R.id.tv_detail, "1005");
        // The stored sign-in marker is today's date in the app's own format, and the next resume
        // checks it.
        assertEquals(TaskUtils.getCalenderTime(), ListDataSaveUtils.getSignIn(app));
        // The toast is cleared so that any toast from the second resume would show up below.
        ShadowToast.reset();
        // A second resume on the same day must bring no toast and no new reward, so the balance
        // stays at 1005.
        start(MainActivity.class);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertEquals(1005, server.balance("1001"));
    }

    /** The task page: balance, tasks in their order, the sign strip; a met task is claimed. */
    @Test
    public void taskPageClaimsAMetTask() throws Exception {
        YBTaskActivity task = taskPage();
        // The balance and the "left today" hint can sit anywhere in the page, so only their
        // presence among the visible texts is checked.
        List<String> shown = texts(task.getWindow().getDecorView());
        assertTrue(shown.containsAll(Arrays.asList("1005", "今日还有155Y币可领取")));
        assertEquals(Arrays.asList("定时领Y币", "邀请好友下载", "上传视频"), column(task, R.id.rlv_task, R.id.tv_task_title));
        // Only rows 1 and 2 are compared. Row 1 is already met and can be claimed, while row 2
        // (upload) still has to be done.
        assertEquals(Arrays.asList("立即领取", "做任务"), column(task, R.id.rlv_task, R.id.tv_task_operate).subList(1, 3));
        // The sign strip's three targets, each still at zero completions.
        assertEquals(Arrays.asList("完成0/2", "完成0/3", "完成0/5"), column(task, R.id.rlv_finish_task, R.id.tv_integral_task_hint));
        assertEquals("1", text(task, R.id.tv_sing_days));
        // Row 1 is the met task, so tapping it claims it instead of opening anything.
        tap(row(task, R.id.rlv_task, 1));
        // The claim finishes when the row's button turns to "claimed". The toast and the new
        // balance of 1005 + 50 = 1055 are read after that.
        waitFor(() -> "已领取".equals(column(task, R.id.rlv_task, R.id.tv_task_operate).get(1)));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1055, server.balance("1001"));
    }

    /** A task not yet met is not claimed; its row leads to the task instead. */
    @Test
    public void unmetTaskLeadsToTheTaskInsteadOfAClaim() throws Exception {
        YBTaskActivity task = taskPage();
        // Row 2 is the upload task, which is not yet met.
        tap(row(task, R.id.rlv_task, 2));
        // The tap opens the upload screen, and the unchanged balance below shows that nothing was
        // claimed.
        assertEquals(UploadActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1005, server.balance("1001"));
    }

    /** The ledger (from the task page) with its totals, and a filter; a perk bought shows as spending. */
    @Test
    public void ledgerListsMovementsByFilter() throws Exception {
        YBExchangeCenterActivity centre = exchangeCentre();
        // The third perk, the 7-day ad-free one, costs 300, so the balance waits for 1005 − 300 =
        // 705.
        tap(cell(centre, R.id.rlv_exchange_list, 2, R.id.tv_item_status));
        waitText(centre, R.id.tv_all_yb, "705");
        tap(centre, R.id.tv_go_task);
        // The ledger is reached through the task page, which opens from the exchange centre's "go
        // to tasks" link.
        tap(next(), R.id.integral1);
        final Activity ledger = next();
        // Income 1000 + 5 = 1005 and spending 300, which matches the three rows below, newest
        // first.
        waitText(ledger, R.id.income_pay, "收入:1005   支出:300");
        assertEquals(Arrays.asList("兑换免广告7天", "每日签到", "注册奖励"), column(ledger, R.id.rlv_integral_detail, R.id.type_name));
        assertEquals(Arrays.asList("-300", "+5", "+1000"), column(ledger, R.id.rlv_integral_detail, R.id.integral));
        tap(ledger, R.id.tv_screen);
        // Picking the third choice in the filter popup keeps only spending on videos, so income
        // drops to 0 and only the perk row stays.
        tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.radio3));
        waitText(ledger, R.id.income_pay, "收入:0   支出:300");
        assertEquals(Arrays.asList("兑换免广告7天"), column(ledger, R.id.rlv_integral_detail, R.id.type_name));
        // The filter button's label changes to the chosen filter.
        assertEquals("视频支出", text(ledger, R.id.tv_screen));
    }

    /** The exchange centre shows the balance; a perk bought moves it; a perk it no longer pays for says so. */
    @Test
    public void exchangeCentreBuysAPerk() throws Exception {
        final YBExchangeCenterActivity centre = exchangeCentre();
        // The four perks, in order: pin a comment, feature a video, 7-day ad-free, 3-day free
        // download. Later taps use these indexes.
        assertEquals(Arrays.asList("评论置顶一次", "视频上首页一次", "免广告7天", "免费下载3天"), column(centre, R.id.rlv_exchange_list, R.id.tv_item_title));
        tap(cell(centre, R.id.rlv_exchange_list, 2, R.id.tv_item_status));
        // The first purchase leaves 1005 − 300 = 705.
        waitText(centre, R.id.tv_all_yb, "705");
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals(705, server.balance("1001"));
        // The bought perk appears in the "mine" list with its active status.
        waitFor(() -> column(centre, R.id.rlv_me_have_list, R.id.tv_item_status).equals(Arrays.asList("免广告中")));
        tap(cell(centre, R.id.rlv_exchange_list, 2, R.id.tv_item_status));
        // Buying the same perk a second time gives 705 − 300 = 405.
        waitText(centre, R.id.tv_all_yb, "405");
        // 405 is less than the featured video's price of 500, so its row turns to "not enough
        // coins".
        waitFor(() -> column(centre, R.id.rlv_exchange_list, R.id.tv_item_status).indexOf("Y币不足") == 1); // 视频上首页一次 costs 500
        tap(cell(centre, R.id.rlv_exchange_list, 1, R.id.tv_item_status)); // its row no longer opens the video picker
        idle();
        // No picker was started, so a row the balance can't pay for does nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Pin one of my first comments from the exchange centre. */
    @Test
    public void pinsAFirstComment() throws Exception {
        final YBExchangeCenterActivity centre = exchangeCentre();
        // Row 0, the comment pin, opens a picker that returns its choice as an activity result.
        tap(cell(centre, R.id.rlv_exchange_list, 0, R.id.tv_item_status));
        // The request is only peeked, so its intent can be used later to hand the picker's result
        // back to the centre.
        ShadowActivity.IntentForResult request = shadowOf(centre).peekNextStartedActivityForResult();
        final Activity pick = next();
        // Only one of the user's comments counts as a first comment, so the list waits for exactly
        // one row.
        waitFor(() -> column(pick, R.id.rlv_first_comment, R.id.tv_video_comment).size() == 1);
        assertEquals("第一次看到这么有意思的", column(pick, R.id.rlv_first_comment, R.id.tv_video_comment).get(0));
        tap(cell(pick, R.id.rlv_first_comment, 0, R.id.tv_submit));
        View confirm = inDialog(R.id.tv_confirm);
        // The confirm dialog names the video the comment belongs to.
        assertTrue(texts(confirm.getRootView()).contains("搞笑合集 2"));
        tap(confirm);
        assertTrue(pick.isFinishing());
        // The picker and the centre are driven one by one, so the picker's result code and intent
        // are passed back by hand.
        shadowOf(centre).receiveResult(request.intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        waitFor(() -> column(centre, R.id.rlv_me_have_list, R.id.tv_item_status).contains("评论置顶中"));
        // The pin costs 200, so the balance is 1005 − 200 = 805.
        assertEquals(805, server.balance("1001"));
    }

    /** The featured video: pick one of my online videos; submitting with none picked is refused. */
    @Test
    public void featuresOneOfMyVideos() throws Exception {
        YBExchangeCenterActivity centre = exchangeCentre();
        tap(cell(centre, R.id.rlv_exchange_list, 1, R.id.tv_item_status));
        ShadowActivity.IntentForResult request = shadowOf(centre).peekNextStartedActivityForResult();
        final Activity pick = next();
        waitFor(() -> column(pick, R.id.rlv_videos, R.id.tv_title).size() > 0);
        // The thumbnail and the title of a video row have the same width.
        assertEquals(cell(pick, R.id.rlv_videos, 0, R.id.iv_video_thumb).getWidth(), cell(pick, R.id.rlv_videos, 0, R.id.tv_title).getWidth());
        tap(pick, R.id.tv_submit);
        // Submitting with nothing picked is refused with a toast and sends no result.
        assertEquals("请选择要首页展现的视频", ShadowToast.getTextOfLatestToast());
        tap(row(pick, R.id.rlv_videos, 0));
        tap(pick, R.id.tv_submit);
        // The picked video comes back as the result, and the centre then buys the perk.
        shadowOf(centre).receiveResult(request.intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        // The featured video costs 500, so the balance is 1005 − 500 = 505.
        waitText(centre, R.id.tv_all_yb, "505");
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
    }

    /** Withdrawal (opened by the host): the balance, a withdrawal of 5+ digits. */
    @Test
    public void withdrawsFromTheBalance() throws Exception {
        login("13800000001", "111111");
        server.grant("1001", 10000);
        IntegralDealActivity deal = start(IntegralDealActivity.class);
        waitText(deal, R.id.tv_all_integral, "11005");
        ((EditText) deal.findViewById(R.id.et_deal_integral)).setText("10000");
        tap(deal, R.id.tv_submit);
        // After withdrawing 10000 the balance is back at 11005 − 10000 = 1005.
        waitText(deal, R.id.tv_all_integral, "1005");
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
    }

    /** Under the 5-digit minimum nothing is sent. */
    @Test
    public void withdrawalUnderTheMinimumIsRefused() throws Exception {
        login("13800000001", "111111");
        IntegralDealActivity deal = start(IntegralDealActivity.class);
        waitText(deal, R.id.tv_all_integral, "1005");
        ((EditText) deal.findViewById(R.id.et_deal_integral)).setText("999");
        tap(deal, R.id.tv_submit);
        assertEquals("Y币小于10000", ShadowToast.getTextOfLatestToast());
        assertEquals(1005, server.balance("1001"));
    }

    /** A guest (no phone bound) is sent to bind a phone on resCode 9000. */
    @Test
    public void guestWithdrawalAsksToBindAPhone() throws Exception {
        // This test stays a guest with no login, so the withdrawal is made by the guest's customer
        // id.
        toMain();
        server.grant(ListDataSaveUtils.getSingleValue(Constant.CUSTOMERID), 10000);
        IntegralDealActivity deal = start(IntegralDealActivity.class);
        // The guest's own balance plus the 10000 granted.
        waitText(deal, R.id.tv_all_integral, "10055");
        ((EditText) deal.findViewById(R.id.et_deal_integral)).setText("10000");
        tap(deal, R.id.tv_submit);
        tap(inDialog(R.id.tv_go_bind));
        assertEquals(BindMobileActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Ad clicks claim the ad task once it is met, then no more. */
    @Test
    public void adClicksClaimTheAdTaskOnce() throws Exception {
        final YBTaskActivity task = taskPage();
        for (int k = 1; k <= 6; k++) {
            tap(task, R.id.iv_ad);
            final int n = k;
            waitFor(() -> server.adClickCount() == n);
        }
        // Once enough clicks are made, the stored ad-task flag turns true.
        waitFor(() -> ListDataSaveUtils.getAdTaskStatus(app));
        waitToast("广告点击+15Y币，已领取成功");
        // The ad task pays 15, so 1005 + 15 = 1020 and no more.
        assertEquals(1020, server.balance("1001"));
    }

    /** Leaving the player and replying to a comment claim their tasks once met (2 watches, 3 comments). */
    @Test
    public void leavingThePlayerAndReplyingClaimTheirTasks() throws Exception {
        MainActivity main = login("13800000001", "111111");
        // The first watch of the video: the player is opened and left once.
        leave(openVideo(main, "搞笑第一次尝试 1"));
        ActivityController<VideoPlayerActivity> player = openVideo(main, "搞笑第一次尝试 1");
        VideoPlayerActivity screen = player.get();
        // The list of reviews sits at the bottom of the scroll view, so it is scrolled into place
        // before rows can show.
        screen.findViewById(R.id.scrollView).scrollTo(0, 100000);
        waitFor(() -> ((ListView) screen.findViewById(R.id.reviews_view)).getChildCount() > 0);
        send(screen, "这个视频真的很好看");
        send(screen, "拍得很用心，支持一下");
        // Two top-level comments are not yet the three the comment task needs, so there is no
        // reward so far.
        assertEquals(1005, server.balance("1001"));
        tap(((ListView) screen.findViewById(R.id.reviews_view)).getChildAt(0).findViewById(R.id.comment));
        // The keyboard is shown before the reply is sent, because a reply is typed on an open
        // keyboard.
        keyboard(screen, true);
        send(screen, "谢谢你的支持呀");
        // The third comment, a reply, meets the task: +10.
        waitToast("评论成功+10Y币，已领取成功");
        keyboard(screen, false);
        leave(player);
        // The second time the player is left, two watches are met: +10.
        waitToast("视频时长+10Y币，已领取成功");
        // 1005 + 10 + 10 = 1025. Both task flags end up stored as claimed.
        assertEquals(1025, server.balance("1001"));
        assertTrue(ListDataSaveUtils.getWatchVideoTaskStatus(app) && ListDataSaveUtils.getTaskCommentStatus(app));
    }

    /**
     * Logs in and opens the task page from the Mine tab. It returns only once all three tasks and
     * the 1005 balance are shown.
     */
    private YBTaskActivity taskPage() throws Exception {
        MainActivity main = login("13800000001", "111111");
        tap(main, R.id.mine);
        tap(main, R.id.text_integral_record);
        final YBTaskActivity task = next();
        waitFor(() -> column(task, R.id.rlv_task, R.id.tv_task_title).size() == 3);
        waitText(task, R.id.tv_all_integral, "1005");
        return task;
    }

    /**
     * Logs in and opens the exchange centre from the Mine tab. It returns once all four perks and
     * the 1005 balance are shown.
     */
    private YBExchangeCenterActivity exchangeCentre() throws Exception {
        MainActivity main = login("13800000001", "111111");
        tap(main, R.id.mine);
        tap(main, R.id.ll_exchange);
        final YBExchangeCenterActivity centre = next();
        waitFor(() -> column(centre, R.id.rlv_exchange_list, R.id.tv_item_title).size() == 4);
        waitText(centre, R.id.tv_all_yb, "1005");
        return centre;
    }

    /** Taps the home feed's card with this title; the player opens as the system would start it. */
    private ActivityController<VideoPlayerActivity> openVideo(final MainActivity main, final String title) throws Exception {
        waitFor(() -> byText(main.getWindow().getDecorView(), title) != null);
        tapText(main.getWindow().getDecorView(), title);
        // The tap only records the intent, so the player is built from it by hand and set up as
        // the system would.
        final ActivityController<VideoPlayerActivity> player = Robolectric.buildActivity(VideoPlayerActivity.class, nextIntent()).setup();
        // The player is ready once its detail area is visible.
        waitFor(() -> player.get().findViewById(R.id.rl_video_detail).getVisibility() == View.VISIBLE);
        return player;
    }

    /** Back, and the system ends the screen. */
    private void leave(ActivityController<VideoPlayerActivity> player) {
        // The back press goes first so the player runs its own leaving logic; the lifecycle then
        // ends it, since no system does that here.
        player.get().onBackPressed();
        player.pause().stop().destroy();
        idle();
    }

    private void send(VideoPlayerActivity screen, String comment) throws Exception {
        EditText edit = screen.findViewById(R.id.edit_comment);
        edit.setText(comment);
        resetTapGuard();
        // Action 4 is the send action of the keyboard, so the comment goes out as if the user had
        // tapped send.
        edit.onEditorAction(4);
        // The field clears once the comment is sent, so each send finishes before the next one
        // starts.
        waitFor(() -> edit.getText().length() == 0);
    }

    /** The soft keyboard shows (the window's content shrinks) or hides. */
    private void keyboard(VideoPlayerActivity screen, boolean up) {
        View root = screen.findViewById(R.id.all_evaluate_root_view);
        ViewGroup.LayoutParams lp = root.getLayoutParams();
        // A height of 100 stands for content squeezed by the keyboard, and MATCH_PARENT for the
        // keyboard hidden. The layout then runs on idle.
        lp.height = up ? 100 : ViewGroup.LayoutParams.MATCH_PARENT;
        root.setLayoutParams(lp);
        idle();
    }

    /** A view of a dialog showing. */
    private View inDialog(final int id) throws Exception {
        // A one-slot array, because the lambda can't assign a local variable. It holds the view
        // from the first showing dialog that has it.
        final View[] found = new View[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && (found[0] = d.findViewById(id)) != null) return true;
            return false;
        });
        return found[0];
    }

    private static View row(Activity screen, int list, int index) {
        // Looks up by adapter position among the laid-out rows, so it is null for a row not on
        // screen.
        return ((RecyclerView) screen.findViewById(list)).getLayoutManager().findViewByPosition(index);
    }

    private static View cell(Activity screen, int list, int index, int id) {
        return row(screen, list, index).findViewById(id);
    }

    /** The texts of one view of each row of a list. */
    private static List<String> column(Activity screen, int list, int id) {
        RecyclerView view = (RecyclerView) screen.findViewById(list);
        List<String> out = new ArrayList<>();
        // Walks the attached children, not the adapter, so rows scrolled out of view are missing
        // and the order is on-screen order.
        for (int k = 0; k < view.getChildCount(); k++) out.add(text(view.getChildAt(k), id));
        return out;
    }

    private void waitText(final Activity screen, final int id, final String text) throws Exception {
        // Polls until the view's text matches exactly.
        waitFor(() -> text.equals(text(screen, id)));
    }
}
