package com.valrebex.app.mode;

/**
 * Ad shown with a list or page (JSON "adInfoData"); the nested ad beans of the envelopes extend it.
 */
public class AdInfoDataBean {
    private int adInfoId;
    private String imgUrl;
    private String jumpUrl;

    public int getAdInfoId() {
        return adInfoId;
    }

    public void setAdInfoId(int adInfoId) {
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
