/*
 * Holds a page of video types, each bundling its id, name and the videos listed under it, with a
 * result code and total page count beside them.
 */
package com.valrebex.app.mode;

import java.util.List;

public class SelfieTypeListInfo {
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

    /**
     * One type per entry; videoInfoList uses the package-level VideoInfoListBean since no nested
     * type of that name is declared here.
     */
    public static class ResObjBean {
        private int videoTypeId;
        private String videoTypeName;
        /**
         * Reads null until set, so callers iterating it need a null check.
         */
        private List<VideoInfoListBean> videoInfoList;

        public int getVideoTypeId() {
            return videoTypeId;
        }

        public void setVideoTypeId(int videoTypeId) {
            this.videoTypeId = videoTypeId;
        }

        public String getVideoTypeName() {
            return videoTypeName;
        }

        public void setVideoTypeName(String videoTypeName) {
            this.videoTypeName = videoTypeName;
        }

        public List<VideoInfoListBean> getVideoInfoList() {
            return videoInfoList;
        }

        public void setVideoInfoList(List<VideoInfoListBean> videoInfoList) {
            this.videoInfoList = videoInfoList;
        }
    }
}
