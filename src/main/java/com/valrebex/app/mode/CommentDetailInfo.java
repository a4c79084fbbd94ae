/*
 * Holds one page of comments: a result code, the page count and the comment rows. Each row has the
 * comment id, the commenter's avatar and nickname, the creation time and the text. It also holds a
 * fabulous value and counts of fabulous and trample.
 */
package com.valrebex.app.mode;

import java.util.List;

public class CommentDetailInfo {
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
         * The comment id is text, not a number.
         */
        private String customerCommentLogId;
        private String headUrl;
        private String nickName;
        /**
         * createTime is kept as the text the server sends and is not parsed into a date.
         */
        private String createTime;
        private String content;
        /**
         * fabulous is a separate int from fabulousCount, and both are 0 when absent.
         */
        private int fabulous;
        private int fabulousCount;
        /**
         * trampleCount sits beside fabulousCount as a second counter and defaults to 0.
         */
        private int trampleCount;

        public String getCustomerCommentLogId() {
            return customerCommentLogId;
        }

        public void setCustomerCommentLogId(String customerCommentLogId) {
            this.customerCommentLogId = customerCommentLogId;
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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getFabulous() {
            return fabulous;
        }

        public void setFabulous(int fabulous) {
            this.fabulous = fabulous;
        }

        public int getFabulousCount() {
            return fabulousCount;
        }

        public void setFabulousCount(int fabulousCount) {
            this.fabulousCount = fabulousCount;
        }

        public int getTrampleCount() {
            return trampleCount;
        }

        public void setTrampleCount(int trampleCount) {
            this.trampleCount = trampleCount;
        }
    }
}
