package com.sytebex.www.yangguangxinfang.anhui.bean;

/**
 * 政策法规列表中的一条：编号、标题、发布时间
 */
public class PolicyLawBean {
    private String id;
    private String title;
    private String time;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }
}
