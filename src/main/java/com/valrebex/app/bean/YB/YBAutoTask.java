/*
 * Stores the local state of one automatic Y-coin task as a Realm object. Because taskType is the
 * primary key, a Realm holds at most one record per task type, carrying its status, completion
 * count and creation time as a string.
 */
package com.valrebex.app.bean.YB;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class YBAutoTask extends RealmObject {
    @PrimaryKey
    private int taskType;   //任务类型
    private String createTime;
    private int status;//任务状态
    private int count; //任务完成次数

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
