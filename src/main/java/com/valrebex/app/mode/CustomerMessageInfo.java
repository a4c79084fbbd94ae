/*
 * Holds the customer's message count inside a result envelope; resObj wraps the single int.
 */
package com.valrebex.app.mode;

public class CustomerMessageInfo {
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

    public static class ResObjBean {
        /**
         * The count defaults to 0 when absent, and TipView.setText hides its badge for any count
         * of 0 or less.
         */
        private int customerMessagesCount;

        public int getCustomerMessagesCount() {
            return customerMessagesCount;
        }

        public void setCustomerMessagesCount(int customerMessagesCount) {
            this.customerMessagesCount = customerMessagesCount;
        }
    }
}
