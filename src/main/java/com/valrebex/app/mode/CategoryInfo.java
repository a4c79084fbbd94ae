/*
 * Holds a paged video list response: a result code, the page count, the video rows and an optional
 * page ad. Each row carries the uploader's id, avatar and nickname, and the video's title,
 * preview, duration and tags. It also holds the play, comment and like counts and an optional ad
 * of its own.
 */
package com.valrebex.app.mode;

import java.util.List;

public class CategoryInfo {
    /**
     * resCode stays 0 if the JSON lacks it, because int fields default to 0.
     */
    private int resCode;
    /**
     * totalPage holds the number of pages the server reports, and is 0 if it is absent.
     */
    private int totalPage;
    /**
     * resObj is left null, not empty, when the response has no array.
     */
    private List<ResObjBean> resObj;
    /**
     * This field uses the package's top-level AdInfoDataBean, with adInfoId, imgUrl and jumpUrl;
     * it is null when the response carries no ad.
     */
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

    public static class ResObjBean {
        /**
         * This per-row ad is separate from the page-level one, and is null on rows without an ad.
         */
        private AdInfoDataBean adInfo;
        private int commentCount;
        private int fabulousCount;
        /**
         * customerInfoId is a String while videoInfoId is an int, so compare each kind of id in
         * its own type.
         */
        private String customerInfoId;
        private String headUrl;
        private String nickName;
        private int playCount;
        private String previewImgUrl;
        /**
         * tags is null, not empty, when the row has none in the JSON.
         */
        private List<String> tags;
        /**
         * videoDuration is kept as the text the server sends, not as a number of seconds.
         */
        private String videoDuration;
        private int videoInfoId;
        private String videoTitle;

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

        public String getCustomerInfoId() {
            return customerInfoId;
        }

        public void setCustomerInfoId(String customerInfoId) {
            this.customerInfoId = customerInfoId;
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

        public int getPlayCount() {
            return playCount;
        }

        public void setPlayCount(int playCount) {
            this.playCount = playCount;
        }

        public String getPreviewImgUrl() {
            return previewImgUrl;
        }

        public void setPreviewImgUrl(String previewImgUrl) {
            this.previewImgUrl = previewImgUrl;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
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

        public String getVideoTitle() {
            return videoTitle;
        }

        public void setVideoTitle(String videoTitle) {
            this.videoTitle = videoTitle;
        }
    }
}
