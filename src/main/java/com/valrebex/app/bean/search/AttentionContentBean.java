/*
 * Holds one page of a list response: a totalPage count, one ad description and a list of rows that
 * mix people, videos and ads. Every field is stored and returned by reference and reads null or 0
 * until set.
 */
package com.valrebex.app.bean.search;

import java.util.List;

public class AttentionContentBean {
    private int totalPage;
    /**
     * The type here is the nested AdInfoDataBean below, not com.valrebex.app.mode.AdInfoDataBean:
     * inside this class the nested name shadows the other one, and it adds adName.
     */
    private AdInfoDataBean adInfoData;
    private List<ResObjBean> resObj;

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
     * Extends the shared ad type only to add adName, so it can be passed wherever a
     * com.valrebex.app.mode.AdInfoDataBean is expected, while going the other way needs a cast.
     */
    public static class AdInfoDataBean extends com.valrebex.app.mode.AdInfoDataBean {
        private String adName;

        public String getAdName() {
            return adName;
        }

        public void setAdName(String adName) {
            this.adName = adName;
        }
    }

    /**
     * A row with ad == true is an ad made from adInfoData: previewImgUrl its image, videoUrl its jump url, videoInfoId its adInfoId.
     */
    public static class ResObjBean {
        /**
         * A row carries person fields and video fields in one object; which of them are filled
         * depends on whoever set them, since nothing here enforces it.
         */
        private String customerId;
        private String headUrl;
        private String nickName;
        private int videoCount;
        private int funsCount;
        private int followUserCount;
        private String previewImgUrl;
        private String videoTitle;
        private int playCount;
        private String videoDuration;
        /**
         * An int that, for an ad row, holds the ad's id, so it cannot be told apart from a real
         * video id by value alone, only by isAd.
         */
        private int videoInfoId;
        private String videoUrl;
        /**
         * Defaults to false, so a row counts as ordinary content unless setAd(true) was called.
         */
        private boolean ad;

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getVideoCount() {
            return videoCount;
        }

        public void setVideoCount(int videoCount) {
            this.videoCount = videoCount;
        }

        public int getFunsCount() {
            return funsCount;
        }

        public void setFunsCount(int funsCount) {
            this.funsCount = funsCount;
        }

        public int getFollowUserCount() {
            return followUserCount;
        }

        public void setFollowUserCount(int followUserCount) {
            this.followUserCount = followUserCount;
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

        public int getPlayCount() {
            return playCount;
        }

        public void setPlayCount(int playCount) {
            this.playCount = playCount;
        }

        public String getVideoDuration() {
            return videoDuration;
        }

        public void setVideoDuration(String videoDuration) {
            this.videoDuration = videoDuration;
        }

        public int getVideoInfoId() {
            return videoInfoId;
        }

        public void setVideoInfoId(int videoInfoId) {
            this.videoInfoId = videoInfoId;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public boolean isAd() {
            return ad;
        }

        public void setAd(boolean ad) {
            this.ad = ad;
        }
    }
}
