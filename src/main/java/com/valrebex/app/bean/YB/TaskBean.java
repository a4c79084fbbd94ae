/*
 * Describes one task entry in the user's Y-coin task list and turns its type code and completion
 * count into display data. getIcon, getTaskHint and isCanGet each branch on the same six type
 * codes and treat any other code, including null, as daily sign-in. The count-based types parse
 * count as an integer, so count must hold a numeric string before getTaskHint or isCanGet runs for
 * them, or Integer.parseInt throws. BONUS_POINT ignores count and checks the device clock through
 * timeOut instead.
 */
package com.valrebex.app.bean.YB;

import android.annotation.SuppressLint;

import com.valrebex.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Y币中心里用户的未领取任务列表类
 */

public class TaskBean {

    private String integralType; //Y币类型, BONUS_POINT定时领取; DURATION_REWARD观看视频; VIDEO_COMMENT评论; AD_CLICK广告; INVITE_DOWNLOAD邀请; VIDEO_UPLOAD上传视频; 其他为签到
    private String integralTypeName; //Y币类型名
    private String count;  //完成次数
    private String integral;


    private String isReceive;  //为 "Y" 时表示已完成



    /**
     * Compares case-sensitively against "Y", so null, "y" or any other value counts as not
     * finished.
     */
    public boolean isFinish() {//是否完成
        return "Y".equals(isReceive);
    }

    /**
     * Index 0 is the sign-in fallback and indexes 1 to 6 follow the order of type checks in
     * getIcon; an array passed to setIcons needs at least seven entries, or getIcon can throw
     * ArrayIndexOutOfBoundsException.
     */
    private int[] icons = {R.mipmap.icon_integral_task_sign, R.mipmap.icon_integral_point
            , R.mipmap.icon_integral_task_watch, R.mipmap.icon_integral_task_comment
            , R.mipmap.icon_integral_task_ad, R.mipmap.icon_integral_task_share
            , R.mipmap.icon_integral_task_upload};

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getIntegralType() {
        return integralType;
    }

    public void setIntegralType(String integralType) {
        this.integralType = integralType;
    }

    public String getIntegralTypeName() {
        return integralTypeName;
    }

    public void setIntegralTypeName(String integralTypeName) {
        this.integralTypeName = integralTypeName;
    }

    public String getIsReceive() {
        return isReceive;
    }

    public void setIsReceive(String isReceive) {
        this.isReceive = isReceive;
    }

    public int[] getIcons() {
        return icons;
    }

    public void setIcons(int[] icons) {
        this.icons = icons;
    }

    /**
     * Picks an icon by its position in icons, e.g. AD_CLICK returns icons[4]; unmatched codes fall
     * through to icons[0].
     */
    public int getIcon() {

        if ("BONUS_POINT".equals(integralType)) {
            return icons[1];
        } else if ("DURATION_REWARD".equals(integralType)) {
            return icons[2];
        } else if ("VIDEO_COMMENT".equals(integralType)) {
            return icons[3];
        } else if ("AD_CLICK".equals(integralType)) {
            return icons[4];
        } else if ("INVITE_DOWNLOAD".equals(integralType)) {
            return icons[5];
        } else if ("VIDEO_UPLOAD".equals(integralType)) {
            return icons[6];
        }
        return icons[0];
    }


    /**
     * Builds a progress text capped at each type's target: with count "4" a VIDEO_COMMENT task
     * shows 完成3/3, with count "1" it shows 完成1/3. The cap compares the parsed value, but below the
     * cap the raw count string is printed as given.
     */
    public  String getTaskHint() {

        if ("BONUS_POINT".equals(integralType)) {
            return "每日9:00-9:30,18:00-18:30各领一次";
        } else if ("DURATION_REWARD".equals(integralType)) {
            return "完成"+(Integer.parseInt(count)>=2?"2":count)+"/2";
        } else if ("VIDEO_COMMENT".equals(integralType)) {
            return "完成"+(Integer.parseInt(count)>=3?"3":count)+"/3";
        } else if ("AD_CLICK".equals(integralType)) {
            return "完成"+(Integer.parseInt(count)>=5?"5":count)+"/5";
        } else if ("INVITE_DOWNLOAD".equals(integralType)) {
            return "完成"+(Integer.parseInt(count)>=1?"1":count)+"/1";
        } else if ("VIDEO_UPLOAD".equals(integralType)) {
            return "完成"+(Integer.parseInt(count)>=3?"3":count)+"/3";
        }
        return "每日签到领取Y币";
    }
    /**
     * Uses the same per-type targets as getTaskHint (2, 3, 5, 1, 3), so a task becomes claimable
     * exactly when its hint shows the full value; sign-in and unknown types return false.
     */
    public boolean isCanGet() throws ParseException {
        if ("BONUS_POINT".equals(integralType)) {
            return timeOut();
        } else if ("DURATION_REWARD".equals(integralType)) {
            return Integer.parseInt(count)>=2;
        } else if ("VIDEO_COMMENT".equals(integralType)) {
            return Integer.parseInt(count)>=3;
        } else if ("AD_CLICK".equals(integralType)) {
            return Integer.parseInt(count)>=5;
        } else if ("INVITE_DOWNLOAD".equals(integralType)) {
            return Integer.parseInt(count)>=1;
        } else if ("VIDEO_UPLOAD".equals(integralType)) {
            return Integer.parseInt(count)>=3;
        }
        return false;
    }
    @SuppressLint("SimpleDateFormat")
    public boolean timeOut() throws ParseException {//查看当前时间是否在指定的时间范围内
        // Parsing and formatting with one formatter puts all five dates on the same 1970-01-01
        // base in the default time zone, so only hour and minute are compared.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.CHINA);

        Date Date9_00 = sdf.parse("9:00");
        Date date9_30 = sdf.parse("9:30");
        Date date18_00 = sdf.parse("18:00");
        Date date18_30 = sdf.parse("18:30");
        // Formatting the current time to HH:mm drops seconds, so 9:30:59 reads as 9:30 and falls
        // inside the first window, which is inclusive at both ends; 9:31 does not.
        Date newDate = sdf.parse(sdf.format(new Date()));

        //判断是否在9:00-9:30时段
        if (Date9_00.getTime() <= newDate.getTime() && newDate.getTime() <= date9_30.getTime()) {
            return true;
        }
        //判断是否在18:00-18:30时段
        else if (date18_00.getTime() <= newDate.getTime() && newDate.getTime() <= date18_30.getTime()) {
            return true;
        }
        //不在时间范围内
        else {
            return false;
        }
    }

}
