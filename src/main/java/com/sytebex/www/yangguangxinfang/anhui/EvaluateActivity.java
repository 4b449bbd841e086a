/*
 * Submits two ratings for one petition, identified by the "xfid" extra: a "type" 1 entry from the
 * company spinner and text box, and a "type" 2 entry from the department pair. SpinnerListener
 * records each spinner's selected text and position. ButtonListener refuses to submit while either
 * position is 0 or either text box is empty, and otherwise calls summitEvaluate. That method posts
 * both entries as a JSON array string to EVALUATE_URL. A "success" reply opens
 * QueryEvaluateActivity and finishes this screen, an "error" reply shows a retry toast, and a
 * network failure shows a busy toast.
 */
package com.sytebex.www.yangguangxinfang.anhui;

import android.content.Intent;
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

import com.sytebex.www.yangguangxinfang.anhui.constant.MyConstants;
import com.sytebex.www.yangguangxinfang.anhui.util.ShowLoadDialog;
import com.sytebex.www.yangguangxinfang.anhui.util.StrLegalJudgeUtil;
import com.ta.util.http.AsyncHttpClient;
import com.ta.util.http.AsyncHttpResponseHandler;
import com.ta.util.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 履职评价发表评论界面
 */
public class EvaluateActivity extends ActionBarActivity {

	private static String TAG = "EvaluateActivity";

	private Intent intent;
	private Bundle bundle;

	/**
	 * Read once from the launching intent and sent unchanged as the "xfid" parameter; it is null
	 * if the extra is missing.
	 */
	private String xfID;
	/**
	 * This is a field, not a local, so a reply without a readable "msg" leaves the value from an
	 * earlier reply in place.
	 */
	private String msg = null;

	/**
	 * These are spinner positions. The submit check rejects 0, so the first entry of each spinner
	 * can never be submitted.
	 */
	private int company_Choose;
	private int department_Choose;

	/**
	 * The selected entry's display text, sent as "grade" in the matching JSON object.
	 */
	private String company_Str;
	private String department_Str;

	private Spinner company_Spinner;
	private EditText company_EditText;
	private Spinner department_Spinner;
	private EditText department_EditText;
	private Button button;

	private AsyncHttpClient asyncHttpClient;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.evaluate);

		final ActionBar actionBar = getSupportActionBar();
		actionBar.setHomeAsUpIndicator(R.drawable.back);
		actionBar.setDisplayHomeAsUpEnabled(true);

		/**
		 * 网络请求客户端
		 */
		asyncHttpClient = new AsyncHttpClient();

		intent = getIntent();
		xfID = intent.getStringExtra("xfid");
		initViews();
		initEvents();
	}

	private void initViews() {
		company_Spinner = (Spinner) this.findViewById(R.id.evaluate_company_spinner);
		company_EditText = (EditText) this.findViewById(R.id.evaluate_company_input);
		department_Spinner = (Spinner) this.findViewById(R.id.evaluate_department_spinner);
		department_EditText = (EditText) this.findViewById(R.id.evaluate_department_input);
		button = (Button) this.findViewById(R.id.evaluate_button);
	}
	
	/**
	 * 控件监听器初始化
	 */
	private void initEvents() {
		// One listener class serves both spinners and tells them apart by the parent's id.
		company_Spinner.setOnItemSelectedListener(new SpinnerListener());
		department_Spinner.setOnItemSelectedListener(new SpinnerListener());
		button.setOnClickListener(new ButtonListener());
	}

	/**
	 * 点击按钮监听
	 */
	class ButtonListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.evaluate_button:

				// All four conditions must pass. For example, company position 2 with department
				// position 0 shows "请完善评价信息" and sends nothing. Blank text is judged by
				// StrLegalJudgeUtil.isEmpty.
				if (company_Choose == 0 || department_Choose == 0
						|| StrLegalJudgeUtil.isEmpty(company_EditText.getText().toString())
						|| StrLegalJudgeUtil.isEmpty(department_EditText.getText().toString())) {
					Toast.makeText(EvaluateActivity.this, "请完善评价信息", Toast.LENGTH_SHORT).show();
				} else {
					summitEvaluate();
				}

				break;
			}
		}
	}

	/**
	 * 两个Spinner点击监听
	 */
	class SpinnerListener implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// Android also calls this for the initial selection when a spinner is laid out, so
			// both positions start at the first entry's 0 until the user changes them.
			switch (parent.getId()) {
			case R.id.evaluate_company_spinner:
				company_Str = company_Spinner.getSelectedItem().toString();
				company_Choose = position;
				break;
			case R.id.evaluate_department_spinner:
				department_Str = department_Spinner.getSelectedItem().toString();
				department_Choose = position;
				break;
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	}

	/**
	 * 提交评价
	 */
	private void summitEvaluate() {
		// The loading dialog is dismissed in both onSuccess and onFailure, so every completed
		// request closes it.
		ShowLoadDialog.getInstance().showActivityAnimation(this, "正在提交");

		RequestParams params = new RequestParams();
		// Index 0 holds the company rating and index 1 the department rating, e.g.
		// [{"type":"1","grade":…,"content":…},{"type":"2",…}].
		final JSONArray jsonArray = new JSONArray();
		JSONObject jsonObject_1 = new JSONObject();
		JSONObject jsonObject_2 = new JSONObject();
		try {
			jsonObject_1.put("type", "1");
			jsonObject_1.put("grade", company_Str);
			jsonObject_1.put("content", company_EditText.getText().toString());
			jsonArray.put(0, jsonObject_1);
			jsonObject_2.put("type", "2");
			jsonObject_2.put("grade", department_Str);
			jsonObject_2.put("content", department_EditText.getText().toString());
			jsonArray.put(1, jsonObject_2);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		params.put("xfid", xfID);
		// The whole array goes as one form field holding its JSON text, not as separate
		// parameters.
		params.put("jsonArrayMyd", jsonArray.toString());
		asyncHttpClient.post(MyConstants.EVALUATE_URL, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(String content) {
				super.onSuccess(content);
				ShowLoadDialog.getInstance().dismiss();
				Log.e(TAG, "评价提交成功：" + content);
				JSONObject jsonObject = null;
				try {
					jsonObject = new JSONObject(content);
					msg = jsonObject.getString("msg");
				} catch (JSONException e) {
					e.printStackTrace();
				}

				// Only the exact strings "success" and "error" produce feedback; any other msg
				// value is ignored silently.
				if ("success".equals(msg)) {
					Toast.makeText(EvaluateActivity.this, "评价提交成功", Toast.LENGTH_SHORT).show();
					// The slide animation plays on the switch, and finish() removes the submitted
					// form, so Back does not return to it.
					intent = new Intent(EvaluateActivity.this,QueryEvaluateActivity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
					finish();
				}
				if ("error".equals(msg)) {
					Toast.makeText(EvaluateActivity.this, "评价提交不成功，请稍后重试", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(Throwable error) {
				super.onFailure(error);
				ShowLoadDialog.getInstance().dismiss();
				Log.e(TAG, TAG + "评价提交失败：" + error);
				Toast.makeText(EvaluateActivity.this, "网络繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			result = true;
			break;
		default:
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}
}
