/*
 * Holds the help entries of one help type: a result code and question rows, each with an int id, a
 * problem name and the answer text.
 */
package com.valrebex.app.mode;

import java.util.List;

public class HelpCenterByTypeInfo {
    private int resCode;
    private List<ResObjBean> resObj;

    public int getResCode() {
        return resCode;
    }

    public void setResCode(int resCode) {
        this.resCode = resCode;
    }

    public List<ResObjBean> getResObj() {
        return resObj;
    }

    public void setResObj(List<ResObjBean> resObj) {
        this.resObj = resObj;
    }

    public static class ResObjBean {
        /**
         * helpCenterId is 0 when the JSON lacks it.
         */
        private int helpCenterId;
        private String problemName;
        /**
         * The answer is held as the plain text the server sends.
         */
        private String problemAnswer;

        public int getHelpCenterId() {
            return helpCenterId;
        }

        public void setHelpCenterId(int helpCenterId) {
            this.helpCenterId = helpCenterId;
        }

        public String getProblemName() {
            return problemName;
        }

        public void setProblemName(String problemName) {
            this.problemName = problemName;
        }

        public String getProblemAnswer() {
            return problemAnswer;
        }

        public void setProblemAnswer(String problemAnswer) {
            this.problemAnswer = problemAnswer;
        }
    }
}
