/*
 * Stores one page-visit or activity statistics record as a Realm object: which user and user type,
 * which device, the current and previous page codes, the access time, and optional activity and
 * video ids. toString turns the record into JSON-style object text with every field written as a
 * quoted string. The class declares no primary key, so repeated visits with identical values are
 * kept as separate records.
 */
package com.valrebex.app.bean.statistics;

import io.realm.RealmObject;

public class StatisEvent extends RealmObject {

    private String acidContent;//活动名称
    private String memberNo;//用户 uid
    private String memberType;//用户类型
    /**
     * Kept as a string, so its format is whatever the caller sets.
     */
    private String accessTime;//开始访问时间
    private String uuid;//设备唯一id
    private String pageCode;//当前页面编码
    private String prePageCode;//上一页面编码
    private String acid;//活动编码
    private String activityId;//活动id
    private String videoId;//视频id

    public String getAcidContent() {
        return acidContent;
    }

    public void setAcidContent(String acidContent) {
        this.acidContent = acidContent;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public String getAccessTime() {
        return accessTime;
    }

    public void setAccessTime(String accessTime) {
        this.accessTime = accessTime;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getPageCode() {
        return pageCode;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

    public String getPrePageCode() {
        return prePageCode;
    }

    public void setPrePageCode(String prePageCode) {
        this.prePageCode = prePageCode;
    }

    public String getAcid() {
        return acid;
    }

    public void setAcid(String acid) {
        this.acid = acid;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    /**
     * Concatenates each field inside quotes without escaping, so a null field appears as "null" in
     * quotes and any quote or backslash in a value passes through unchanged; the key order differs
     * from the field order, starting with memberNo and ending with memberType.
     */
    @Override
    public String toString() {
        return "{" +
                "\"memberNo\":" + "\"" + memberNo + "\"" +
                ", \"accessTime\":" + "\"" + accessTime + "\"" +
                ", \"uuid\":" + "\"" + uuid + "\"" +
                ", \"pageCode\":" + "\"" + pageCode + "\"" +
                ", \"prePageCode\":" + "\"" + prePageCode + "\"" +
                ", \"acid\":" + "\"" + acid + "\"" +
                ", \"activityId\":" + "\"" + activityId + "\"" +
                ", \"acidContent\":" + "\"" + acidContent + "\"" +
                ", \"videoId\":" + "\"" + videoId + "\"" +
                ", \"memberType\":" + "\"" + memberType + "\"" +
                '}';
    }

}
