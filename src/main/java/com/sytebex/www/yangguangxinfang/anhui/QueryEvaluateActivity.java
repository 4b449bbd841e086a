/*
 * Lets the user look up a petition case either by acceptance notice number or by name plus ID card
 * number, then opens the matching result screen. The spinner selection is stored in choose and
 * also decides which input fields are visible. The button checks the fields required for that
 * choice and calls asynGet, which builds the request URL for it. The response is read as a JSON
 * object whose msg field selects a toast or a result screen; result carries one bean for choice 1
 * or a list for choice 2. onResume blanks both fields and resets the spinner each time the screen
 * returns.
 */
package com.sytebex.www.yangguangxinfang.anhui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytebex.www.yangguangxinfang.anhui.bean.IDQueryBean;
import com.sytebex.www.yangguangxinfang.anhui.bean.QueryResultBean;
import com.sytebex.www.yangguangxinfang.anhui.constant.MyConstants;
import com.sytebex.www.yangguangxinfang.anhui.util.ShowLoadDialog;
import com.ta.util.http.AsyncHttpClient;
import com.ta.util.http.AsyncHttpResponseHandler;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * "信访证件 查询"、"信访活动 评议"
 */
public class QueryEvaluateActivity extends ActionBarActivity {
    private String TAG = QueryEvaluateActivity.class.getSimpleName();
    /**
     * Reused by the choice-2 response branch to hold the intent for IDNumQueryResultActivity.
     */
    private Intent intent = null;
    private Spinner choose_Spinner;
    private EditText name_EditText;
    private EditText num_EditText;
    private Button query_Button;
    private AsyncHttpClient asyncHttpClient;

    //查询条件  0:无   1:信访受理通知书编号  2:姓名、身份证号码
    private int choose;
    private Object[] array;

