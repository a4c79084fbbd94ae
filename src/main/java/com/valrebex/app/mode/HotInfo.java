/*
 * Holds a list of hot rows with a result code; each row takes every field from
 * NewRecommendInfo.ResObjBean.
 */
package com.valrebex.app.mode;

import java.util.List;

public class HotInfo {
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
     * Adds nothing to the row type it extends; it only gives that type a name in this class.
     */
    public static class ResObjBean extends NewRecommendInfo.ResObjBean {
    }
}
