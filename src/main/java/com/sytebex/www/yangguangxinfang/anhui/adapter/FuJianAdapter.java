package com.sytebex.www.yangguangxinfang.anhui.adapter;

import android.content.Context;

import com.sytebex.www.yangguangxinfang.anhui.bean.AttachBean;

import java.util.List;

public class FuJianAdapter extends TwoLineAdapter<AttachBean> {

    public FuJianAdapter(Context context, List<AttachBean> list) {
        super(context, list);
    }

    @Override
    protected CharSequence title(AttachBean item) {
        return item.getAttachmentName();
    }

    @Override
    protected CharSequence detail(AttachBean item) {
        return item.getType();
    }
}
