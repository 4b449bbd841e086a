/*
 * Shows the reply-opinion document of one petition case, using the same flow as the
 * basic-information page: a cached hidden layout, lazyLoad gated by three flags, one GET, and Gson
 * mapping into a bean. The differences are that it dismisses the shared loading dialog on either
 * reply without ever showing it, and that it turns coded fields for delivery method, sign-off and
 * the petitioner's opinion into Chinese labels. A reply that is not a success leaves the layout
 * hidden with no message.
 */
package com.sytebex.www.yangguangxinfang.anhui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sytebex.www.yangguangxinfang.anhui.R;
import com.sytebex.www.yangguangxinfang.anhui.bean.XinFangIDScanOpinionBookBean;
import com.sytebex.www.yangguangxinfang.anhui.constant.MyConstants;
import com.sytebex.www.yangguangxinfang.anhui.util.FontSetting;
import com.sytebex.www.yangguangxinfang.anhui.util.ShowLoadDialog;
import com.ta.util.http.AsyncHttpClient;
import com.ta.util.http.AsyncHttpResponseHandler;

import java.text.MessageFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class XinFangIdScanResultDaFuFragment extends BaseFragment {
    /**
     * Root view, inflated once and reused on later onCreateView calls.
     */
    private View view;
    private static String TAG="XinFangIdScanResultDaFuFragment";
    private TextView deliveryWay_TV,deliveryPeople_TV,deliveryTime_TV,sign_TV,yijianContext_TV,peopleOpinion_TV;
    private String xinfangID;
    private AsyncHttpClient asyncHttpClient;
    /**
     * Set after the fields are bound, so the callback never writes into unbound views.
     */
    private boolean isPrepared;
    /**
     * Set by either callback, so at most one request is answered per instance.
     */
    private boolean mHasLoadedOnce;

    /**
     * Keeps the page index and petition id in arguments so they survive fragment recreation.
     */
    public static XinFangIdScanResultDaFuFragment newInstance(int page, String id) {
        Bundle args = new Bundle();
        args.putInt("index", page);
        args.putString("id",id);
        XinFangIdScanResultDaFuFragment fragment =
                new XinFangIdScanResultDaFuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only on the first call; unlike the basic page, no loading dialog is started
        // here.
        if (view==null){
            view=inflater.inflate(R.layout.xinfang_id_scan_result_dafu_yijian_book,container,false);
            view.setVisibility(View.GONE);
            deliveryWay_TV= (TextView) view.findViewById(R.id.xinfang_id_scan_dafu_yijian_book_delivery_way);
            deliveryPeople_TV= (TextView) view.findViewById(R.id.xinfang_id_scan_dafu_yijian_book_delivery_people);
            deliveryTime_TV= (TextView) view.findViewById(R.id.xinfang_id_scan_dafu_yijian_book_delivery_time);
            sign_TV= (TextView) view.findViewById(R.id.xinfang_id_scan_dafu_yijian_book_signature_sign);
            yijianContext_TV= (TextView) view.findViewById(R.id.xinfang_id_scan_dafu_yijian_book_yijian_context);
            peopleOpinion_TV= (TextView) view.findViewById(R.id.xinfang_id_scan_dafu_yijian_book_people_yijian);
            // Needs arguments from newInstance; otherwise getArguments() returns null and this
            // line throws.
            xinfangID = getArguments().getString("id");
            Log.e("","-----------"+TAG+xinfangID);
            isPrepared=true;
            // Fetches now only if BaseFragment's isVisible is already true; otherwise a later
            // lazyLoad call does it.
            lazyLoad();
        }
        //因为共用一个view,所以当view已经被加载过了,就从他的父控件中移除
        ViewGroup parent = (ViewGroup) view.getParent();
        // Detaches the reused view from its old container, since a view with a parent cannot be
        // added to another.
        if (parent!=null) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    protected void lazyLoad() {
        if (isPrepared&&isVisible&&!mHasLoadedOnce) {
            asyncHttpClient=new AsyncHttpClient();
            // Puts xinfangID into the opinion URL pattern.
            String formatUrl = MessageFormat.format(MyConstants.SCAN_QUERY_URL_OPINION, xinfangID);

            asyncHttpClient.get(formatUrl, new AsyncHttpResponseHandler(){
                @Override
                public void onSuccess(String content) {
                    Log.e(TAG,"答复意见书获取成功："+content);
                    // Dismisses the shared singleton dialog even though this fragment never showed
                    // it, closing whichever one is currently up.
                    ShowLoadDialog.getInstance().dismiss();
                    mHasLoadedOnce=true;
                    // jb stays null unless msg is "success" and result parses as an object; a
                    // JSONException is caught and leaves it null.
                    JSONObject jb =null;
                    try {
                        JSONObject jsonobject = new JSONObject(content);
                        if("success".equals(jsonobject.get("msg"))){
                            jb=jsonobject.getJSONObject("result");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jb == null) {
                        // Leaves the view GONE with no message; because mHasLoadedOnce is already
                        // true, no retry follows.
                        return;
                    }
                    Gson gson = new Gson();
                    //使用GSON，直接转成Bean对象
                    XinFangIDScanOpinionBookBean opinionBook = gson.fromJson(jb.toString(),XinFangIDScanOpinionBookBean.class);

                    view.setVisibility(View.VISIBLE);
                    // The sdFs codes are "0" in person, "1" by post and "2" other, while null or
                    // empty gives 暂无. Each value matches at most one check, and any other code
                    // leaves the layout's own text in place.
                    if("0".equals(opinionBook.getSdFs())){
                        deliveryWay_TV.setText(FontSetting.setFont("送达方式："+"当面送达",0,5));
                    }
                    if("1".equals(opinionBook.getSdFs())){
                        deliveryWay_TV.setText(FontSetting.setFont("送达方式："+"邮寄送达",0,5));
                    }
                    if("2".equals(opinionBook.getSdFs())){
                        deliveryWay_TV.setText(FontSetting.setFont("送达方式："+"其他",0,5));
                    }
                    if(opinionBook.getSdFs()==null||"".equals(opinionBook.getSdFs())){
                        deliveryWay_TV.setText(FontSetting.setFont("送达方式："+"暂无",0,5));
                    }
                    if(opinionBook.getSdR()==null||"".equals(opinionBook.getSdR())){
                        deliveryPeople_TV.setText(FontSetting.setFont("送达人："+"暂无",0,4));
                    }else {
                        deliveryPeople_TV.setText(FontSetting.setFont("送达人："+opinionBook.getSdR(),0,4));
                    }
                    if(opinionBook.getSdSj()==null||"".equals(opinionBook.getSdSj())){
                        deliveryTime_TV.setText(FontSetting.setFont("送达时间："+"暂无",0,5));
                    }else {
                        deliveryTime_TV.setText(FontSetting.setFont("送达时间："+opinionBook.getSdSj(),0,5));
                    }
                    // For qsBz, null or empty gives 暂无, "0" means refused and "1" means signed;
                    // other values leave the text untouched.
                    if(opinionBook.getQsBz()==null||"".equals(opinionBook.getQsBz())){
                        sign_TV.setText(FontSetting.setFont("签收标志："+"暂无",0,5));
                    }
                    if("0".equals(opinionBook.getQsBz())){
                        sign_TV.setText(FontSetting.setFont("签收标志："+"拒收",0,5));
                    }
                    if("1".equals(opinionBook.getQsBz())){
                        sign_TV.setText(FontSetting.setFont("签收标志："+"签收",0,5));
                    }
                    if(opinionBook.getYjsNr()==null||"".equals(opinionBook.getYjsNr())){
                        // "意见书内容：" is six characters long, hence the 0..6 range.
                        yijianContext_TV.setText(FontSetting.setFont("意见书内容："+"暂无",0,6));
                    }else {
                        yijianContext_TV.setText(FontSetting.setFont("意见书内容："+opinionBook.getYjsNr(),0,6));
                    }
                    // For xfrYj, "0" means agree, "1" disagree and "9" no clear opinion; a
                    // non-empty value outside these codes leaves the text unchanged.
                    if(opinionBook.getXfrYj()==null||"".equals(opinionBook.getXfrYj())){
                        peopleOpinion_TV.setText(FontSetting.setFont("信访人意见："+"暂无",0,6));
                    }else {
                        if("0".equals(opinionBook.getXfrYj())) {
                            peopleOpinion_TV.setText(FontSetting.setFont("信访人意见：" + "同意", 0, 6));
                        }
                        if("1".equals(opinionBook.getXfrYj())) {
                            peopleOpinion_TV.setText(FontSetting.setFont("信访人意见：" + "不同意", 0, 6));
                        }
                        if("9".equals(opinionBook.getXfrYj())) {
                            peopleOpinion_TV.setText(FontSetting.setFont("信访人意见：" + "无明确意见", 0, 6));
                        }
                    }
                }

                @Override
                public void onFailure(Throwable error) {
                    super.onFailure(error);
                    //已离开该页面：不再提示
                    if (getActivity() == null) {
                        return;
                    }
                    // A failure also counts as loaded, so the toast appears once and no request is
                    // repeated.
                    mHasLoadedOnce=true;
                    ShowLoadDialog.getInstance().dismiss();
                    ShowLoadDialog.showFailToast(getContext(),"网络请求失败");
                }
            });
        }
    }
}
