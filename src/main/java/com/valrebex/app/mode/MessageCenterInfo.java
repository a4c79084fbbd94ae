/*
 * Holds the message center's notices with a result code; each notice has a title, content text, a
 * creation time and an image URL, all as strings.
 */
package com.valrebex.app.mode;

import java.util.List;

public class MessageCenterInfo {
    private int resCode;
    private List<ResObjBean> resObj;

    public int getResCode() {
        return resCode;
    }

    public void setResCode(int resCode) {
        this.resCode = resCode;
    }

    public List<ResObjBean> getResObj() {
        return resObj;
    }

    public void setResObj(List<ResObjBean> resObj) {
        this.resObj = resObj;
    }

    public static class ResObjBean {
        private String noticeTitle;
        private String noticeContent;
        /**
         * createTime is kept as the text the server sends and is not parsed.
         */
        private String createTime;
        /**
         * noticeImageUrl is null when a notice carries no image in the JSON.
         */
        private String noticeImageUrl;

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public void setNoticeTitle(String noticeTitle) {
            this.noticeTitle = noticeTitle;
        }

        public String getNoticeContent() {
            return noticeContent;
        }

        public void setNoticeContent(String noticeContent) {
            this.noticeContent = noticeContent;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getNoticeImageUrl() {
            return noticeImageUrl;
        }

        public void setNoticeImageUrl(String noticeImageUrl) {
            this.noticeImageUrl = noticeImageUrl;
        }
    }
}
