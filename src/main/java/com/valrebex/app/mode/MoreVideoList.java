/*
 * Holds one page of video entries together with a result code, a total page count and a single ad
 * block; every field is a plain get/set pair with no checks.
 */
package com.valrebex.app.mode;

import java.util.List;

public class MoreVideoList {
    private int resCode;
    private int totalPage;
    private List<ResObjBean> resObj;
    private AdInfoDataBean adInfoData;

    public int getResCode() {
        return resCode;
    }

    public void setResCode(int resCode) {
        this.resCode = resCode;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<ResObjBean> getResObj() {
        return resObj;
    }

    public void setResObj(List<ResObjBean> resObj) {
        this.resObj = resObj;
    }

    public AdInfoDataBean getAdInfoData() {
        return adInfoData;
    }

    public void setAdInfoData(AdInfoDataBean adInfoData) {
        this.adInfoData = adInfoData;
    }

    /**
     * Adds no members, so each entry carries exactly what VideoInfoListBean declares.
     */
    public static class ResObjBean extends VideoInfoListBean {
    }
}
