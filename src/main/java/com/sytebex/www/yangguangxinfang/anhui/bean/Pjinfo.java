package com.sytebex.www.yangguangxinfang.anhui.bean;

import java.io.Serializable;

/**
 * 查询结果列表中的元素类型，只作为 Serializable 的列表元素使用
 */
public class Pjinfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
