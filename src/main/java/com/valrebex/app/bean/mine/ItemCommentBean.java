/*
 * Holds one comment row as nine strings: the row's own nickName, headUrl, createTime and content,
 * plus fields for the video it belongs to, namely its id, preview image, title, nickName and
 * customer id. The video-prefixed nickName and customer id are kept apart from the plain nickName,
 * so one row can name two different people. Every field is null until set.
 */
package com.valrebex.app.bean.mine;

public class ItemCommentBean {
    private String nickName;
    private String headUrl;
    private String createTime;
    private String content;
    /**
     * videoInfoId is a String here, while AttentionContentBean and VideoAuditFailBean keep it as
     * an int, so values passed between them need converting.
     */
    private String videoInfoId;
    private String previewImgUrl;
    private String videoTitle;
    private String videoNickName;
    private String videoCustomerId;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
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

    public String getVideoInfoId() {
        return videoInfoId;
    }

    public void setVideoInfoId(String videoInfoId) {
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

    public String getVideoNickName() {
        return videoNickName;
    }

    public void setVideoNickName(String videoNickName) {
        this.videoNickName = videoNickName;
    }

    public String getVideoCustomerId() {
        return videoCustomerId;
    }

    public void setVideoCustomerId(String videoCustomerId) {
        this.videoCustomerId = videoCustomerId;
    }
}
