/*
 * Holds a user's Y-coin figures for the Y-coin center: the current balance and the amount not yet
 * received, both kept as raw strings with no parsing.
 */
package com.valrebex.app.bean.YB;

/**
 * Y币中心里用户的Y币信息类
 */

public class MeYB {

    private String integral;
    private String notReceivedIntegral;

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getNotReceivedIntegral() {
        return notReceivedIntegral;
    }

    public void setNotReceivedIntegral(String notReceivedIntegral) {
        this.notReceivedIntegral = notReceivedIntegral;
    }


}
