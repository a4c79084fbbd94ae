package com.valrebex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valrebex.app.base.MainActivity;
import com.valrebex.app.bean.statistics.RecordCountEvent;
import com.valrebex.app.bean.statistics.StatisEvent;
import com.valrebex.app.dialog.UpdateDialog;
import com.valrebex.app.utils.Constant;
import com.valrebex.app.utils.ListDataSaveUtils;
import com.valrebex.app.utils.Utils;
import com.valrebex.app.view.mineview.GuideSignActivity;
import com.valrebex.app.view.mineview.MineFragment;
import com.valrebex.app.view.uploadview.UploadActivity;

import io.realm.Realm;
import io.realm.RealmModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The update check, notices, statistics and ad reports, each run from the app's start. */
public class BackgroundJobsTest extends AppHost {
    private ActivityController<MainActivity> main;

    /** From the launcher to the main screen (the tag choice skipped), keeping the main screen's controller. */
    private MainActivity startMain() throws Exception {
        launch();
        GuideSignActivity guide = next();
        guide.findViewById(R.id.title_right).performClick();
        main = Robolectric.buildActivity(MainActivity.class, nextIntent()).setup();
        idle();
        return main.get();
    }

    /** The user taps upload ("+"), the upload screen opens, and the user comes back: the main screen resumes. */
    private void uploadAndBack() throws Exception {
        main.get().findViewById(R.id.upload).performClick();
        assertEquals(UploadActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        main.pause().stop().restart().start().resume();
        idle();
    }

    private static int rows(Class<? extends RealmModel> cls) {
        return Realm.getDefaultInstance().where(cls).findAll().size();
    }

    /** A newer forced version: no skip; confirming downloads with progress and checks the file before any installer. */
    @Test
    public void updateDialogShowsForNewerVersionAndChecksTheDownload() throws Exception {
        server.setAppVersion("9.9", true);
        MainActivity screen = startMain();
        final UpdateDialog d = dialog(UpdateDialog.class);
        assertEquals("发现最新版本,请点击确定升级.", d.getDownText().getText().toString());
        assertEquals(View.GONE, d.getnoUpgrade().getVisibility());
        d.getUpdate().performClick();
        assertEquals(View.VISIBLE, d.getLinerDownload().getVisibility());
        waitFor(() -> !d.isShowing());
        assertTrue(d.getTextView().getText().toString().startsWith("下载进度："));
        assertTrue(new File(Utils.getCacheFile(screen) + "9.9.apk").length() > 0);
        // The stand-in's file is no APK of this app, so the package check refuses it: no installer starts.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** An update that is not forced can be skipped. */
    @Test
    public void optionalUpdateCanBeSkipped() throws Exception {
        server.setAppVersion("1.1", false);
        startMain();
        UpdateDialog d = dialog(UpdateDialog.class);
        assertEquals(View.VISIBLE, d.getnoUpgrade().getVisibility());
        d.getnoUpgrade().performClick();
        assertFalse(d.isShowing());
    }

    /** No newer version (the stand-in's "0"): the first notice shows in the same dialog. */
    @Test
    public void noticeShowsWhenNoUpdate() throws Exception {
        startMain();
        UpdateDialog d = dialog(UpdateDialog.class);
        assertEquals("上传你的视频，赚取Y币，兑换更多特权。", d.getDownText().getText().toString());
        assertEquals(View.GONE, d.getUpdate().getVisibility());
        assertEquals(View.VISIBLE, d.getNotice().getVisibility());
    }

    /** Versions compare part by part, so the installed 1.0 written as 1.0.0 is no update. */
    @Test
    public void sameVersionWithMorePartsIsNoUpdate() throws Exception {
        server.setAppVersion("1.0.0", true);
        startMain();
        UpdateDialog d = dialog(UpdateDialog.class);
        assertEquals(View.GONE, d.getUpdate().getVisibility());
        assertEquals(View.VISIBLE, d.getNotice().getVisibility());
    }

    /** The app's start asks for both services in the foreground; created as the system would, they run there. */
    @Test
    public void servicesStartInForeground() throws Exception {
        List<String> started = new ArrayList<>();
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            Class<? extends Service> cls = Class.forName(i.getComponent().getClassName()).asSubclass(Service.class);
            Service service = Robolectric.buildService(cls, i).create().startCommand(0, 1).get();
            String channel = shadowOf(service).getLastForegroundNotification().getChannelId();
            // Android 8 and later refuse a foreground notification whose channel is not registered.
            assertNotNull(channel);
            assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(channel));
            started.add(cls.getSimpleName());
        }
        assertEquals(Arrays.asList("YBTaskService", "StatisService"), started);
    }

