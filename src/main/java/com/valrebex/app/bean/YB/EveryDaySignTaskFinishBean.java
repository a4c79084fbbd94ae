/*
 * Holds one sign-in entry as three strings: a date, an integral amount and isReceive, which is a
 * String rather than a boolean, so callers compare its text.
 */
package com.valrebex.app.bean.YB;

public class EveryDaySignTaskFinishBean {
    private String date;
    private String integral;
    private String isReceive;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getIsReceive() {
        return isReceive;
    }

    public void setIsReceive(String isReceive) {
        this.isReceive = isReceive;
    }
}
