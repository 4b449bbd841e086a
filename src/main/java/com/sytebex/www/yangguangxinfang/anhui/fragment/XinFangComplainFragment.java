/*
 * Complaint form where the user enters name, ID number, address, household registration, phone,
 * e-mail and content, and chooses whether the case may be made public. A valid form is posted to
 * the complaint submit URL. The view is inflated and wired in onCreate and simply returned by
 * onCreateView. On submit the click listener validates the fields, starts the asynchronous POST
 * and shows a loading dialog. The response handler dismisses the dialog and, depending on the JSON
 * "result", either opens the success page or shows a toast. The static setDefault clears the form
 * through a static reference to its outer layout.
 */
package com.sytebex.www.yangguangxinfang.anhui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.sytebex.www.yangguangxinfang.anhui.R;
import com.sytebex.www.yangguangxinfang.anhui.SummitSuccessActivity;
import com.sytebex.www.yangguangxinfang.anhui.constant.MyConstants;
import com.sytebex.www.yangguangxinfang.anhui.util.ShowLoadDialog;
import com.sytebex.www.yangguangxinfang.anhui.util.StrLegalJudgeUtil;
import com.ta.util.http.AsyncHttpClient;
import com.ta.util.http.AsyncHttpResponseHandler;
import com.ta.util.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class XinFangComplainFragment extends Fragment {

    // 公共类型下拉列表控件
    private Spinner public_Spinner;
    /**
     * Name, contact address, telephone and content are required on submit; ID number, household
     * registration and e-mail may be empty.
     */
    private EditText name_EditText, ID_EditText, detail_contact_EditText, huji_EditText, telephone_EditText, e_mail_EditText, context_EditText;
    private Button summit_Button;

    /**
     * Spinner position of the public choice; it starts at 0, and 0 blocks submission.
     */
    private int public_id;
    /**
     * Set to "1" for position 1 and "0" for position 2, and sent as isopen; any other position
     * leaves the previous value.
     */
    private String public_str;
    // 本页不选信访部门，投诉件交安徽省信访局
    private String department_str = "安徽省信访局";

    /**
     * Static, so it holds only the most recently created instance. Likewise line below is shared
     * by all instances and points to the layout of whichever instance ran onCreate last.
     */
    private static XinFangComplainFragment fragment;
    // 最外层的Line Layout
    private static LinearLayout line;

    private AsyncHttpClient asyncHttpClient;

    private String TAG = "XinFangComplainFragment";

    /**
     * Shared across responses: each onSuccess overwrites them with the parsed reply before reading
     * result and xfid.
     */
    private JSONArray jsonArray = null;
    private JSONObject jsonObject = null;
    private View view;

    public static XinFangComplainFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt("index", page);
        fragment = new XinFangComplainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("InflateParams")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating here rather than in onCreateView means the widget fields are ready once
        // onCreate has run, and every onCreateView call returns this same view.
        view = getActivity().getLayoutInflater().inflate(R.layout.xinfang_complain_fragment, null);

        line = (LinearLayout) view.findViewById(R.id.linelayout);
        // 初始化View控件
        initViews();
        // 绑定事件监听
        initEvents();

        asyncHttpClient = new AsyncHttpClient();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return view;
    }

    public void initViews() {
        name_EditText = (EditText) view.findViewById(R.id.xinfang_complain_name);
        ID_EditText = (EditText) view.findViewById(R.id.xinfang_complain_ID_num);
        detail_contact_EditText = (EditText) view.findViewById(R.id.xinfang_complain_detail_address);
        huji_EditText = (EditText) view.findViewById(R.id.xinfang_complain_huji);
        telephone_EditText = (EditText) view.findViewById(R.id.xinfang_complain_telephone);
        e_mail_EditText = (EditText) view.findViewById(R.id.xinfang_complain_e_mail);
        context_EditText = (EditText) view.findViewById(R.id.xinfang_complain_input_context);
        public_Spinner = (Spinner) view.findViewById(R.id.xinfang_complain_public);
        summit_Button = (Button) view.findViewById(R.id.xinfang_complain_summit);
    }

    public void initEvents() {
        public_Spinner.setOnItemSelectedListener(new SpinnerItemSelectedListener());
        summit_Button.setOnClickListener(new ButtonOnClickListener());
    }

    /**
     * Sends the form fields together with a fixed set of values (source, way, organization, place
     * code, document type and limit days), so only the user's input changes between submissions.
     * The outcome arrives later in the handler below.
     */
    public void asynPost(String name, String ID_num, String detail_address, String huji, String telephone, String e_mail, String content, String public_str, String department) {
        RequestParams params = new RequestParams();
        params.put("action", "PostXf");
        params.put("visitorname", name);
        params.put("idcard", ID_num);
        params.put("address", detail_address);
        params.put("registerplace", huji);
        params.put("mobilephone", telephone);
        params.put("email", e_mail);
        params.put("content", content);
        params.put("isopen", public_str);
        params.put("addorg", department);
        params.put("addorgid", "4");
        params.put("limitdays", "60");
        params.put("source", "手机客户端");
        params.put("way", "手机客户端");
        params.put("xfxsid", "300");
        params.put("way", "手机客户端");
        params.put("formeraddress", "安徽省");
        params.put("txdzdm", "340000");

        //  证件类型
        params.put("zjlx", "证件类型");
        //  证件类型id
        params.put("zjlxid", "1");
        asyncHttpClient.post(MyConstants.COMPLAIN_SUMMIT_URL, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                // 已离开本页：不再提示或跳转
                if (getActivity() == null) {
                    return;
                }

                ShowLoadDialog.getInstance().dismiss();
                Log.e("", "--------onSuccess" + content);

                String result = null;
                String xfid = null;
                try {
                    // Expects a JSON array whose first element is an object with a "result" field,
                    // for example [{"result":"success","xfid":"<number>"}]. If parsing fails,
                    // result stays null and the error branch below shows the failure toast.
                    jsonArray = new JSONArray(content);
                    jsonObject = (JSONObject) jsonArray.get(0);
                    result = jsonObject.getString("result");
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                //  设计的状态码要对应服务器端返回的json数据的"result"
                if ("success".equals(result)) {
                    try {
                        // If xfid is missing, the exception is logged and the message shows the
                        // text null in place of the number.
                        xfid = jsonObject.getString("xfid");
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    Intent intent = new Intent(getActivity(), SummitSuccessActivity.class);
                    intent.putExtra("xfid", "      您的信访号为: " + xfid + ", 请闹记。\n      信访号或者您的身份证号是您查询的唯一条件。\n      稍后我们将以短信形式发送至您手机上。");
                    startActivity(intent);
                } else if ("error".equals(result) || result == null) {
                    Toast.makeText(getActivity(), "提交至服务器失败", Toast.LENGTH_SHORT).show();
                } else if ("msmError".equals(result)) {

                    try {
                        xfid = jsonObject.getString("xfid");
                        Intent intent = new Intent(getActivity(), SummitSuccessActivity.class);
                        intent.putExtra("xfid", "      您的信访号为: " + xfid + ", 请闹记。\n      信访号或者您的身份证号是您查询的唯一条件。");
                        startActivity(intent);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                Log.e("", "--------onFailure");
                if (getActivity() == null) {
                    return;
                }

                // Any network or server failure ends here: the dialog is closed, a generic busy
                // message is shown, and the form is left as entered.
                ShowLoadDialog.getInstance().dismiss();
                Toast.makeText(getActivity(), "网络繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Needs a prior onCreate to have set the static line. Each direct child is checked, and a
     * direct EditText is cleared. For a LinearLayout child, only its second child is examined: an
     * EditText is cleared, and for a nested LinearLayout the first child is cast to Spinner and
     * reset to position 0. Fields nested any other way are left untouched.
     */
    public static void setDefault() {
        for (int i = 0; i < line.getChildCount(); i++) {
            View v = line.getChildAt(i);
            if (v instanceof LinearLayout) {
                View v1 = ((ViewGroup) v).getChildAt(1);
                if (v1 instanceof EditText) {
                    ((EditText) v1).setText("");
                }
                if (v1 instanceof LinearLayout) {
                    Spinner v2 = (Spinner) ((ViewGroup) v1).getChildAt(0);
                    v2.setSelection(0);
                }
            }
            if (v instanceof EditText) {
                ((EditText) v).setText("");
            }
        }
    }

    class ButtonOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.xinfang_complain_summit:
                    // All four text checks must pass and public_id must be nonzero; otherwise the
                    // generic fill-in toast is shown.
                    if (!StrLegalJudgeUtil.isEmpty(name_EditText.getText().toString()) && !StrLegalJudgeUtil.isEmpty(detail_contact_EditText.getText().toString())
                            && !StrLegalJudgeUtil.isEmpty(telephone_EditText.getText().toString()) && !StrLegalJudgeUtil.isEmpty(context_EditText.getText().toString()) && 0 != public_id) {

                        // Format checks run only after the required ones pass. Break leaves the
                        // switch, so nothing is sent when the name is not Chinese or the phone
                        // number fails the mobile check.
                        if (!StrLegalJudgeUtil.isChinese(name_EditText.getText().toString())) {
                            Toast.makeText(getActivity(), "请填写正确的中文姓名", Toast.LENGTH_SHORT).show();
                            break;
                        }else if(!StrLegalJudgeUtil.isMobiPhoneNum(telephone_EditText.getText().toString())){
                            Toast.makeText(getActivity(), "请检查电话号码是否填写正确", Toast.LENGTH_SHORT).show();
                            break;
                        } else {

                            String name = name_EditText.getText().toString();
                            String ID_num = ID_EditText.getText().toString();
                            String detail_address = detail_contact_EditText.getText().toString();
                            String huji = huji_EditText.getText().toString();
                            String telephone = telephone_EditText.getText().toString();
                            String e_mail = e_mail_EditText.getText().toString();
                            String content = context_EditText.getText().toString();
                            // The loading dialog shown next is closed by onSuccess or onFailure.
                            asynPost(name, ID_num, detail_address, huji, telephone, e_mail, content, public_str, department_str);

                            //显示提交中的加载动画
                            ShowLoadDialog.getInstance().showActivityAnimation(getActivity(), "正在提交");
                        }
                    } else {
                        Toast.makeText(getActivity(), "请完善以上的必填选项", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            switch (parent.getId()) {

                case R.id.xinfang_complain_public:
                    // Example: choosing position 2 sets public_id to 2 and public_str to "0".
                    // Going back to position 0 sets public_id to 0 but keeps "0", and the zero id
                    // alone then blocks submit.
                    public_id = position;
                    if (1 == public_id) {
                        public_str = "1";
                    } else if (2 == public_id) {
                        public_str = "0";
                    }
                    break;

                default:
                    break;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
}
