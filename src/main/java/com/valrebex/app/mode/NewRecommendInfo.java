/*
 * Holds recommended entries as a list of lists, with a result code and total page count beside it.
 * Entries in the inner lists may be videos or ads, told apart by their status text, so readers
 * must check status before trusting the other fields.
 */
package com.valrebex.app.mode;

import java.util.List;

public class NewRecommendInfo {
    private int resCode;
    private int totalPage;
    /**
     * Two levels deep: getResObj().get(0).get(2) is the third entry of the first inner list;
     * either level reads null if nothing was set.
     */
    private List<List<ResObjBean>> resObj;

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

    public List<List<ResObjBean>> getResObj() {
        return resObj;
    }

    public void setResObj(List<List<ResObjBean>> resObj) {
        this.resObj = resObj;
    }

    /**
     * status "AdInfoData" marks an ad: previewImgUrl is its image, videoUrl its jump url, videoInfoId its adInfoId.
     */
    public static class ResObjBean {
        /**
         * Compared as text, so case and exact spelling matter when checking for the ad marker.
         */
        private String status;
        /**
         * For an ad entry this int holds the adInfoId instead of a video id, so the same number
         * means different things depending on status.
         */
        private int videoInfoId;
        private String videoTitle;
        /**
         * The duration is held as text rather than as a number.
         */
        private String videoDuration;
        private int playCount;
        private String previewImgUrl;
        private String videoUrl;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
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

        public String getVideoDuration() {
            return videoDuration;
        }

        public void setVideoDuration(String videoDuration) {
            this.videoDuration = videoDuration;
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

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }
}
