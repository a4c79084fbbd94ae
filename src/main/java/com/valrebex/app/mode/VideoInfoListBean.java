/*
 * One video entry of a list: play count, preview image address, duration, title and id, each with
 * a getter and setter. WatchListInfo.ResObjBean extends it, so its fields are shared by those
 * entries too.
 */
package com.valrebex.app.mode;

public class VideoInfoListBean {
    private int playCount;
    private String previewImgUrl;
    /**
     * Duration is a String here, unlike the long in VideoInfo, so it holds the value as text and
     * not as a number.
     */
    private String videoDuration;
    private String videoTitle;
    private int videoInfoId;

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

    public String getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public int getVideoInfoId() {
        return videoInfoId;
    }

    public void setVideoInfoId(int videoInfoId) {
        this.videoInfoId = videoInfoId;
    }
}
