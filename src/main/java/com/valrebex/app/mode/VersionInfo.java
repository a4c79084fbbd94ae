/*
 * Carries a result code and one version record: appVersion, isForce and androidUrl, all Strings.
 */
package com.valrebex.app.mode;

public class VersionInfo {
    private int resCode;
    private ResObjBean resObj;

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

    public static class ResObjBean {
        /**
         * Text, so comparing versions needs parsing; as plain strings "1.10" sorts before "1.9".
         */
        private String appVersion;
        /**
         * A String, not a boolean, so checks must compare text, and a missing value reads null
         * rather than false.
         */
        private String isForce;
        private String androidUrl;

        public String getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public String getIsForce() {
            return isForce;
        }

        public void setIsForce(String isForce) {
            this.isForce = isForce;
        }

        public String getAndroidUrl() {
            return androidUrl;
        }

        public void setAndroidUrl(String androidUrl) {
            this.androidUrl = androidUrl;
        }
    }
}
