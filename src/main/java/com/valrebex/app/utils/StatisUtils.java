/*
 * Records user-behaviour statistics in the default Realm database and reads them back. Each event
 * saver builds a StatisEvent through initCommonStatisEvent, which fills access time, device ID,
 * member number and member type, then optionally sets an ad or video id. It persists the event in
 * its own transaction. Query methods return Realm results filtered by field values, and
 * deleteAllStaticEvent removes every stored object of a given class. The static context feeds
 * Utils.getUniqueID whenever an event is built, so it is set before saving.
 */
package com.valrebex.app.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.valrebex.app.bean.statistics.RecordCountEvent;
import com.valrebex.app.bean.statistics.StatisEvent;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 *
 * 对上传的行为数据进行统一操作
 *
 * **/

public class StatisUtils {
    /**
     * Assigned from outside this class; read only when an event's device ID is built.
     */
    public static Context context;
    private static final String TAG = "StatisUtils";

    /**
     * 保存主页tab用户点击
     * @param event 点击事件
     * */
    public static void saveMainTabClick(RecordCountEvent event) throws Exception {
        // If copyToRealm or the commit throws, finally finds the transaction still open and
        // cancels it before closing, so the instance is never closed mid-transaction.
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();
            realm.copyToRealm(event);
            realm.commitTransaction();
        } finally {
            if (realm.isInTransaction()) realm.cancelTransaction();
            realm.close();
        }
    }

    /**
     * 查询主页控件用户点击统计
     * @param conditionMap 查询条件
     * */
    public static List<RecordCountEvent> getRecordCountEventList(Map<String, String> conditionMap) throws Exception {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<RecordCountEvent> event = realm.where(RecordCountEvent.class);
        // Each entry adds an equalTo condition on the field named by its key, and the conditions
        // are ANDed together. A null or empty map matches every RecordCountEvent.
        if (conditionMap != null && conditionMap.size() > 0) {
            for (Map.Entry<String, String> entry : conditionMap.entrySet()) {
                event.equalTo(entry.getKey(), entry.getValue());
            }
        }
        return event.findAll();
    }

    /**
     * 保存公共行为事件
     * @param acid 行为id
     * @param acidContent 行为内容
     * @param prePageCode 前一个页面code
     * @param pageCode 当前页面code
     * */
    public static void saveCommonEvent(String pageCode,String prePageCode,String acid,String acidContent) throws Exception {
        Log.d(TAG,"记录公共行为事件");
        StatisEvent event = initCommonStatisEvent(pageCode,prePageCode,acid,acidContent);
        realmSaveEvent(event);
    }

    /**
     * 保存广告位点击行为事件
     * @param acid 行为id
     * @param acidContent 行为内容
     * @param prePageCode 前一个页面code
     * @param pageCode 当前页面code
     * @param activityId 广告位id
     * */
    public static void saveAdEvent(String pageCode,String prePageCode,String acid,String acidContent,String activityId) throws Exception {
        Log.d(TAG,"记录用户点击广告事件");
        StatisEvent event = initCommonStatisEvent(pageCode,prePageCode,acid,acidContent);
        // Replaces the empty activity id that initCommonStatisEvent set.
        event.setActivityId(activityId);
        realmSaveEvent(event);
    }

    /**
     * 保存视频行为事件
     * @param acid 行为id
     * @param acidContent 行为内容
     * @param prePageCode 前一个页面code
     * @param pageCode 当前页面code
     * @param videoId 视频id
     * */
    public static void saveVideoEvent(String pageCode,String prePageCode,String acid,String acidContent,String videoId) throws Exception {
        Log.d(TAG,"记录视频事件");
        StatisEvent event = initCommonStatisEvent(pageCode,prePageCode,acid,acidContent);
        // Replaces the empty video id that initCommonStatisEvent set.
        event.setVideoId(videoId);
        realmSaveEvent(event);
    }

    /**
     * Same begin/commit/cancel-on-failure pattern as saveMainTabClick, shared by the three event
     * savers.
     */
    private static void realmSaveEvent(StatisEvent event) throws Exception {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();
            realm.copyToRealm(event);
            realm.commitTransaction();
        } finally {
            if (realm.isInTransaction()) realm.cancelTransaction();
            realm.close();
        }
    }

    /**
     * A null or empty stored customer id falls back to "1", so memberNo is never empty.
     */
    private static String getMemberNo(){
        String customerId = ListDataSaveUtils.getSingleValue(
                Constant.CUSTOMERID);
        if (TextUtils.isEmpty(customerId))
            return "1";
        else
            return customerId;
    }

    /**
     * The member type code depends only on the login state from UserUtils.isLogin.
     */
    private static String getMemberType(){
        if (UserUtils.isLogin())
            return "3001";
        else
            return "3002";
    }

    /**
     * Fills the fields common to every event type. activityId and videoId start empty, so the ad
     * and video savers override only the one they need.
     */
    private static StatisEvent initCommonStatisEvent(String pageCode,String prePageCode,String acid,String acidContent){
        StatisEvent event = new StatisEvent();
        event.setAccessTime(Utils.date2String(new Date()));
        event.setAcid(acid);
        event.setAcidContent(acidContent);
        event.setPageCode(pageCode);
        event.setPrePageCode(prePageCode);
        event.setUuid(Utils.getUniqueID(context));
        event.setMemberNo(getMemberNo());
        event.setMemberType(getMemberType());
        event.setActivityId("");
        event.setVideoId("");
        return event;
    }

    public static List<StatisEvent> queryStatisEventList() throws Exception {
        Realm realm = Realm.getDefaultInstance();
        return realm.where(StatisEvent.class).findAll();
    }

    /**
     * Deletes all objects of whatever model class is passed, not only StatisEvent, inside one
     * transaction that is cancelled if the delete throws.
     */
    public static void deleteAllStaticEvent(Class clazz) throws Exception{
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();
            realm.delete(clazz);
            realm.commitTransaction();
        } finally {
            if (realm.isInTransaction()) realm.cancelTransaction();
            realm.close();
        }
    }
}
