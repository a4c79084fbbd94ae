/*
 * Carries a result code and one totals object with an income and a pay figure, both ints that read
 * 0 when not set.
 */
package com.valrebex.app.mode;

public class RecordTotalInfo {
    private int resCode;
    private ResObjBean resObj;

    public int getResCode() {
        return resCode;
    }

    public void setResCode(int resCode) {
        this.resCode = resCode;
    }

    public ResObjBean getResObj() {
        return resObj;
    }

    public void setResObj(ResObjBean resObj) {
        this.resObj = resObj;
    }

    /**
     * A single object, not a list, so getResObj() returns null until setResObj is called.
     */
    public static class ResObjBean {
        private int income;
        private int pay;

        public int getIncome() {
            return income;
        }

        public void setIncome(int income) {
            this.income = income;
        }

        public int getPay() {
            return pay;
        }

        public void setPay(int pay) {
            this.pay = pay;
        }
    }
}
