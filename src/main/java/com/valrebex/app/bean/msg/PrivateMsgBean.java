/*
 * Holds one private-message conversation row: the customer and friend ids, a user name, a message
 * text and its time as strings, plus an image path type, an unread count and a local image
 * address. Times stay text; nothing here parses or checks any field.
 */
package com.valrebex.app.bean.msg;

public class PrivateMsgBean {
    private String customerId;
    private String friendId;
    private String userName;
    private String messageContent;
    private String messageTime;
    /**
     * imgPathType and countUnRead are ints that read 0 until set; for countUnRead that is the same
     * as having no unread messages.
     */
    private int imgPathType;
    private int countUnRead;
    private String localImgUrl;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getFriendId() {
        return friendId;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public String getMessageTime() {
        return messageTime;
    }

    public void setMessageTime(String messageTime) {
        this.messageTime = messageTime;
    }

    public int getImgPathType() {
        return imgPathType;
    }

    public void setImgPathType(int imgPathType) {
        this.imgPathType = imgPathType;
    }

    public int getCountUnRead() {
        return countUnRead;
    }

    public void setCountUnRead(int countUnRead) {
        this.countUnRead = countUnRead;
    }

    public String getLocalImgUrl() {
        return localImgUrl;
    }

    public void setLocalImgUrl(String localImgUrl) {
        this.localImgUrl = localImgUrl;
    }
}
