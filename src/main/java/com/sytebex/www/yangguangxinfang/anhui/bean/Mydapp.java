package com.sytebex.www.yangguangxinfang.anhui.bean;

import java.io.Serializable;

/**
 * 一条满意度评价。type 为 "1" 是对单位的评价，"2" 是对部门的评价
 */
public class Mydapp implements Serializable {
    private String type;
    private String grade;
    private String content;

    public String getType() {
        return type;
    }

    public String getGrade() {
        return grade;
    }

    public String getContent() {
        return content;
    }
}
