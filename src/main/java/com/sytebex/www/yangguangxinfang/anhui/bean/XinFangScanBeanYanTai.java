/*
 * Pairs a String ID with a String scan time, both null until their setters run. The time is kept
 * as text, so no format is checked.
 */
package com.sytebex.www.yangguangxinfang.anhui.bean;

/**
 * Description : 扫描结果显示内容，包括信访ID以及扫描时间
 */

public class XinFangScanBeanYanTai {
    private String xinFangID;
    private String xinFangScanTime;

    public String getXinFangID() {
        return xinFangID;
    }

    public void setXinFangID(String xinFangID) {
        this.xinFangID = xinFangID;
    }

    public String getXinFangScanTime() {
        return xinFangScanTime;
    }

    public void setXinFangScanTime(String xinFangScanTime) {
        this.xinFangScanTime = xinFangScanTime;
    }
}
