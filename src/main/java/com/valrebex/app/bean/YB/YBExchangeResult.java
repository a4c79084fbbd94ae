/*
 * Groups a user's Y-coin exchange page data: the current and previous-day Y-coin amounts as
 * strings and two lists of YBExchangeItem, one for items being exchanged and one for items not
 * exchanged. The getters return the stored list fields directly, which stay null until set.
 */
package com.valrebex.app.bean.YB;

import java.util.List;

public class YBExchangeResult {
    private String integral;       //用户当前的Y币
    private String yestodayIntegral;//昨日的Y币
    private List<YBExchangeItem> inConvert;//兑换中的兑换物品
    private List<YBExchangeItem> notConvert;//未兑换的兑换物品

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getYestodayIntegral() {
        return yestodayIntegral;
    }

    public void setYestodayIntegral(String yestodayIntegral) {
        this.yestodayIntegral = yestodayIntegral;
    }

    public List<YBExchangeItem> getInConvert() {
        return inConvert;
    }

    public void setInConvert(List<YBExchangeItem> inConvert) {
        this.inConvert = inConvert;
    }

    public List<YBExchangeItem> getNotConvert() {
        return notConvert;
    }

    public void setNotConvert(List<YBExchangeItem> notConvert) {
        this.notConvert = notConvert;
    }
}
