/*
 * Home page with seven image buttons, each of which opens a different activity. The root view is
 * inflated only on the first onCreateView call and kept in a field. Later calls hand back that
 * same view, with its listeners already set, after detaching it from any previous parent. One
 * listener class dispatches clicks by view id, and lazyLoad does nothing for this page.
 */
package com.sytebex.www.yangguangxinfang.anhui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sytebex.www.yangguangxinfang.anhui.ChooseDepartmentActivity;
import com.sytebex.www.yangguangxinfang.anhui.PolicyLawActivity_Database;
import com.sytebex.www.yangguangxinfang.anhui.QueryEvaluateActivity;
import com.sytebex.www.yangguangxinfang.anhui.R;
import com.sytebex.www.yangguangxinfang.anhui.RenMinJianYiActivity;
import com.sytebex.www.yangguangxinfang.anhui.TouSuJiLuActivity;
import com.sytebex.www.yangguangxinfang.anhui.XinFangIDScanActivity;
import com.sytebex.www.yangguangxinfang.anhui.XinFangXuZhiActivity;

public class NavigationFragment extends BaseFragment {

    //七个按钮控件
    private ImageView imageView_1, imageView_2, imageView_3, imageView_4, imageView_5, imageView_6, imageView_7;

    /**
     * Reused by every click, so after a click it holds the last intent that was started.
     */
    private Intent intent;
    private View view;

    /**
     * Puts the page number into the arguments under "index"; this class never reads it back.
     */
    public static NavigationFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt("index", page);
        NavigationFragment fragment = new NavigationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            // Inflated with a null parent, so the container passed in is not used here and the
            // fragment framework attaches the returned view itself.
            view = getActivity().getLayoutInflater().inflate(R.layout.navigation, null);

            imageView_1 = (ImageView) view.findViewById(R.id.xinfang_xuzhi);
            imageView_2 = (ImageView) view.findViewById(R.id.policy_law);
            imageView_3 = (ImageView) view.findViewById(R.id.complain);
            imageView_4 = (ImageView) view.findViewById(R.id.jian_yi);
            imageView_5 = (ImageView) view.findViewById(R.id.query);
            imageView_6 = (ImageView) view.findViewById(R.id.record);
            imageView_7 = (ImageView) view.findViewById(R.id.er_wei_ma);

            // Each button gets its own listener object, but all of them run the same switch on the
            // clicked id. A new button needs both a case in that switch and a setOnClickListener
            // call here.
            imageView_1.setOnClickListener(new ClickListener());
            imageView_2.setOnClickListener(new ClickListener());
            imageView_3.setOnClickListener(new ClickListener());
            imageView_4.setOnClickListener(new ClickListener());
            imageView_5.setOnClickListener(new ClickListener());
            imageView_6.setOnClickListener(new ClickListener());
            imageView_7.setOnClickListener(new ClickListener());

        }
        /**
         * 复用缓存的View前，先把它从原来的父容器中移除
         */
        ViewGroup p = (ViewGroup) view.getParent();
        // A view can have only one parent, so the cached view must be removed from its old
        // container before it can be added to a new one.
        if (p != null) {
            p.removeView(view);
        }
        return view;
    }

    /**
     * Left empty because this page fetches nothing, so a lazy-load call has no effect.
     */
    @Override
    protected void lazyLoad() {
    }

    public class ClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Ids without a case here are ignored. Each case builds an explicit intent from the
            // fragment's context and starts the matching activity.
            switch (v.getId()) {
                case R.id.xinfang_xuzhi:
                    intent = new Intent(getContext(), XinFangXuZhiActivity.class);
                    startActivity(intent);
                    break;
                case R.id.policy_law:
                    intent = new Intent(getContext(), PolicyLawActivity_Database.class);
                    startActivity(intent);
                    break;
                case R.id.complain:
                    intent = new Intent(getContext(), ChooseDepartmentActivity.class);
                    startActivity(intent);
                    break;
                case R.id.jian_yi:
                    intent = new Intent(getContext(), RenMinJianYiActivity.class);
                    startActivity(intent);
                    break;
                case R.id.query:
                    intent = new Intent(getContext(), QueryEvaluateActivity.class);
                    startActivity(intent);
                    break;
                case R.id.record:
                    intent = new Intent(getContext(), TouSuJiLuActivity.class);
                    startActivity(intent);
                    break;
                case R.id.er_wei_ma:
                    intent = new Intent(getContext(), XinFangIDScanActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    }
}
