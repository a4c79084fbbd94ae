/*
 * Holds one page of a user's videos with a result code, count, total page count and a page-wide ad
 * block. Each entry extends VideoInfoListBean and adds its own ad block, comment and fabulous
 * counts, a status text, two integral figures and a creation time.
 */
package com.valrebex.app.mode;

import java.util.List;

public class UserVideoListInfo {
    private int resCode;
    private int count;
    private int totalPage;
    /**
     * The page-wide ad, distinct from the per-entry adInfo below.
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

    /**
     * Inherits every member of VideoInfoListBean; the seven fields below are added on top.
     */
    public static class ResObjBean extends VideoInfoListBean {
        private AdInfoDataBean adInfo;
        private int commentCount;
        private int fabulousCount;
        /**
         * Free text with no enum or validation, so comparisons must match the exact string.
         */
        private String status;
        /**
         * totalIntegral and yesterdayIntegral are separate ints; neither is derived from the other
         * here, and both read 0 when absent.
         */
        private int totalIntegral;
        private int yesterdayIntegral;
        /**
         * Held as text, so sorting by it compares strings, not times.
         */
        private String createTime;

        public AdInfoDataBean getAdInfo() {
            return adInfo;
        }

        public void setAdInfo(AdInfoDataBean adInfo) {
            this.adInfo = adInfo;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public int getFabulousCount() {
            return fabulousCount;
        }

        public void setFabulousCount(int fabulousCount) {
            this.fabulousCount = fabulousCount;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getTotalIntegral() {
            return totalIntegral;
        }

        public void setTotalIntegral(int totalIntegral) {
            this.totalIntegral = totalIntegral;
        }

        public int getYesterdayIntegral() {
            return yesterdayIntegral;
        }

        public void setYesterdayIntegral(int yesterdayIntegral) {
            this.yesterdayIntegral = yesterdayIntegral;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
