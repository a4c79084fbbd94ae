/*
 * Holds a registration response: an int result code, a message and a nested object with a
 * loginCode.
 */
package com.valrebex.app.bean.mine;

public class RegisterBean {
    private int resCode;
    private String msg;
    /**
     * Null until set, so a caller reading getResObj().getLoginCode() must check it first, e.g.
     * when only resCode and msg were set.
     */
    private ResObjBean resObj;

    public int getResCode() {
        return resCode;
    }

    public void setResCode(int resCode) {
        this.resCode = resCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResObjBean getResObj() {
        return resObj;
    }

    public void setResObj(ResObjBean resObj) {
        this.resObj = resObj;
    }

    public static class ResObjBean {
        private String loginCode;

        public String getLoginCode() {
            return loginCode;
        }

        public void setLoginCode(String loginCode) {
            this.loginCode = loginCode;
        }
    }
}
