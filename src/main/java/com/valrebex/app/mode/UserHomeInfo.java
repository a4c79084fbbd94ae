/*
 * Holds one user's home-page data: a result code, one ad block and a single profile object. The
 * profile mixes String identity and contact fields with three int counters.
 */
package com.valrebex.app.mode;

public class UserHomeInfo {
    private int resCode;
    private ResObjBean resObj;
    /**
     * Typed as the package-level AdInfoDataBean, since this class declares no nested type of that
     * name.
     */
    private AdInfoDataBean adInfoData;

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

    public AdInfoDataBean getAdInfoData() {
        return adInfoData;
    }

    public void setAdInfoData(AdInfoDataBean adInfoData) {
        this.adInfoData = adInfoData;
    }

    /**
     * A single object, not a list; getResObj() returns null until set.
     */
    public static class ResObjBean {
        /**
         * An id held as a String here, as in UserListInfo and NewCommentListInfo, so it is matched
         * with equals rather than numeric comparison.
         */
        private String customerId;
        /**
         * Stored apart from nickName; the two are independent fields and neither is filled from
         * the other.
         */
        private String userName;
        private String nickName;
        private String headUrl;
        /**
         * phone and email are plain Strings with no format checks; either reads null when absent.
         */
        private String phone;
        private String email;
        private String signature;
        /**
         * invitedNum, funsCount and videoCount are ints that read 0 when never set, so 0 cannot
         * tell "none" from "missing".
         */
        private int invitedNum;
        private int funsCount;
        private int videoCount;

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public int getInvitedNum() {
            return invitedNum;
        }

        public void setInvitedNum(int invitedNum) {
            this.invitedNum = invitedNum;
        }

        public int getFunsCount() {
            return funsCount;
        }

        public void setFunsCount(int funsCount) {
            this.funsCount = funsCount;
        }

        public int getVideoCount() {
            return videoCount;
        }

        public void setVideoCount(int videoCount) {
            this.videoCount = videoCount;
        }
    }
}