    /** Tab taps write RecordCountEvent rows, the upload tap a StatisEvent row of the guest. */
    @Test
    public void behaviourIsRecordedLocally() throws Exception {
        MainActivity screen = startMain();
        screen.findViewById(R.id.selfie).performClick();
        screen.findViewById(R.id.mine).performClick();
        screen.findViewById(R.id.home_page).performClick();
        screen.findViewById(R.id.upload).performClick();
        idle();
        List<String> types = new ArrayList<>();
        for (RecordCountEvent e : Realm.getDefaultInstance().where(RecordCountEvent.class).findAll()) types.add(e.getEventType());
        assertEquals(Arrays.asList("classClickCount", "myCenterClickCount", "homeClickCount", "uploadClickCount"), types);
        StatisEvent e = Realm.getDefaultInstance().where(StatisEvent.class).findAll().get(0);
        assertEquals("1002", e.getPageCode());
        assertEquals("1001", e.getPrePageCode());
        assertEquals(ListDataSaveUtils.getSingleValue(Constant.CUSTOMERID), e.getMemberNo());
        assertEquals("3002", e.getMemberType());
    }

    /** The recorded behaviour reaches the report host on the next main-screen resume and leaves the store. */
    @Test
    public void behaviourIsReportedOnResume() throws Exception {
        startMain();
        uploadAndBack();
        waitFor(() -> server.behaviorReports().size() == 1 && rows(StatisEvent.class) == 0);
        JSONObject event = JSON.parseObject(server.behaviorReports().get(0)).getJSONObject("reqParam").getJSONArray("pagePath").getJSONObject(0);
        assertEquals("1002", event.getString("pageCode"));
        assertEquals(ListDataSaveUtils.getSingleValue(Constant.CUSTOMERID), event.getString("memberNo"));
    }

    /** Once uploaded today, a single new row waits; two rows go at once. */
    @Test
    public void afterTodaysUploadOneRowWaits() throws Exception {
        startMain();
        uploadAndBack();
        waitFor(() -> rows(StatisEvent.class) == 0);
        uploadAndBack();
        settle();
        assertEquals(1, server.behaviorReports().size());
        assertEquals(1, rows(StatisEvent.class));
        uploadAndBack();
        waitFor(() -> server.behaviorReports().size() == 2 && rows(StatisEvent.class) == 0);
        assertEquals(2, JSON.parseObject(server.behaviorReports().get(1)).getJSONObject("reqParam").getJSONArray("pagePath").size());
    }

    /** When the report host can't be reached the rows stay for the next try. */
    @Test
    public void behaviourKeptWhenReportFails() throws Exception {
        startMain();
        server.stop();
        uploadAndBack();
        settle();
        assertEquals(1, rows(StatisEvent.class));
    }

    /** Tab counts go to the report host at the next start of the main screen, then the counts restart. */
    @Test
    public void tabCountsAreReportedAtStart() throws Exception {
        MainActivity screen = startMain();
        waitFor(() -> server.classifyReports().size() == 1);
        assertEquals("{\"homeClickCount\":0,\"classClickCount\":0,\"uploadClickCount\":0,\"followClickCount\":0,\"myCenterClickCount\":0}",
                server.classifyReports().get(0));
        screen.findViewById(R.id.selfie).performClick();
        screen.findViewById(R.id.mine).performClick();
        screen.findViewById(R.id.selfie).performClick();
        launch();
        assertEquals(MainActivity.class, next().getClass());
        waitFor(() -> server.classifyReports().size() == 2 && rows(RecordCountEvent.class) == 0);
        assertEquals("{\"homeClickCount\":0,\"classClickCount\":2,\"uploadClickCount\":0,\"followClickCount\":0,\"myCenterClickCount\":1}",
                server.classifyReports().get(1));
    }

    /** The ad on the Mine tab opens the browser and the stand-in counts the click with its position. */
    @Test
    public void adClickIsReported() throws Exception {
        MainActivity screen = startMain();
        screen.findViewById(R.id.mine).performClick();
        idle();
        View mine = fragmentView(screen, MineFragment.class);
        final TextView nick = mine.findViewById(R.id.nick_name);
        waitFor(() -> nick.getText().length() > 0);
        mine.findViewById(R.id.ad).performClick();
        idle();
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().startsWith(server.url() + "/ad/"));
        waitFor(() -> server.adClickCount() == 1);
        assertEquals(Arrays.asList("USER_HOME"), server.adClickPositions());
    }

    /** A stored version code of another install clears the stored hosts at start; the next start fetches them again. */
    @Test
    public void versionChangeResetsHosts() throws Exception {
        SharedPreferences hosts = app.getSharedPreferences("loginMessage", Context.MODE_PRIVATE);
        hosts.edit().putString("REPORT_HOST", "http://old.example").commit();
        ListDataSaveUtils.saveVersionCode(0);
        final Activity index = launch();
        // Without a stored host the app asks its built-in default, which is not the stand-in.
        waitFor(index::isFinishing);
        assertEquals("检查到您的网络不稳定", ShadowToast.getTextOfLatestToast());
        assertTrue(hosts.getAll().isEmpty());
        assertEquals(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode, ListDataSaveUtils.getLocalVersionCode());
        hosts.edit().putString("API_HOST", server.url()).commit();
        launch();
        next();
        assertEquals(server.url(), hosts.getString("REPORT_HOST", ""));
    }
}
