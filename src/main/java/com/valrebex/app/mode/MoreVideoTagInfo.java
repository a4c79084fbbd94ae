/*
 * Carries a result code and a list of video tags, each an int id paired with a display name. The
 * tag type is also the parent of VideoDetailInfo.ResObjBean.TagsBean, so changing its fields
 * changes that type too.
 */
package com.valrebex.app.mode;

import java.util.List;

public class MoreVideoTagInfo {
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
     * An unset videoTagId reads 0 and an unset name reads null.
     */
    public static class ResObjBean {
        private int videoTagId;
        private String videoTagName;

        public int getVideoTagId() {
            return videoTagId;
        }

        public void setVideoTagId(int videoTagId) {
            this.videoTagId = videoTagId;
        }

        public String getVideoTagName() {
            return videoTagName;
        }

        public void setVideoTagName(String videoTagName) {
            this.videoTagName = videoTagName;
        }
    }
}
