/*
 * Holds one page of comments with a result code, a total page count and a count, all ints that
 * read 0 until set. Each comment extends CommentDetailInfo.ResObjBean and adds a customer id and a
 * reply count.
 */
package com.valrebex.app.mode;

import java.util.List;

public class NewCommentListInfo {
    private int resCode;
    private int totalPage;
    private int count;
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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ResObjBean> getResObj() {
        return resObj;
    }

    public void setResObj(List<ResObjBean> resObj) {
        this.resObj = resObj;
    }

    /**
     * Inherits every member of CommentDetailInfo.ResObjBean; the two fields here are added on top
     * of those.
     */
    public static class ResObjBean extends CommentDetailInfo.ResObjBean {
        private String customerId;
        /**
         * Kept as a String, so any arithmetic or comparison on it needs parsing first, and a
         * missing value reads null rather than 0.
         */
        private String replyCount;

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getReplyCount() {
            return replyCount;
        }

        public void setReplyCount(String replyCount) {
            this.replyCount = replyCount;
        }

        /**
         * A reply reduced to the author's nickName and its content text, both Strings that read
         * null until set.
         */
        public static class ReplyListBean {
            private String nickName;
            private String content;

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
