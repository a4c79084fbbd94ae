/*
 * Holds the detail of one video together with an ad block; unlike most holders here it has no
 * resCode field. The detail object bundles the video's own data, a person's profile and counters,
 * ids of a previous and next video, a recommendation list and tags. The ad type is a nested class
 * that shadows the package-level AdInfoDataBean inside this file.
 */
package com.valrebex.app.mode;

import java.util.List;

public class VideoDetailInfo {
    private ResObjBean resObj;
    /**
     * Resolves to the nested AdInfoDataBean below, not the package-level type, so only that nested
     * shape is accepted by the setter.
     */
    private AdInfoDataBean adInfoData;

    public ResObjBean getResObj() {
        return resObj;
    }

    public void setResObj(ResObjBean resObj) {
        this.resObj = resObj;
    }

    public AdInfoDataBean getAdInfoData() {
        return adInfoData;
    }

    public void setAdInfoData(AdInfoDataBean adInfoData) {
        this.adInfoData = adInfoData;
    }

    /**
     * Unlike the other ad beans its adInfoId is read as a String.
     */
    public static class AdInfoDataBean {
        /**
         * Held as text, so it is compared with equals, not ==; all three fields read null until
         * set.
         */
        private String adInfoId;
        private String imgUrl;
        private String jumpUrl;

        public String getAdInfoId() {
            return adInfoId;
        }

        public void setAdInfoId(String adInfoId) {
            this.adInfoId = adInfoId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }
    }

    /**
     * Mixes fields about the video itself with person fields (headUrl, nickName, customerId) and
     * their totals; all ints read 0 and all references null until set.
     */
    public static class ResObjBean {
        private String videoUrl;
        private String videoTitle;
        private String videoType;
        /**
         * playCount and totalPlayCount are separate ints; neither is computed from the other in
         * this class.
         */
        private int playCount;
        /**
         * Held as text, so any date handling needs a parse step.
         */
        private String createTime;
        private String headUrl;
        private String nickName;
        private int videoCount;
        private int totalPlayCount;
        /**
         * fabulousCount and collectCount are independent int counters, each 0 until set.
         */
        private int fabulousCount;
        private int collectCount;
        private String customerId;
        /**
         * totalIntegral is an int that reads 0 when absent, same as the counters.
         */
        private int totalIntegral;
        /**
         * downloadUrl is kept apart from videoUrl; nothing here fills one from the other.
         */
        private String downloadUrl;
        /**
         * previewImgUrl here belongs to the main object; each RecommendListBean entry carries its
         * own.
         */
        private String previewImgUrl;
        /**
         * Previous and next ids are Strings, while RecommendListBean.videoInfoId is an int, so
         * moving between them needs Integer.parseInt or String.valueOf; a null here means the
         * value was never set.
         */
        private String previousVideoInfoId;
        private String nextVideoInfoId;
        /**
         * Null until set; callers looping over it need a null check.
         */
        private List<RecommendListBean> recommendList;
        /**
         * Each tag reuses MoreVideoTagInfo.ResObjBean, so it holds an int videoTagId and a String
         * videoTagName.
         */
        private List<TagsBean> tags;

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getVideoTitle() {
            return videoTitle;
        }

        public void setVideoTitle(String videoTitle) {
            this.videoTitle = videoTitle;
        }

        public String getVideoType() {
            return videoType;
        }

        public void setVideoType(String videoType) {
            this.videoType = videoType;
        }

        public int getPlayCount() {
            return playCount;
        }

        public void setPlayCount(int playCount) {
            this.playCount = playCount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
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

        public int getTotalPlayCount() {
            return totalPlayCount;
        }

        public void setTotalPlayCount(int totalPlayCount) {
            this.totalPlayCount = totalPlayCount;
        }

        public int getFabulousCount() {
            return fabulousCount;
        }

        public void setFabulousCount(int fabulousCount) {
            this.fabulousCount = fabulousCount;
        }

        public int getCollectCount() {
            return collectCount;
        }

        public void setCollectCount(int collectCount) {
            this.collectCount = collectCount;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public int getTotalIntegral() {
            return totalIntegral;
        }

        public void setTotalIntegral(int totalIntegral) {
            this.totalIntegral = totalIntegral;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getPreviewImgUrl() {
            return previewImgUrl;
        }

        public void setPreviewImgUrl(String previewImgUrl) {
            this.previewImgUrl = previewImgUrl;
        }

        public String getPreviousVideoInfoId() {
            return previousVideoInfoId;
        }

        public void setPreviousVideoInfoId(String previousVideoInfoId) {
            this.previousVideoInfoId = previousVideoInfoId;
        }

        public String getNextVideoInfoId() {
            return nextVideoInfoId;
        }

        public void setNextVideoInfoId(String nextVideoInfoId) {
            this.nextVideoInfoId = nextVideoInfoId;
        }

        public List<RecommendListBean> getRecommendList() {
            return recommendList;
        }

        public void setRecommendList(List<RecommendListBean> recommendList) {
            this.recommendList = recommendList;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public void setTags(List<TagsBean> tags) {
            this.tags = tags;
        }

        /**
         * A reduced video summary of id, preview image, title and play count; unset ints read 0.
         */
        public static class RecommendListBean {
            private int videoInfoId;
            private String previewImgUrl;
            private String videoTitle;
            private int playCount;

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

            public int getPlayCount() {
                return playCount;
            }

            public void setPlayCount(int playCount) {
                this.playCount = playCount;
            }
        }

        /**
         * Declares nothing of its own, so any change to MoreVideoTagInfo.ResObjBean changes the
         * tag shape here as well.
         */
        public static class TagsBean extends MoreVideoTagInfo.ResObjBean {
        }
    }
}
