package com.valrebex.app.mode;

/**
 * Plain envelope; resObj holds the payload as JSON text (fastjson writes an object or array as its text).
 */
public class IndexInfo {
    private int resCode;
    private String msg;
    private String resObj;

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

    public String getResObj() {
        return resObj;
    }

    public void setResObj(String resObj) {
        this.resObj = resObj;
    }
}
