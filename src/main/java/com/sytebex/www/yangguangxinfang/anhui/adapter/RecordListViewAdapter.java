package com.sytebex.www.yangguangxinfang.anhui.adapter;

import android.content.Context;

import com.sytebex.www.yangguangxinfang.anhui.bean.RecordBean;

import java.util.List;

public class RecordListViewAdapter extends TwoLineAdapter<RecordBean> {

    public RecordListViewAdapter(Context context, List<RecordBean> list) {
        super(context, list);
    }

    @Override
    protected CharSequence title(RecordBean item) {
        return "信访号：" + item.getXinFangID();
    }

    @Override
    protected CharSequence detail(RecordBean item) {
        return "提交时间：" + item.getXinFangRecordTime();
    }
}
