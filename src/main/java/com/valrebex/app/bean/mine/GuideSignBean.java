/*
 * Wraps a list of video tags, each with an int id, a name and a selected flag; the list is null
 * until set.
 */
package com.valrebex.app.bean.mine;

import java.util.List;

public class GuideSignBean {
    private List<ResObjBean> resObj;

    public List<ResObjBean> getResObj() {
        return resObj;
    }

    public void setResObj(List<ResObjBean> resObj) {
        this.resObj = resObj;
    }

    public static class ResObjBean {
        private int videoTagId;
        private String videoTagName;
        /**
         * Defaults to false and changes only through setSelected, so the same objects can carry a
         * chosen state alongside their id and name.
         */
        private boolean selected;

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

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
