/*
 * Holds the list of help types with a result code; each type is an int id and a display name.
 */
package com.valrebex.app.mode;

import java.util.List;

public class HelpTypeInfo {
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

    public static class ResObjBean {
        /**
         * helpTypeId is a primitive int, so it is 0 when absent and is compared with ==.
         */
        private int helpTypeId;
        private String helpTypeName;

        public int getHelpTypeId() {
            return helpTypeId;
        }

        public void setHelpTypeId(int helpTypeId) {
            this.helpTypeId = helpTypeId;
        }

        public String getHelpTypeName() {
            return helpTypeName;
        }

        public void setHelpTypeName(String helpTypeName) {
            this.helpTypeName = helpTypeName;
        }
    }
}
