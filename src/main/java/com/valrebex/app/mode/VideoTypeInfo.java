/*
 * A result code with a list of video types, each an id and a display name; the nested bean is the
 * element type of resObj.
 */
package com.valrebex.app.mode;

import java.util.List;

public class VideoTypeInfo {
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

    /**
     * Pairs a numeric type id with its display name; the name is the readable label and the id the
     * number that goes with it.
     */
    public static class ResObjBean {
        private int videoTypeId;
        private String videoTypeName;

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
    }
}
