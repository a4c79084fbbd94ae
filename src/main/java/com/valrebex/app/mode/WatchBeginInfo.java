/*
 * Wraps a single nested result holding a log id and an integral count as an int, each reached
 * through getters and setters.
 */
package com.valrebex.app.mode;

public class WatchBeginInfo {
    private ResObjBean resObj;

    public ResObjBean getResObj() {
        return resObj;
    }

    public void setResObj(ResObjBean resObj) {
        this.resObj = resObj;
    }

    public static class ResObjBean {
        private String logId;
        private int integral;

        public String getLogId() {
            return logId;
        }

        public void setLogId(String logId) {
            this.logId = logId;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }
    }
}
