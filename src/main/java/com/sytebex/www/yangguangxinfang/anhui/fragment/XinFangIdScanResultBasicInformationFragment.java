/*
 * Shows the basic record of one petition case fetched by its id. newInstance puts the id into the
 * argument bundle. onCreateView inflates a hidden layout once, binds its text fields and calls
 * lazyLoad. lazyLoad sends a single HTTP GET, and its JSON reply is mapped through Gson into a
 * bean whose values fill labelled fields. The shared loading dialog, started on first inflate, is
 * dismissed by either callback. The layout becomes visible only after a usable result arrives, and
 * a reply whose msg is "error" closes the host activity.
 */
package com.sytebex.www.yangguangxinfang.anhui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sytebex.www.yangguangxinfang.anhui.R;
import com.sytebex.www.yangguangxinfang.anhui.bean.XinFangIDScanBasicInformationBean;
import com.sytebex.www.yangguangxinfang.anhui.constant.MyConstants;
import com.sytebex.www.yangguangxinfang.anhui.util.FontSetting;
import com.sytebex.www.yangguangxinfang.anhui.util.ShowLoadDialog;
import com.ta.util.http.AsyncHttpClient;
import com.ta.util.http.AsyncHttpResponseHandler;

import java.text.MessageFormat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 扫码后获取该信访件的基本信息
 */

public class XinFangIdScanResultBasicInformationFragment extends BaseFragment {
    /**
     * Root view, inflated once and handed back on later onCreateView calls, so the field lookups
     * and the request happen only for the first inflate.
     */
    private View view;
    private static String TAG="XinFangIdScanResultBasicInformationFragment";
    private TextView name_TV,idNum_TV,telphone_TV,address_TV,xinfangId_TV,xingfangWay_TV, deadline_TV,xinfangDate_TV,registerCom_TV,limitTime_TV,title_TV,source_TV,purpose_TV,reason_TV,category_TV,problemBelong_TV,xinfangContext_TV;
    /**
     * Petition id read from the "id" argument and substituted into the query URL.
     */
    private String xinfangID;
    private AsyncHttpClient asyncHttpClient;
    /**
     * Set once the text fields are bound; lazyLoad will not fetch before that, because the success
     * callback writes into those fields.
     */
    private boolean isPrepared;
    /**
     * Set by either callback, so after one success or one failure this instance never sends the
     * request again, even if lazyLoad runs again.
     */
    private boolean mHasLoadedOnce;

