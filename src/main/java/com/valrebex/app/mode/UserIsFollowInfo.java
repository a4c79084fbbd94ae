/*
 * Carries a result code and one boolean result, false until set.
 */
package com.valrebex.app.mode;

public class UserIsFollowInfo {
    private int resCode;
    private boolean resObj;

    public int getResCode() {
        return resCode;
    }

    public void setResCode(int resCode) {
        this.resCode = resCode;
    }

    /**
     * Named isResObj, not getResObj, following the bean pattern for boolean properties.
     */
    public boolean isResObj() {
        return resObj;
    }

    public void setResObj(boolean resObj) {
        this.resObj = resObj;
    }
}
