/*
 * Holds one page of points records with a page count but no result code. Each record has a type
 * name, an integral amount, its creation time and a related video id.
 */
package com.valrebex.app.mode;

import java.util.List;

public class InteralRecordInfo {
    private int totalPage;
    private List<ResObjBean> resObj;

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

    public static class ResObjBean {
        private String integralTypeName;
        /**
         * integral is an int and is 0 when the record lacks it.
         */
        private int integral;
        /**
         * createTime is kept as the text the server sends.
         */
        private String createTime;
        /**
         * videoInfoId is a long here, while CategoryInfo holds it as an int.
         */
        private long videoInfoId;

        public String getIntegralTypeName() {
            return integralTypeName;
        }

        public void setIntegralTypeName(String integralTypeName) {
            this.integralTypeName = integralTypeName;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public long getVideoInfoId() {
            return videoInfoId;
        }

        public void setVideoInfoId(long videoInfoId) {
            this.videoInfoId = videoInfoId;
        }
    }
}
