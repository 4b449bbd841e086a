/*
 * Collects a public suggestion from six text fields and posts it to the server as one JSON string.
 * onCreate sets up the action bar, then initViews binds the fields, then initEvents attaches the
 * submit handler. That order matters because the handler reads the views that initViews found. The
 * click handler copies the trimmed text into the instance string fields, and summitAction reads
 * those fields to build the request, so summitAction must run only after the handler has filled
 * them. A loading dialog is shown before the request and dismissed in both the success and the
 * failure callback.
 */
package com.sytebex.www.yangguangxinfang.anhui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.sytebex.www.yangguangxinfang.anhui.constant.MyConstants;
import com.sytebex.www.yangguangxinfang.anhui.util.ShowLoadDialog;
import com.sytebex.www.yangguangxinfang.anhui.util.StrLegalJudgeUtil;
import com.ta.util.http.AsyncHttpClient;
import com.ta.util.http.AsyncHttpResponseHandler;
import com.ta.util.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 人民建议：Activity
 */

public class RenMinJianYiActivity extends ActionBarActivity{

    private static String TAG = "RenMinJianYiActivity";

    private EditText mNameET,mIDNumET,mAddressET,mTelephoneET,mHujiET,mContentET;

    private Button mSummitBtn;

    private AsyncHttpClient asyncHttpClient;
    private static final int REQUEST_IMAGE = 1;

    /**
     * Trimmed copies of the form fields. The submit click handler writes them and summitAction
     * reads them when it builds the JSON body.
     */
    private String name,idNum,address,telephone,huji,content;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ren_min_jian_yi);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.back);
        actionBar.setDisplayHomeAsUpEnabled(true);
        initViews();
        initEvents();
    }

    private void initViews(){
        mNameET=(EditText)findViewById(R.id.ren_min_jian_yi_name);
        mIDNumET=(EditText)findViewById(R.id.ren_min_jian_yi_ID_num);
        mAddressET=(EditText)findViewById(R.id.ren_min_jian_yi_address);
        mTelephoneET=(EditText)findViewById(R.id.ren_min_jian_yi_telephone);
        mHujiET=(EditText)findViewById(R.id.ren_min_jian_yi_huji);
        mContentET=(EditText)findViewById(R.id.ren_min_jian_yi_content);
        mSummitBtn=(Button)findViewById(R.id.ren_min_jian_yi_summit);
    }

    private void initEvents(){
        mSummitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                name=mNameET.getText().toString().trim();
                idNum=mIDNumET.getText().toString().trim();
                address=mAddressET.getText().toString().trim();
                telephone=mTelephoneET.getText().toString().trim();
                huji=mHujiET.getText().toString().trim();
                content=mContentET.getText().toString().trim();
                // Only name and content are required. The other four fields may be empty and are
                // then sent as empty strings.
                if(StrLegalJudgeUtil.isEmpty(name)||StrLegalJudgeUtil.isEmpty(content)){
                    Toast.makeText(RenMinJianYiActivity.this, "请完善以上红色标记选项", Toast.LENGTH_SHORT).show();
                }else{
                    summitAction();
                }
            }
        });
    }

    private void summitAction(){
        ShowLoadDialog.getInstance().showActivityAnimation(RenMinJianYiActivity.this, "正在提交");
        // A new client is created on every submission, and it replaces any earlier one held in the
        // field.
        asyncHttpClient = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("visitorName",name);
            jsonObject.put("idCard",idNum);
            jsonObject.put("registerPlace",huji);
            jsonObject.put("address",address);
            jsonObject.put("mobilePhone",telephone);
            jsonObject.put("content",content);
            jsonObject.put("addorg","安徽省信访局");
            jsonObject.put("addorgid","4");
            jsonObject.put("source","省手机建议 ");
            jsonObject.put("way","人民建议征集");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The whole JSON object goes out as the string value of the single form parameter appRmyj,
        // not as a JSON request body.
        params.put("appRmyj", jsonObject.toString());
        Log.e(TAG,"提交数据格式"+jsonObject.toString());
        // Requests are given a 5000 ms timeout.
        asyncHttpClient.setTimeout(5000);
        asyncHttpClient.post(MyConstants.REN_MIN_JIAN_YI, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                ShowLoadDialog.getInstance().dismiss();
                Log.e(TAG,"人民建议提交成功:"+content);
                try {
                    // The reply is parsed as JSON, and success depends only on its msg value
                    // equalling "success". Only on success does the activity close. Any other msg
                    // keeps it open so the user can resubmit. A reply that is not JSON, or has no
                    // msg key, makes parsing or get throw, which lands in the catch below.
                    if("success".equals(new JSONObject(content).get("msg"))){
                        Toast.makeText(RenMinJianYiActivity.this, "人民建议提交成功", Toast.LENGTH_SHORT).show();
                        RenMinJianYiActivity.this.finish();
                    }else {
                        Toast.makeText(RenMinJianYiActivity.this, "人民建议提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(RenMinJianYiActivity.this, "人民建议提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }
            @SuppressWarnings("deprecation")
            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                // The dialog is dismissed on this path as well, so it does not stay on screen
                // after a failed request.
                ShowLoadDialog.getInstance().dismiss();
                Log.e(TAG,"人民建议提交失败:"+error);
                Toast.makeText(RenMinJianYiActivity.this,"提交失败，请检查当前网络设置",Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home, the back arrow set up in onCreate, closes the activity and returns true. Other
        // items use the default handling and return its result.
        boolean result=true;
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
            default:
                result=super.onOptionsItemSelected(item);
        }
        return result;
    }


}
