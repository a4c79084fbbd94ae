/*
 * Holds a response code and a list of people, each reduced to a customer id, nick name and head
 * image address.
 */
package com.valrebex.app.bean.search;

import java.util.List;

public class AttentionPersonBean {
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
     * All three fields are strings that stay null until set, so an absent headUrl must be handled
     * by whatever shows it.
     */
    public static class ResObjBean {
        private String customerId;
        private String nickName;
        private String headUrl;

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }
    }
}
