/*
 * Holds a login response: a result code and, nested two levels down, the customer's id and invited
 * code. Reading them takes getResObj().getCustomerInfo(), and either step returns null when the
 * JSON lacks that object.
 */
package com.valrebex.app.mode;

public class IndexLoginInfo {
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
        private CustomerInfoBean customerInfo;

        public CustomerInfoBean getCustomerInfo() {
            return customerInfo;
        }

        public void setCustomerInfo(CustomerInfoBean customerInfo) {
            this.customerInfo = customerInfo;
        }

        public static class CustomerInfoBean {
            private String customerId;
            /**
             * invitedCode is text and sits beside customerId in the same nested object.
             */
            private String invitedCode;

            public String getCustomerId() {
                return customerId;
            }

            public void setCustomerId(String customerId) {
                this.customerId = customerId;
            }

            public String getInvitedCode() {
                return invitedCode;
            }

            public void setInvitedCode(String invitedCode) {
                this.invitedCode = invitedCode;
            }
        }
    }
}
