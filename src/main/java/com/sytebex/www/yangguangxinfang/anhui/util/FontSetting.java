package com.sytebex.www.yangguangxinfang.anhui.util;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

/**
 * 把“标签：内容”中的标签部分 [start, end) 设为加粗的标签色
 */
public class FontSetting {
    private static final int LABEL_COLOR = Color.parseColor("#C62828");

    public static CharSequence setFont(String text, int start, int end) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(LABEL_COLOR), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
