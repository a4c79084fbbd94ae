/*
 * One page of videos of a type: a result code, the total page count and that page's
 * VideoInfoListBean entries, held in plain fields.
 */
package com.valrebex.app.mode;

import java.util.List;

public class VideoListByTypeInfo {
    private int resCode;
    private int totalPage;
    private List<VideoInfoListBean> resObj;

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

    public List<VideoInfoListBean> getResObj() {
        return resObj;
    }

    public void setResObj(List<VideoInfoListBean> resObj) {
        this.resObj = resObj;
    }
}
