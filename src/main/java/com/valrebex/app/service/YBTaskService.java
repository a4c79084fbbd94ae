/*
 * Claims Y-coin rewards from the server for sign-in, ad clicks, watched video time and video
 * comments, and shows each granted amount in a shared, centred toast. Each reward method posts to
 * its endpoint, parses the reply as BaseInfo, and on resCode 1 reads isOver and integral from
 * resObj before reporting to TaskUtils. The service itself only runs in the foreground with a
 * minimal notification. The reward methods are static and do not depend on it having been started.
 */
package com.valrebex.app.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.valrebex.app.mode.BaseInfo;
import com.valrebex.app.net.MyNetWork;
import com.valrebex.app.net.MyUrl;
import com.valrebex.app.utils.TaskUtils;

import org.json.JSONObject;

/**
 * @description 用于获取Y币收益
 */
public class YBTaskService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * On O and later this starts the service in the foreground, which matches the startForeground
     * call in onCreate. Failures are only printed.
     */
    public static void intent2Start(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(new Intent(context, YBTaskService.class));
            } else {
                context.startService(new Intent(context, YBTaskService.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Notification id for startForeground; StatisService uses 1.
     */
    private static final int SERVICE_ID = 2;
    /**
     * Also used as the notification channel's id and name.
     */
    private static final String TAG = "com.valrebex.app.service.YBTaskService";

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // Required after startForegroundService on O and later, where the notification needs a
            // registered channel. A caught failure still lets onCreate finish.
            Notification notification = new Notification();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                manager.createNotificationChannel(new NotificationChannel(TAG, TAG, NotificationManager.IMPORTANCE_MIN));
                notification = new Notification.Builder(this, TAG).build();
            }
            startForeground(SERVICE_ID, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The toast appears only when isOver is true and integral is non-empty. Once resCode is 1,
     * finishAdTaskReward is told isOver either way. An unparsable body or a code other than 1
     * leaves the task state unchanged.
     */
    public static void receiveAdTaskReward(final Context context) {
        MyNetWork.postOkhttp(MyUrl.GET_AD_INTEGRAL, null, new MyNetWork.NetWorkCallBack() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String result) {
                try {
                    BaseInfo baseInfo = JSON.parseObject(result, BaseInfo.class);
                    if (baseInfo != null && baseInfo.getResCode() == 1) {
                        JSONObject jsonObject = new JSONObject(baseInfo.getResObj());
                        // optBoolean returns false for a missing key, so an absent isOver counts
                        // as not finished.
                        if (jsonObject.optBoolean("isOver")) {
                            if (!TextUtils.isEmpty(jsonObject.optString("integral"))) {
                                showToast(context, "广告点击+" + jsonObject.optString("integral") + "Y币，已领取成功");
                            }
                        }
                        TaskUtils.finishAdTaskReward(jsonObject.optBoolean("isOver"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String result) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Skips the request when TaskUtils already records a sign-in. Otherwise it posts with the
     * variant that shows server-error toasts. signEnd runs after any reply that parses, even when
     * resCode is not 1.
     */
    public static void signIn(final Context context) {
        if (TaskUtils.isSign()) {
            return;
        }
        MyNetWork.postOkhttpShowServerErrorToast(MyUrl.signIn, null, new MyNetWork.NetWorkCallBack() {
            @Override
            public void onSuccess(String result) {
                BaseInfo baseInfo = JSON.parseObject(result, BaseInfo.class);
                if (baseInfo != null && baseInfo.getResCode() == 1) {
                    // Here resObj is shown directly as the coin amount, whereas the other rewards
                    // parse it as a JSON object.
                    showToast(context, "签到成功,获得" + baseInfo.getResObj() + "Y币");
                }
                TaskUtils.signEnd();
            }

            @Override
            public void onFail(String result) {

            }

            @Override
            public void onComplete() {

            }
        }, false);
    }

    /**
     * Same flow as receiveAdTaskReward, but for watched video time, and it reports to
     * finishWatchVideoTask.
     */
    public static void receiveWatchVideoReward(final Context context) {
        MyNetWork.postOkhttp(MyUrl.GET_WATHC_VIDEO_TIME, null, new MyNetWork.NetWorkCallBack() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String result) {
                try {
                    BaseInfo baseInfo = JSON.parseObject(result, BaseInfo.class);
                    if (baseInfo != null && baseInfo.getResCode() == 1) {
                        JSONObject jsonObject = new JSONObject(baseInfo.getResObj());
                        if (jsonObject.optBoolean("isOver")) {
                            if (!TextUtils.isEmpty(jsonObject.optString("integral"))) {
                                showToast(context, "视频时长+" + jsonObject.optString("integral") + "Y币，已领取成功");
                            }
                        }
                        TaskUtils.finishWatchVideoTask(jsonObject.optBoolean("isOver"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String result) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Same flow again, for a video comment, and it reports to finishVideoCommentTask.
     */
    public static void getVideoCommentReward(final Context context) {
        MyNetWork.postOkhttp(MyUrl.GET_VIDEO_COMMENT_INTEGRAL, null, new MyNetWork.NetWorkCallBack() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String result) {
                try {
                    BaseInfo baseInfo = JSON.parseObject(result, BaseInfo.class);
                    if (baseInfo != null && baseInfo.getResCode() == 1) {
                        JSONObject jsonObject = new JSONObject(baseInfo.getResObj());
                        if (jsonObject.optBoolean("isOver")) {
                            if (!TextUtils.isEmpty(jsonObject.optString("integral"))) {
                                showToast(context, "评论成功+" + jsonObject.optString("integral") + "Y币，已领取成功");
                            }
                        }
                        TaskUtils.finishVideoCommentTask(jsonObject.optBoolean("isOver"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String result) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * One toast reused across calls, so a new message replaces the text on screen instead of
     * queueing another toast.
     */
    private static Toast sToast;

    @SuppressLint("ShowToast")
    public static void showToast(final Context context, final String msg) {
        if (sToast == null) {
            // Uses the application context, so the cached toast does not hold a reference to a
            // calling activity.
            sToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            sToast.setDuration(Toast.LENGTH_SHORT);
            sToast.setText(msg);
        }
        sToast.setGravity(Gravity.CENTER, 0, 0);
        sToast.show();
    }

    /**
     * Cancels and drops the cached toast, so the next showToast builds a new one.
     */
    public static void cancelToast() {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }

}
