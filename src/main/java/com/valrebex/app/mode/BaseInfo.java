/*
 * Extends IndexInfo's code, message and resObj text with a page count and an optional ad.
 */
package com.valrebex.app.mode;

/**
 * Generic envelope: IndexInfo plus paging and ad.
 */
public class BaseInfo extends IndexInfo {
    private int totalPage;
    private AdInfoDataBean adInfoData;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public AdInfoDataBean getAdInfoData() {
        return adInfoData;
    }

    public void setAdInfoData(AdInfoDataBean adInfoData) {
        this.adInfoData = adInfoData;
    }

    /**
     * Adds no fields to the shared ad bean; it only gives the type its own name in this class.
     */
    public static class AdInfoDataBean extends com.valrebex.app.mode.AdInfoDataBean {
    }
}