    /**
     * Stores the page index and petition id in the argument bundle, which the framework restores
     * when it recreates the fragment; constructor parameters would not survive that.
     */
    public static XinFangIdScanResultBasicInformationFragment newInstance(int page, String id) {
        Bundle args = new Bundle();
        args.putInt("index", page);
        args.putString("id",id);
        XinFangIdScanResultBasicInformationFragment fragment =
                new XinFangIdScanResultBasicInformationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates; the loading dialog started here stays up until a response
        // callback dismisses it.
        if (view==null){
            ShowLoadDialog.getInstance().showActivityAnimation(getActivity(),"正在加载");
            view=inflater.inflate(R.layout.xinfang_id_scan_result_basic_information,container,false);
            // Hidden until the success path has filled the fields, so an empty form is never
            // shown.
            view.setVisibility(View.GONE);
            name_TV= (TextView) view.findViewById(R.id.xinfang_id_scan_result_basic_information_name);
            idNum_TV= (TextView) view.findViewById(R.id.xinfang_id_scan_result_basic_information_id_num);
            telphone_TV= (TextView) view.findViewById(R.id.xinfang_id_scan_result_basic_information_tel_num);
            address_TV= (TextView) view.findViewById(R.id.xinfang_id_scan_result_basic_information_address);
            xinfangId_TV= (TextView) view.findViewById(R.id.xinfang_id_scan_result_basic_information_xinfang_id);
            xingfangWay_TV= (TextView) view.findViewById(R.id.xinfang_id_scan_result_basic_information_xinfang_way);
            deadline_TV= (TextView) view.findViewById(R.id.xinfang_id_scan_result_basic_information_banli_deadline);
            xinfangDate_TV= (TextView) view.findViewById(R.id.xinfang_id_scan_result_basic_information_xinfang_date);
            registerCom_TV= (TextView) view.findViewById(R.id.xinfang_id_scan_result_basic_information_register_company);
            limitTime_TV= (TextView) view.findViewById(R.id.xinfang_id_scan_result_basic_information_limit_time);
            title_TV= (TextView) view.findViewById(R.id.xinfang_id_scan_result_basic_information_title);
            source_TV= (TextView) view.findViewById(R.id.xinfang_id_scan_result_basic_information_source);
            purpose_TV= (TextView) view.findViewById(R.id.xinfang_id_scan_result_basic_information_xinfang_purpose);
            reason_TV= (TextView) view.findViewById(R.id.xinfang_id_scan_result_basic_information_xinfang_reason);
            category_TV= (TextView) view.findViewById(R.id.xinfang_id_scan_result_basic_information_category);
            problemBelong_TV= (TextView) view.findViewById(R.id.xinfang_id_scan_result_basic_information_problem_belong);
            xinfangContext_TV= (TextView) view.findViewById(R.id.xinfang_id_scan_result_basic_information_xinfang_context);
            // Needs arguments set through newInstance; without them getArguments() returns null
            // and this line throws.
            xinfangID = getArguments().getString("id");
            Log.e("","-----------"+TAG+xinfangID);
            isPrepared=true;
            // Fetches immediately only if BaseFragment's isVisible is already true; otherwise the
            // fetch waits for a later lazyLoad call.
            lazyLoad();
        }
        //因为共用一个view,所以当view已经被加载过了,就从他的父控件中移除
        ViewGroup parent = (ViewGroup) view.getParent();
        // A view can have only one parent, so the cached view must be detached before the new
        // container adds it, or Android throws IllegalStateException.
        if (parent!=null) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    protected void lazyLoad() {
        // All three conditions must hold: fields bound, page visible, and no earlier response.
        if (isPrepared&&isVisible&&!mHasLoadedOnce) {
            asyncHttpClient=new AsyncHttpClient();
            // MessageFormat replaces the URL pattern's argument placeholder with xinfangID.
            String formatUrl = MessageFormat.format(MyConstants.SCAN_QUERY_URL_BASIC, xinfangID);

            asyncHttpClient.get(formatUrl, new AsyncHttpResponseHandler(){
                @Override
                public void onSuccess(String content) {
                    Log.e(TAG,"信访基本信息查询成功："+content);
                    //已离开该页面：不再提示
                    if (getActivity() == null) {
                        return;
                    }
                    // Dismissing and marking as loaded happen before parsing, so even a malformed
                    // reply ends the spinner and prevents another request.
                    ShowLoadDialog.getInstance().dismiss();
                    mHasLoadedOnce=true;
                    // jb becomes non-null only when msg is "success" and result is a JSON object.
                    // A missing msg key or a non-object result throws JSONException, which is
                    // caught below and leaves jb null.
                    JSONObject jb =null;
                    try {
                        JSONObject jsonobject = new JSONObject(content);
                        // "error" means the server has no such case: a long toast is shown and the
                        // host activity finishes, so nothing below runs.
                        if ("error".equals(jsonobject.get("msg"))) {
                            Toast.makeText(getContext(),"无该信访件记录,您可以通过长按该条信访件，实现删除",Toast.LENGTH_LONG).show();
                            getActivity().finish();
                            return;
                        }
                        if("success".equals(jsonobject.get("msg"))){
                            jb=jsonobject.getJSONObject("result");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Reached for parse failures and any msg other than "success" or "error". For
                    // example, {"msg":"fail"} arrives here with jb null, shows the failure toast
                    // and leaves the view hidden.
                    if (jb == null) {
                        ShowLoadDialog.showFailToast(getContext(),"网络请求失败");
                        return;
                    }
                    // Gson fills the bean by matching the keys of result to the bean's field
                    // names.
                    Gson gson = new Gson();
                    //使用GSON，直接转成Bean对象
                    XinFangIDScanBasicInformationBean basicInfo = gson.fromJson(jb.toString(),XinFangIDScanBasicInformationBean.class);

                    view.setVisibility(View.VISIBLE);
                    // The setFont range matches the label length: "姓名：" is three characters, so
                    // 0..3 covers just the label, and "证件号码：" below uses 0..5.
                    name_TV.setText(FontSetting.setFont("姓名："+basicInfo.getVisitorName(),0,3));
                    // A null or empty optional value is shown as 暂无 rather than as a blank or the
                    // word "null" that concatenation would produce.
                    if(basicInfo.getIdCard()==null||"".equals(basicInfo.getIdCard())){
                        idNum_TV.setText(FontSetting.setFont("证件号码：暂无",0,5));
                    }else {
                        idNum_TV.setText(FontSetting.setFont("证件号码："+basicInfo.getIdCard(),0,5));
                    }
                    if(basicInfo.getMobile()==null||"".equals(basicInfo.getMobile())){
                        telphone_TV.setText(FontSetting.setFont("手机号：暂无",0,4));
                    }else {
                        telphone_TV.setText(FontSetting.setFont("手机号："+basicInfo.getMobile(),0,4));
                    }
                    if(basicInfo.getAddress()==null||"".equals(basicInfo.getAddress())){
                        address_TV.setText(FontSetting.setFont("住址：暂无",0,3));
                    }else {
                        address_TV.setText(FontSetting.setFont("住址："+basicInfo.getAddress(),0,3));
                    }
                    xinfangId_TV.setText(FontSetting.setFont("信访编号："+basicInfo.getXfId(),0,5));
                    xingfangWay_TV.setText(FontSetting.setFont("信访形式："+basicInfo.getWay(),0,5));
                    deadline_TV.setText(FontSetting.setFont("限办天数："+basicInfo.getLimitDays(),0,5));
                    xinfangDate_TV.setText(FontSetting.setFont("信访日期："+basicInfo.getVisitTime(),0,5));
                    registerCom_TV.setText(FontSetting.setFont("登记单位："+basicInfo.getAddOrg(),0,5));
                    limitTime_TV.setText(FontSetting.setFont("限办结时间："+basicInfo.getLimitTime(),0,5));
                    title_TV.setText(FontSetting.setFont("标题："+basicInfo.getTiTle(),0,3));
                    source_TV.setText(FontSetting.setFont("信访来源："+basicInfo.getSource(),0,5));
                    purpose_TV.setText(FontSetting.setFont("信访目的："+basicInfo.getAim(),0,5));
                    if(basicInfo.getXfCy()==null||"".equals(basicInfo.getXfCy())){
                        reason_TV.setText(FontSetting.setFont("信访原因："+"暂无",0,5));
                    }else {
                        reason_TV.setText(FontSetting.setFont("信访原因："+basicInfo.getXfCy(),0,5));
                    }
                    category_TV.setText(FontSetting.setFont("内容分类："+basicInfo.getQuestionType(),0,5));
                    if(basicInfo.getQuestionArea()==null||"".equals(basicInfo.getQuestionArea())){
                        problemBelong_TV.setText(FontSetting.setFont("问题属地："+"暂无",0,5));
                    }else {
                        problemBelong_TV.setText(FontSetting.setFont("问题属地："+basicInfo.getQuestionArea(),0,5));
                    }
                    if(basicInfo.getContent()==null||"".equals(basicInfo.getContent())){
                        // The label ends with a line break so the body starts on its own line; the
                        // 0..5 range still covers exactly "信访内容：".
                        xinfangContext_TV.setText(FontSetting.setFont("信访内容：\n"+"暂无",0,5));
                    }else {
                        xinfangContext_TV.setText(FontSetting.setFont("信访内容：\n"+basicInfo.getContent(),0,5));
                    }
                }

                @Override
                public void onFailure(Throwable error) {
                    super.onFailure(error);
                    // If the fragment has left its activity, nothing more happens here:
                    // mHasLoadedOnce stays false and this callback does not dismiss the dialog.
                    if (getActivity() == null) {
                        return;
                    }
                    // A failure also counts as loaded, so the page shows the failure toast once,
                    // stays hidden and does not retry by itself.
                    mHasLoadedOnce=true;
                    ShowLoadDialog.getInstance().dismiss();
                    ShowLoadDialog.showFailToast(getContext(),"网络请求失败");
                }
            });
        }
    }
}
