/*
 * Holds one comment row as five strings: its log id, the video title, the comment text, its
 * creation time and a preview image address. No field is parsed or checked here; createTime stays
 * text exactly as it was set, and each field is null until set.
 */
package com.valrebex.app.bean.YB;

public class UserFirstComment {
    private String customerCommentLogId;
    private String videoTitle;
    private String content;
    private String createTime;
    private String previewImgUrl;

    public String getCustomerCommentLogId() {
        return customerCommentLogId;
    }

    public void setCustomerCommentLogId(String customerCommentLogId) {
        this.customerCommentLogId = customerCommentLogId;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPreviewImgUrl() {
        return previewImgUrl;
    }

    public void setPreviewImgUrl(String previewImgUrl) {
        this.previewImgUrl = previewImgUrl;
    }
}
