/*
 * Holds one exchangeable item shown in the Y-coin center: its image URL, description, date, Y-coin
 * price, convert type code and name, plus a boolean status. The price stays a string, so callers
 * parse it before any arithmetic. The class does no validation; fields stay null until set.
 */
package com.valrebex.app.bean.YB;

public class YBExchangeItem {

    private String convertImageUrl;
    private String description;
    private String inDate;
    private String integral;
    private String integralConvertType;
    private String integralConvertTypeName;
    /**
     * Defaults to false until setStatus is called.
     */
    private boolean status;

    public String getConvertImageUrl() {
        return convertImageUrl;
    }

    public void setConvertImageUrl(String convertImageUrl) {
        this.convertImageUrl = convertImageUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getInDate() {
        return inDate;
    }

    public void setInDate(String inDate) {
        this.inDate = inDate;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getIntegralConvertType() {
        return integralConvertType;
    }

    public void setIntegralConvertType(String integralConvertType) {
        this.integralConvertType = integralConvertType;
    }

    public String getIntegralConvertTypeName() {
        return integralConvertTypeName;
    }

    public void setIntegralConvertTypeName(String integralConvertTypeName) {
        this.integralConvertTypeName = integralConvertTypeName;
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
