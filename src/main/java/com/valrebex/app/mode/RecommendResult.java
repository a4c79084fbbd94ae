/*
 * Defines only a nested entry type that pairs a headUrl and nickName with counts, tags, one ad
 * block and a list of videos. The outer class has no fields or methods of its own.
 */
package com.valrebex.app.mode;

import java.util.List;

public class RecommendResult {
    public static class ResObjBean {
        /**
         * Typed as the package-level AdInfoDataBean, since no nested type of that name is declared
         * here.
         */
        private AdInfoDataBean adInfoData;
        private int commentCount;
        private int fabulousCount;
        private String headUrl;
        private String nickName;
        private List<String> tags;
        /**
         * Holds the nested VideoInfoListBean below, not the package-level one, because the nested
         * name shadows it inside this class.
         */
        private List<VideoInfoListBean> videoInfoList;

        public AdInfoDataBean getAdInfoData() {
            return adInfoData;
        }

        public void setAdInfoData(AdInfoDataBean adInfoData) {
            this.adInfoData = adInfoData;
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

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public List<VideoInfoListBean> getVideoInfoList() {
            return videoInfoList;
        }

        public void setVideoInfoList(List<VideoInfoListBean> videoInfoList) {
            this.videoInfoList = videoInfoList;
        }

        /**
         * Must name its parent in full: the simple name would point back at this class itself, and
         * a class cannot extend itself.
         */
        public static class VideoInfoListBean extends com.valrebex.app.mode.VideoInfoListBean {
        }
    }
}