    private String queryURL;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xinfang_evaluate_fragment);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.back);
        actionBar.setDisplayHomeAsUpEnabled(true);

        initViews();
        initEvents();
    }

    @Override
    public void onResume() {
        // Each time the screen comes back, for example from a result screen, the previous query's
        // text is cleared and the spinner goes back to position 0, where the selection listener
        // hides both fields.
        name_EditText.setText("");
        num_EditText.setText("");
        choose_Spinner.setSelection(0);
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish() ;
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * 初始化 views
     */
    public void initViews() {
        choose_Spinner = (Spinner) findViewById(R.id.xinfang_evaluate_spinner);
        name_EditText = (EditText) findViewById(R.id.xinfang_evaluate_name);
        num_EditText = (EditText) findViewById(R.id.xinfang_evaluate_num);
        query_Button = (Button) findViewById(R.id.xinfang_evaluate_query);
    }

    /**
     * 添加事件监听
     */
    public void initEvents() {
        query_Button.setOnClickListener(new ButtonOnClickListener());
        choose_Spinner.setOnItemSelectedListener(new SpinnerItemSelectedListener());
    }


    /**
     * 联网异步加载数据
     */
    public void asynGet(final Context context, String name, String num) {
        // A new client is created for every query and replaces the one held in the field.
        asyncHttpClient = new AsyncHttpClient();

        String url = null;
        // For choice 1 only the number fills the pattern and the name is left out; for choice 2
        // the name and number fill the first and second placeholders. Each is percent-encoded by
        // Uri.encode, so spaces or Chinese characters survive in the URL. choose is not 0 here,
        // because the button listener stops before calling this method.
        if (choose == 1) {
            url = MessageFormat.format(MyConstants.QUERY_URL_1, Uri.encode(num));
        } else if (choose == 2) {
            url = MessageFormat.format(MyConstants.QUERY_URL_2, Uri.encode(name), Uri.encode(num));
        }
        Log.e("", "url=" + url);

        asyncHttpClient.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                ShowLoadDialog.getInstance().dismiss();

                Log.e(TAG, "查询成功" + content);

                // choose is read again when the response arrives, so the branch follows the
                // spinner at that moment rather than the choice used to build the URL.
                JSONObject job = null;
                String msg = null;
                if (choose == 1) {
                    try {
                        job = new JSONObject(content);
                        msg = job.getString("msg");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // A missing msg key or a body that is not a JSON object leaves msg null, which
                    // is treated like "error". Any msg other than the three checked here shows
                    // nothing, and only the dismissed dialog marks the end.
                    if ("error".equals(msg) || msg == null) {
                        Toast.makeText(QueryEvaluateActivity.this, "请确保信访号输入正确", Toast.LENGTH_SHORT).show();
                    } else if ("error1".equals(msg)) {
                        Toast.makeText(QueryEvaluateActivity.this, "由于你的来信不符合国务院《信访条例》的相关要求，因此难以具体办理，请谅解",
                                                                                                    Toast.LENGTH_SHORT).show();
                    } else if ("success".equals(msg)) {
                        String result = null;
                        try {
                            // result is read as text, which Gson parses into a single
                            // QueryResultBean handed whole to the result screen under "bean".
                            result = job.getString("result");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Gson gson = new Gson();
                        QueryResultBean bean = gson.fromJson(result, QueryResultBean.class);
                        Intent intent = new Intent(QueryEvaluateActivity.this, XinFangIDQueryResultActivity.class);
                        intent.putExtra("bean", bean);
                        startActivity(intent);
                    }

                } else {
                    // Every choice other than 1 reaches this branch; the intent is built before
                    // the body is checked but started only on success.
                    intent = new Intent(context, IDNumQueryResultActivity.class);
                    try {
                        job = new JSONObject(content);
                        msg = job.getString("msg");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if ("success".equals(msg)) {
                        String result = null;
                        try {
                            result = job.getString("result");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Gson gson = new Gson();
                        // result is parsed as a JSON array of IDQueryBean and passed under "list".
                        // The cast holds because Gson builds the list as an ArrayList, which is
                        // Serializable.
                        List<IDQueryBean> list = gson.fromJson(result, new TypeToken<List<IDQueryBean>>() {}.getType());
                        intent.putExtra("list", (Serializable) list);
                        startActivity(intent);
                    } else {
                        // Every msg other than "success", including null from an unreadable body,
                        // gives this one toast.
                        Toast.makeText(QueryEvaluateActivity.this, "请确保身份证号或姓名是否输入正确", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                // The dialog shown by the button listener is closed on both outcomes.
                ShowLoadDialog.getInstance().dismiss();
                ShowLoadDialog.showFailToast(context, "网络请求失败");
            }
        });
    }




    /**
     * 查询、评议按钮监听类
     */
    class ButtonOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.xinfang_evaluate_query:
                    // Position 0 means no condition is chosen, so no request is made.
                    if (choose == 0) {
                        Toast.makeText(QueryEvaluateActivity.this, "请选择查询条件", Toast.LENGTH_SHORT).show();
                    } else if (choose == 1) {
                        // Choice 1 requires only the number; the name is passed along, but the URL
                        // for this choice does not use it.
                        if (num_EditText.getText().length() == 0) {
                            Toast.makeText(QueryEvaluateActivity.this, R.string.please_complete_context, Toast.LENGTH_SHORT).show();
                        } else {
                            // The dialog is shown right after the request starts and is dismissed
                            // in whichever response callback runs.
                            asynGet(QueryEvaluateActivity.this, name_EditText.getText().toString(), num_EditText.getText().toString());
                            ShowLoadDialog.getInstance().showActivityAnimation(QueryEvaluateActivity.this, "正在查询");
                        }
                    } else if (choose == 2) {
                        // Choice 2 needs both the name and the ID number before querying.
                        if (name_EditText.getText().length() == 0 || num_EditText.getText().length() == 0)
                            Toast.makeText(QueryEvaluateActivity.this, R.string.please_complete_context, Toast.LENGTH_SHORT).show();
                        else {
                            asynGet(QueryEvaluateActivity.this, name_EditText.getText().toString(), num_EditText.getText().toString());
                            ShowLoadDialog.getInstance().showActivityAnimation(QueryEvaluateActivity.this, "正在查询");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Spinner Item点击监听类
     */
    private class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            switch (parent.getId()) {
                case R.id.xinfang_evaluate_spinner:
                    // The spinner position is used directly as the query condition, so the spinner
                    // entries must stay in the order none, notice number, then name and ID.
                    choose = position;
                    if (choose == 0) {
                        name_EditText.setHint("");
                        num_EditText.setHint("");
                        num_EditText.setVisibility(View.GONE);
                        name_EditText.setVisibility(View.GONE);
                    } else if (choose == 1) {
                        // Choice 1 shows only the number field, so the name hint set here is not
                        // visible.
                        name_EditText.setHint("请填写信访人的姓名（选填）");
                        num_EditText.setHint("请填写信访号（必填）");
                        num_EditText.setVisibility(View.VISIBLE);
                        name_EditText.setVisibility(View.GONE);
                    } else if (choose == 2) {
                        name_EditText.setHint("请填写信访人的姓名（必填）");
                        num_EditText.setHint("请填写身份证号（必填）");
                        num_EditText.setVisibility(View.VISIBLE);
                        name_EditText.setVisibility(View.VISIBLE);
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
