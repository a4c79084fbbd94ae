/*
 * Records user behaviour events locally and uploads them as JSON to the statistics server, while
 * running as a foreground service. The save methods send each event to one of three StatisUtils
 * store calls, chosen by which optional fields are set. uploadStaticData reads the stored events
 * and posts them to the static handler, which builds the request body and calls sendData. A
 * successful post messages the handler again to delete every stored StatisEvent.
 * uploadRecordCountData follows the same pattern for per-tab click counts and deletes the
 * RecordCountEvent rows after success. intent2Start must run before uploadStaticData, because it
 * sets the context used to read and save the last upload date.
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
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.valrebex.app.bean.statistics.RecordCountEvent;
import com.valrebex.app.bean.statistics.StatisEvent;
import com.valrebex.app.net.MyNetWork;
import com.valrebex.app.net.MyUrl;
import com.valrebex.app.utils.ListDataSaveUtils;
import com.valrebex.app.utils.StatisUtils;
import com.valrebex.app.utils.TaskUtils;
import com.valrebex.app.utils.Utils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 用于统计
 */
public class StatisService extends Service {

    /**
     * Set only by intent2Start. uploadStaticData and the sendData success callback use it to load
     * and save the last upload date, so it is null until the service has been started.
     */
    private static Context mContext;
    /**
     * Keys of the record-count JSON, in this order. Each key is also the eventType used to query
     * stored RecordCountEvent rows.
     */
    private static String[] eventTypes = new String[]{"homeClickCount", "classClickCount", "uploadClickCount", "followClickCount", "myCenterClickCount"};

    @Override
    public IBinder onBind(Intent intent) {
        // The service is start-only: returning null refuses any bind.
        return null;
    }

