/*
 * Holds one page of user rows with a result code and the page count. Each row carries the user's
 * id, avatar, nickname and tags, the counts of videos and funs, and a followed flag.
 */
package com.valrebex.app.mode;

import java.util.List;

public class FollowListInfo {
    private int resCode;
    private int totalPage;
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

    public List<ResObjBean> getResObj() {
        return resObj;
    }

    public void setResObj(List<ResObjBean> resObj) {
        this.resObj = resObj;
    }

    public static class ResObjBean {
        /**
         * customerId is text, unlike the int ids in other beans.
         */
        private String customerId;
        private String headUrl;
        private String nickName;
        /**
         * tags is null, not empty, when the JSON has none.
         */
        private List<String> tags;
        private int videoCount;
        /**
         * funsCount and videoCount both default to 0 when the JSON lacks them.
         */
        private int funsCount;
        /**
         * followed defaults to false when missing, and isFollowed is its boolean getter.
         */
        private boolean followed;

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

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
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

        public boolean isFollowed() {
            return followed;
        }

        public void setFollowed(boolean followed) {
            this.followed = followed;
        }
    }
}
