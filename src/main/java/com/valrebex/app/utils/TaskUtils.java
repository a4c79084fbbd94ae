/*
 * Tracks a daily sign-in and three daily tasks (ad, video watching, comment) through flags kept by
 * ListDataSaveUtils. Sign-in is stored as that day's "yyyy-MM-dd" date, so isSign turns false on
 * its own once the date changes. clearSignTime resets the date and all three task flags. Each
 * receive* method asks YBTaskService for a reward only while its flag is false, and the matching
 * finish* method stores that flag. init supplies the context that every method passes along, so it
 * is called first.
 */
package com.valrebex.app.utils;

import android.content.Context;

import com.valrebex.app.service.YBTaskService;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 任务辅助类
 */

public class TaskUtils {
    private static final String TAG = "com.valrebex.app.utils.TaskUtils";
    /**
     * Shared by all static methods and set by init.
     */
    private static Context mContext;

    public static void init(Context context) {
        mContext = context;
    }

    /**
     * 判断是否签到
     *
     * @return true:已签到  false:未签到
     */
    public static boolean isSign() {
        // Signed in only when the stored string equals today's date; an empty or earlier stored
        // date compares unequal.
        String signIn = ListDataSaveUtils.getSignIn(mContext);
        String time = getCalenderTime();
        return time.equals(signIn);
    }

    /**
     * 签到结束
     */
    public static void signEnd() {
        ListDataSaveUtils.saveSignIn(mContext, getCalenderTime());
    }

    /**
     * 时间sp更新 三种任务状态变为未完成，显示要签到
     */
    public static void clearSignTime() {
        // Clearing the stored date makes isSign return false until signEnd stores today's date
        // again.
        ListDataSaveUtils.saveSignIn(mContext, "");

        ListDataSaveUtils.saveAdTaskStatus(mContext, false);// 广告
        ListDataSaveUtils.saveWatchVideoTaskStatus(mContext, false);// 观看影像
        ListDataSaveUtils.saveTaskCommentStatus(mContext, false);// 评论
    }

    /**
     * 获取系统日历时间 yyyy-MM-dd
     */
    public static String getCalenderTime() {
        Calendar calendar = Calendar.getInstance();
        return getTime(calendar.getTime());
    }

    /**
     * 获取系统日历时间 M.d
     */
    public static String getCalenderSignTime() {
        Calendar calendar = Calendar.getInstance();
        try {
            // Formats the month and day, then parses each part as an int to drop leading zeros, so
            // "03-07" becomes "3.7".
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                    "MM-dd", Locale.CHINA);
            String time = simpleDateFormat.format(calendar.getTime());
            String[] split = time.split("-");
            return Integer.parseInt(split[0]) + "" + "." + Integer.parseInt(split[1]) + "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取时间字符串
     */
    private static String getTime(Date date) {
        // Any formatting exception yields an empty string instead of propagating.
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                    "yyyy-MM-dd", Locale.CHINA);
            return simpleDateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 广告点击
     *
     * @param content 广告连接内容
     * @param id      广告连接id
     */
    public static void showAdTaskEndHint(String content, int id) {
        // Opens the ad first, then tries to claim the reward, which is skipped if the ad task flag
        // is already true.
        AdUtils.clickAd(mContext, content, id);
        receiveAdTaskReward();
    }

    /**
     * 广告任务 请求奖励
     */
    public static void receiveAdTaskReward() {
        // A true flag means the task is already marked finished, so no reward request is sent.
        // finishAdTaskReward sets this flag and clearSignTime resets it.
        boolean adTaskStatus = ListDataSaveUtils.getAdTaskStatus(mContext);
        if (adTaskStatus)
            return;

        YBTaskService.receiveAdTaskReward(mContext);
    }

    /**
     * 广告任务 完不完成 领不领取
     */
    public static void finishAdTaskReward(boolean isFinish) {
        ListDataSaveUtils.saveAdTaskStatus(mContext, isFinish);
    }

    /**
     * 观看影像任务 请求奖励
     */
    public static void receiveWatchVideoReward() {
        boolean watchVideoTaskStatus = ListDataSaveUtils.getWatchVideoTaskStatus(mContext);
        if (watchVideoTaskStatus)
            return;

        YBTaskService.receiveWatchVideoReward(mContext);
    }

    /**
     * 观看影像任务 完不完成 领不领取
     */
    public static void finishWatchVideoTask(boolean isFinish) {
        ListDataSaveUtils.saveWatchVideoTaskStatus(mContext, isFinish);
    }

    /**
     * 评论任务 请求奖励
     */
    public static void receiveVideoCommentTaskReward() {
        // Unlike the ad and video variants, this one catches and prints exceptions instead of
        // letting them reach the caller.
        try {
            boolean taskCommentStatus = ListDataSaveUtils.getTaskCommentStatus(mContext);
            if (taskCommentStatus)
                return;

            YBTaskService.getVideoCommentReward(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 评论任务 完不完成 领不领取
     */
    public static void finishVideoCommentTask(boolean isFinish) {
        try {
            ListDataSaveUtils.saveTaskCommentStatus(mContext, isFinish);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
