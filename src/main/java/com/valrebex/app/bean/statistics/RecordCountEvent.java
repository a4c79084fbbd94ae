/*
 * Records one counted app event as a Realm object with its type, name and creation time. It
 * declares no primary key, so storing the same event twice keeps two separate records.
 */
package com.valrebex.app.bean.statistics;

import io.realm.RealmObject;

public class RecordCountEvent extends RealmObject {

    private String eventType; //事件类型
    private String eventName;//事件名称
    private String createTime; //创建时间

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