    /**
     * On O and later this starts the service in the foreground, so onCreate must then call
     * startForeground. Any start failure is only printed.
     */
    public static void intent2Start(Context context) {
        try {
            mContext = context;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(new Intent(context, StatisService.class));
            } else {
                context.startService(new Intent(context, StatisService.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static final int SERVICE_ID = 1;
    private static final String TAG = "StatisService";
    /**
     * At this many stored events or more, uploadStaticData sends them without checking the date.
     */
    private static final int EVENT_COUNT = 2;

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // Required after startForegroundService on O and later, where the notification needs a
            // registered channel. A failure here is caught, so onCreate still completes.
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
     * Builds a flat JSON object that maps each eventTypes key to its stored count, e.g.
     * {"homeClickCount":3,...,"myCenterClickCount":0}, and posts it. The counts are cleared only
     * after the server accepts the post.
     */
    public static void uploadRecordCountData() {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("{");
            for (String eventType : eventTypes) {
                stringBuilder.append("\"").append(eventType).append("\":").append(getRecordEventCount(eventType)).append(",");
            }
            // Removes the comma the loop appends after the last pair, so the closing brace follows
            // a value.
            if (stringBuilder.lastIndexOf(",") == (stringBuilder.length() - 1)) {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
            stringBuilder.append("}");
            sendClassifyData(stringBuilder.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts the stored rows for one eventType by querying with a single-entry filter map. A null
     * list or any exception gives 0, so one failed query does not stop the upload.
     */
    private static int getRecordEventCount(String eventType) {
        try {
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("eventType", eventType);
            List<RecordCountEvent> recordCountEventList = StatisUtils.getRecordCountEventList(paramMap);
            return recordCountEventList != null ? recordCountEventList.size() : 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /*
            uploads at once when enough events are stored, otherwise at most once per calendar day
     */
    public static void uploadStaticData() {
        try {
            String uploadTime = ListDataSaveUtils.getStatisEventUploadTime(mContext);
            String calenderTime = TaskUtils.getCalenderTime();
            List<StatisEvent> tStaticList = StatisUtils.queryStatisEventList();
            // With fewer than EVENT_COUNT events, the list is sent only when the saved upload date
            // differs from today's calendar string. For example, with EVENT_COUNT 2, one stored
            // event is sent only if no upload has been recorded today. A null or empty list sends
            // nothing.
            if (tStaticList != null && tStaticList.size() > 0 && tStaticList.size() < EVENT_COUNT) {
                Log.d(TAG, "数据数量少于100条，进行日期判断");
                if (!calenderTime.equals(uploadTime)) {
                    // what 0 tells the handler to serialise this list and post it.
                    Message message = new Message();
                    message.what = 0;
                    message.obj = tStaticList;
                    handler.sendMessage(message);
                }
            } else if (tStaticList != null && (tStaticList.size() >= EVENT_COUNT)) {
                Log.d(TAG, "超过100条，进行数据上传");
                Message message = new Message();
                message.what = 0;
                message.obj = tStaticList;
                handler.sendMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveHomeEvent(String eventType, String description, String contentKey
            , String value) {
        // Each save wrapper fixes eventName and, unless one is passed in, the page code.
        // saveStatisEvent then picks the store call from contentKey and value.
        saveStatisEvent("1001", "1001", eventType, description, contentKey, value);
    }

    /**
     * Public and mutable. saveUploadEvent reads its current value at the moment it is called.
     */
    public static String uploadVideoPrePageCode = "1001";

    public static void saveUploadEvent() {
        saveStatisEvent("1002", uploadVideoPrePageCode, "", "", null, null);
    }

    public static void saveSearchEvent(String pageCode, String eventType, String description
            , String videoId) {
        saveStatisEvent("1003", pageCode, eventType, description, null, videoId);
    }

    public static void saveMineEvent(String eventType, String description) {
        saveStatisEvent("1004", "1004", eventType, description, null, null);
    }

    public static void savePlayVideoEvent(String eventType, String pageCode, String videoId) {
        // The pageCode argument goes into the description slot; the page code stored is the fixed
        // one. saveSortEvent and saveFollowEvent do the same.
        saveStatisEvent("1005", "1005", eventType, pageCode, null, videoId);
    }

    public static void saveSortEvent(String eventType, String pageCode, String videoId) {
        saveStatisEvent("1006", "1006", eventType, pageCode, null, videoId);
    }

    public static void saveFollowEvent(String eventType, String pageCode, String videoId) {
        saveStatisEvent("1007", "1007", eventType, pageCode, null, videoId);
    }

    /**
     * The first non-empty optional field picks the store call. A non-empty contentKey wins and
     * value is dropped. Otherwise a non-empty value is stored as a video event, and with both
     * empty a common event is saved. For example, saveSearchEvent with a videoId takes the second
     * branch.
     */
    public static void saveStatisEvent(String eventName, String pageCode, String eventType
            , String description, String contentKey, String value) {
        try {
            if (!TextUtils.isEmpty(contentKey)) {
                StatisUtils.saveAdEvent(eventName, pageCode, eventType, description, contentKey);
            } else if (!TextUtils.isEmpty(value)) {
                StatisUtils.saveVideoEvent(eventName, pageCode, eventType, description, value);
            } else {
                StatisUtils.saveCommonEvent(eventName, pageCode, eventType, description);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only on success does this record today's upload date and send the handler what 1 to delete
     * the stored events. A failed post leaves the events stored for the next attempt.
     */
    private static void sendData(String sendDatas) {
        MyNetWork.postOkhttpOfJson(MyUrl.statisUrl() + MyUrl.SEND_BEHAVIOR_STATIS_DATA
                , sendDatas, new MyNetWork.NetWorkCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            ListDataSaveUtils.saveStatisEventUploadTime(mContext);
                            handler.sendEmptyMessage(1);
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
                }, false);
    }

    /**
     * On success this sends what 2 to clear the stored count rows. On failure the rows stay and
     * keep accumulating.
     */
    private static void sendClassifyData(String sendDatas) {
        MyNetWork.postOkhttpOfJson(MyUrl.statisUrl() + MyUrl.SEND_CLASSIFY_DATA
                , sendDatas, new MyNetWork.NetWorkCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        handler.sendEmptyMessage(2);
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
     * Static handler shared by both upload paths and their callbacks: 0 serialises and sends an
     * event list, 1 deletes all StatisEvent rows, and 2 deletes all RecordCountEvent rows.
     */
    @SuppressLint("HandlerLeak")
    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    try {
                        List<StatisEvent> tList = (List<StatisEvent>) msg.obj;
                        StringBuffer stringBuffer = new StringBuffer();
                        stringBuffer.append("{");
                        // The body has the shape
                        // {"reqTime":"...","reqParam":{"pagePath":[e1,e2]}}, where each element is
                        // an event's toString output.
                        stringBuffer.append("\"reqTime\":\"").append(Utils.date2String(new Date())).append("\",");
                        stringBuffer.append("\"reqParam\":");
                        {
                            stringBuffer.append("{");
                            stringBuffer.append("\"pagePath\":[");
                            for (StatisEvent statisEvent : tList) {
                                stringBuffer.append(statisEvent.toString());
                                stringBuffer.append(",");
                            }
                            // Removes the comma after the last element. If the list was empty, the
                            // last character is still [ and nothing is removed, which gives an
                            // empty array.
                            if (stringBuffer.lastIndexOf("[") != (stringBuffer.length() - 1)) {
                                stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                            }
                            stringBuffer.append("]");
                            stringBuffer.append("}");
                        }
                        stringBuffer.append("}");
                        Log.d(TAG, "数据内容： " + stringBuffer.toString());
                        sendData(stringBuffer.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    try {
                        StatisUtils.deleteAllStaticEvent(StatisEvent.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        StatisUtils.deleteAllStaticEvent(RecordCountEvent.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    };


}
