/*
 * Carries a result code and one profile summary holding text fields (headUrl, nickName, signature,
 * invitedCode) and two int counters.
 */
package com.valrebex.app.mode;

public class UserCenterInfo {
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
     * A single object, not a list; getResObj() returns null until it is set, and the two counters
     * read 0 when absent.
     */
    public static class ResObjBean {
        private String headUrl;
        private String nickName;
        private String signature;
        /**
         * Held as text, so it is compared with equals rather than ==.
         */
        private String invitedCode;
        /**
         * An int, so a total above Integer.MAX_VALUE cannot be held.
         */
        private int playCount;
        private int funsCount;

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getInvitedCode() {
            return invitedCode;
        }

        public void setInvitedCode(String invitedCode) {
            this.invitedCode = invitedCode;
        }

        public int getPlayCount() {
            return playCount;
        }

        public void setPlayCount(int playCount) {
            this.playCount = playCount;
        }

        public int getFunsCount() {
            return funsCount;
        }

        public void setFunsCount(int funsCount) {
            this.funsCount = funsCount;
        }
    }
}
