/*
 * Holds one page of a video list response: a result code, a totalPage count, a page-level ad and
 * rows. Each row may carry its own adInfo besides its video fields, so ad data can sit at the page
 * level, the row level or both. Everything is stored and returned by reference.
 */
package com.valrebex.app.bean.video;

import com.valrebex.app.mode.AdInfoDataBean;
import java.util.List;

public class VideoAuditFailBean {
    private int resCode;
    private int totalPage;
    /**
     * Uses com.valrebex.app.mode.AdInfoDataBean directly, so it has no adName, unlike the nested
     * ad type in AttentionContentBean.
     */
    private AdInfoDataBean adInfoData;
    private List<ResObjBean> resObj;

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

    public static class ResObjBean {
        private AdInfoDataBean adInfo;
        /**
         * An int that reads 0 until set; massagePrice below is kept as a String, so any arithmetic
         * on it needs parsing first.
         */
        private int videoInfoId;
        private String previewImgUrl;
        private String videoTitle;
        private String massagePrice;

        public AdInfoDataBean getAdInfo() {
            return adInfo;
        }

        public void setAdInfo(AdInfoDataBean adInfo) {
            this.adInfo = adInfo;
        }

        public int getVideoInfoId() {
            return videoInfoId;
        }

        public void setVideoInfoId(int videoInfoId) {
            this.videoInfoId = videoInfoId;
        }

        public String getPreviewImgUrl() {
            return previewImgUrl;
        }

        public void setPreviewImgUrl(String previewImgUrl) {
            this.previewImgUrl = previewImgUrl;
        }

        public String getVideoTitle() {
            return videoTitle;
        }

        public void setVideoTitle(String videoTitle) {
            this.videoTitle = videoTitle;
        }

        public String getMassagePrice() {
            return massagePrice;
        }

        public void setMassagePrice(String massagePrice) {
            this.massagePrice = massagePrice;
        }
    }
}
