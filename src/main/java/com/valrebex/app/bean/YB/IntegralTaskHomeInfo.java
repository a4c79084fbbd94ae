/*
 * Groups three lists: taskList and autoTaskList share the TaskBean type, while signTaskList holds
 * EveryDaySignTaskFinishBean entries. Each list is null until its setter runs and is returned as
 * stored, not copied.
 */
package com.valrebex.app.bean.YB;

import java.util.List;

public class IntegralTaskHomeInfo {
    private List<TaskBean> taskList;
    private List<TaskBean> autoTaskList;
    private List<EveryDaySignTaskFinishBean> signTaskList;

    public List<TaskBean> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<TaskBean> taskList) {
        this.taskList = taskList;
    }

    public List<TaskBean> getAutoTaskList() {
        return autoTaskList;
    }

    public void setAutoTaskList(List<TaskBean> autoTaskList) {
        this.autoTaskList = autoTaskList;
    }

    public List<EveryDaySignTaskFinishBean> getSignTaskList() {
        return signTaskList;
    }

    public void setSignTaskList(List<EveryDaySignTaskFinishBean> signTaskList) {
        this.signTaskList = signTaskList;
    }
}
