/*
 * Holds one page of search results with a result code, count, total page count and one page-wide
 * ad block. Each result extends VideoInfoListBean and can also carry its own ad block and a
 * creation time.
 */
package com.valrebex.app.mode;

import java.util.List;

public class SearchDetailInfo {
    private int resCode;
    private int count;
    private int totalPage;
    /**
     * The page-wide ad, separate from the per-result adInfo field inside each ResObjBean.
     */
    private AdInfoDataBean adInfoData;
    private List<ResObjBean> resObj;

    public int getResCode() {
        return resCode;
    }

    public void setResCode(int resCode) {
        this.resCode = resCode;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public AdInfoDataBean getAdInfoData() {
        return adInfoData;
    }

    public void setAdInfoData(AdInfoDataBean adInfoData) {
        this.adInfoData = adInfoData;
    }

    public List<ResObjBean> getResObj() {
        return resObj;
    }

    public void setResObj(List<ResObjBean> resObj) {
        this.resObj = resObj;
    }

    public static class ResObjBean extends VideoInfoListBean {
        private AdInfoDataBean adInfo;
        /**
         * Kept as text, so any date handling needs a parse step first.
         */
        private String createTime;

        public AdInfoDataBean getAdInfo() {
            return adInfo;
        }

        public void setAdInfo(AdInfoDataBean adInfo) {
            this.adInfo = adInfo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
