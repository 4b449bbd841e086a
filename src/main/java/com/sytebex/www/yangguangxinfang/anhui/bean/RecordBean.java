/*
 * Holds a xinFangID string and a xinFangRecordTime string with plain accessors; both start null
 * and are stored without any parsing or validation.
 */
package com.sytebex.www.yangguangxinfang.anhui.bean;

public class RecordBean {
    private String xinFangID;
    private String xinFangRecordTime;

    public String getXinFangID() {
        return xinFangID;
    }

    public void setXinFangID(String xinFangID) {
        this.xinFangID = xinFangID;
    }

    public String getXinFangRecordTime() {
        return xinFangRecordTime;
    }

    public void setXinFangRecordTime(String xinFangRecordTime) {
        this.xinFangRecordTime = xinFangRecordTime;
    }
}
