/*
 * Carries a result code, one ad block and two lists of keyword strings, recommendKeys and
 * guessKeys.
 */
package com.valrebex.app.mode;

import java.util.List;

public class SearchInfo {
    private int resCode;
    private ResObjBean resObj;
    /**
     * Resolves to the nested AdInfoDataBean declared below, not the package-level one, because the
     * nested name shadows it inside this class; the setter therefore takes only the nested type.
     */
    private AdInfoDataBean adInfoData;

    public int getResCode() {
        return resCode;
    }

    public void setResCode(int resCode) {
        this.resCode = resCode;
    }

    public ResObjBean getResObj() {
        return resObj;
    }

    public void setResObj(ResObjBean resObj) {
        this.resObj = resObj;
    }

    public AdInfoDataBean getAdInfoData() {
        return adInfoData;
    }

    public void setAdInfoData(AdInfoDataBean adInfoData) {
        this.adInfoData = adInfoData;
    }

    public static class ResObjBean {
        private List<String> recommendKeys;
        private List<String> guessKeys;

        public List<String> getRecommendKeys() {
            return recommendKeys;
        }

        public void setRecommendKeys(List<String> recommendKeys) {
            this.recommendKeys = recommendKeys;
        }

        public List<String> getGuessKeys() {
            return guessKeys;
        }

        public void setGuessKeys(List<String> guessKeys) {
            this.guessKeys = guessKeys;
        }
    }

    /**
     * Adds nothing to its parent, yet a plain com.valrebex.app.mode.AdInfoDataBean cannot be
     * passed to setAdInfoData.
     */
    public static class AdInfoDataBean extends com.valrebex.app.mode.AdInfoDataBean {
    }
}
