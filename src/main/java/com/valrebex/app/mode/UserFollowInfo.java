/*
 * Carries only a result code, which reads 0 when never set.
 */
package com.valrebex.app.mode;

public class UserFollowInfo {
    private int resCode;

    public int getResCode() {
        return resCode;
    }

    public void setResCode(int resCode) {
        this.resCode = resCode;
    }
}
