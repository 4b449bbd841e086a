package com.sytebex.www.yangguangxinfang.anhui.adapter;

import android.content.Context;

import com.sytebex.www.yangguangxinfang.anhui.bean.IDQueryBean;

import java.util.List;

public class IDNumQueryResultAdapter extends TwoLineAdapter<IDQueryBean> {

    public IDNumQueryResultAdapter(List<IDQueryBean> list, Context context) {
        super(context, list);
    }

    @Override
    protected CharSequence title(IDQueryBean item) {
        return item.getTitle();
    }

    @Override
    protected CharSequence detail(IDQueryBean item) {
        return ("1".equals(item.getIsend()) ? "已办结  " : "办理中  ") + "办结期限：" + item.getEndtime();
    }
}
