/*
 * Static checks on form text: blank, only common CJK ideographs, and an 11-digit mobile number of
 * 1, a digit 3–9, then nine digits.
 */
package com.sytebex.www.yangguangxinfang.anhui.util;

/**
 * 表单输入合法性判断
 */
public class StrLegalJudgeUtil {

    //为空或只有空白
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    //全部是汉字
    public static boolean isChinese(String str) {
        return str != null && str.matches("[\\u4e00-\\u9fa5]+");
    }

    //11 位大陆手机号
    public static boolean isMobiPhoneNum(String str) {
        // Surrounding spaces are trimmed before matching, so " 13912345678 " passes.
        return str != null && str.trim().matches("1[3-9]\\d{9}");
    }
}
