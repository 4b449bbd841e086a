package com.sytebex.www.yangguangxinfang.anhui.adapter;

import android.content.Context;

import com.sytebex.www.yangguangxinfang.anhui.bean.PolicyLawBean;

import java.util.List;

public class PolicyLawActivityListViewAdapter extends TwoLineAdapter<PolicyLawBean> {

    public PolicyLawActivityListViewAdapter(Context context, List<PolicyLawBean> list) {
        super(context, list);
    }

    @Override
    protected CharSequence title(PolicyLawBean item) {
        return item.getTitle();
    }

    @Override
    protected CharSequence detail(PolicyLawBean item) {
        return item.getTime();
    }
}
