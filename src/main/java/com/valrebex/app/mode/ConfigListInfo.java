/*
 * Holds a config response: a result code, a list of key-value pairs and an invite code. Each pair
 * is two strings, so lookups go by configKey and the callers convert the values.
 */
package com.valrebex.app.mode;

import java.util.List;

public class ConfigListInfo {
    private int resCode;
    private List<ResObjBean> resObj;
    /**
     * inviteCode sits at the envelope level, outside the resObj list.
     */
    private String inviteCode;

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

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public static class ResObjBean {
        private String configKey;
        private String configValue;

        public String getConfigKey() {
            return configKey;
        }

        public void setConfigKey(String configKey) {
            this.configKey = configKey;
        }

        public String getConfigValue() {
            return configValue;
        }

        public void setConfigValue(String configValue) {
            this.configValue = configValue;
        }
    }
}
