/*
 * Pairs a title with a list of InteralRecordInfo.ResObjBean records; the list is stored and
 * returned by reference, not copied, and is null until set.
 */
package com.valrebex.app.bean.YB;

import com.valrebex.app.mode.InteralRecordInfo;
import java.util.List;

public class IntegralDetailBean {
    private String title;
    private List<InteralRecordInfo.ResObjBean> records;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<InteralRecordInfo.ResObjBean> getRecords() {
        return records;
    }

    public void setRecords(List<InteralRecordInfo.ResObjBean> records) {
        this.records = records;
    }
}
