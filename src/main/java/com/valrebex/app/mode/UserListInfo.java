/*
 * Holds a result code, one ad block and a list of users, each reduced to a customerId, headUrl and
 * nickName.
 */
package com.valrebex.app.mode;

import java.util.List;

public class UserListInfo {
    private int resCode;
    private List<ResObjBean> resObj;
    /**
     * Resolves to the nested AdInfoDataBean declared below, which shadows the package-level one
     * inside this class, so getter and setter use the nested type.
     */
    private AdInfoDataBean adInfoData;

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

    public AdInfoDataBean getAdInfoData() {
        return adInfoData;
    }

    public void setAdInfoData(AdInfoDataBean adInfoData) {
        this.adInfoData = adInfoData;
    }

    public static class ResObjBean {
        private String customerId;
        private String headUrl;
        private String nickName;

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }

    /**
     * Adds nothing to its parent, yet a plain parent instance cannot be passed to setAdInfoData.
     */
    public static class AdInfoDataBean extends com.valrebex.app.mode.AdInfoDataBean {
    }
}
