package com.sytebex.www.yangguangxinfang.anhui.adapter;

import android.content.Context;

import com.sytebex.www.yangguangxinfang.anhui.bean.XinFangIDScanProcessBean;

import java.util.List;

public class XinFangIDScanResultBanLiProcessAdapter extends TwoLineAdapter<XinFangIDScanProcessBean> {

    public XinFangIDScanResultBanLiProcessAdapter(Context context, List<XinFangIDScanProcessBean> list) {
        super(context, list);
    }

    @Override
    protected CharSequence title(XinFangIDScanProcessBean item) {
        return item.getSendTime() + "  " + item.getSendorgName() + " → " + item.getReceiveOrgName();
    }

    @Override
    protected CharSequence detail(XinFangIDScanProcessBean item) {
        return item.getHandlemode() + "：" + item.getMessage();
    }
}
