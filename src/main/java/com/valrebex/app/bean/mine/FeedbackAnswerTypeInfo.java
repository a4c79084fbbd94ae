/*
 * Holds one feedback type as an id and a display name, both strings that stay null until set;
 * nothing here checks them.
 */
package com.valrebex.app.bean.mine;

public class FeedbackAnswerTypeInfo {
    private String feedbackTypeId;
    private String feedbackTypeName;

    public String getFeedbackTypeId() {
        return feedbackTypeId;
    }

    public void setFeedbackTypeId(String feedbackTypeId) {
        this.feedbackTypeId = feedbackTypeId;
    }

    public String getFeedbackTypeName() {
        return feedbackTypeName;
    }

    public void setFeedbackTypeName(String feedbackTypeName) {
        this.feedbackTypeName = feedbackTypeName;
    }
}
