/*
 * Shows the petition items passed in as the serializable "list" extra and, when one is tapped,
 * fetches its details. The click takes the item's id into asynGet, which fills QUERY_URL_1 with
 * MessageFormat and issues a GET. On a "success" reply, Gson turns the "result" text into a
 * QueryResultBean, which is handed with a fixed "flag" value to XinFangIDQueryResultActivity.
 */
package com.sytebex.www.yangguangxinfang.anhui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.sytebex.www.yangguangxinfang.anhui.adapter.IDNumQueryResultAdapter;
import com.sytebex.www.yangguangxinfang.anhui.bean.IDQueryBean;
import com.sytebex.www.yangguangxinfang.anhui.bean.QueryResultBean;
import com.sytebex.www.yangguangxinfang.anhui.constant.MyConstants;
import com.sytebex.www.yangguangxinfang.anhui.util.ShowLoadDialog;
import com.ta.util.http.AsyncHttpClient;
import com.ta.util.http.AsyncHttpResponseHandler;

import java.text.MessageFormat;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信访事项查询结果界面
 */
public class IDNumQueryResultActivity extends ActionBarActivity {

	private String TAG = "IDNumQueryResultActivity";
	/**
	 * Backs both the adapter and the click handler, so a click position indexes the same list the
	 * rows were built from.
	 */
	private List<IDQueryBean> idQueryList;
	private ListView listView;
	private IDNumQueryResultAdapter adapter;
	private AsyncHttpClient asyncHttpClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.id_num_query_result);
		
        final ActionBar actionBar=getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.back);
        actionBar.setDisplayHomeAsUpEnabled(true);

		// The cast is unchecked, so the extra must hold a List of IDQueryBean or reading an
		// element later throws ClassCastException.
		idQueryList = (List<IDQueryBean>) getIntent().getSerializableExtra("list");
		listView = (ListView) findViewById(R.id.id_num_query_list_view);
		adapter = new IDNumQueryResultAdapter(idQueryList, IDNumQueryResultActivity.this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ItemClickListener());
		asyncHttpClient = new AsyncHttpClient();
	}
	
	/**
	 * ListView子项点击监听器
	 */
	class ItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
			// toString() is applied to the id's value, so a bean with a null id throws here.
			String xfid = idQueryList.get(position).getId().toString();
			asynGet(xfid);
		}
	}
	
	/**
	 * 网络请求方法
	 * @param num
	 */
	public void asynGet(String num) {
		// MessageFormat substitutes the {0} placeholders in QUERY_URL_1 with num. A String
		// argument is inserted as-is, without number grouping.
		String url = MessageFormat.format(
				MyConstants.QUERY_URL_1,
				num);
		asyncHttpClient.get(url, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(String content) {
				super.onSuccess(content);
				ShowLoadDialog.getInstance().dismiss();
				JSONObject jsonObject = null;
				String msg = null;
				try {
					jsonObject = new JSONObject(content);
					msg = jsonObject.getString("msg");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				// Any other msg, or a reply that isn't JSON, produces no feedback and no
				// navigation.
				if ("success".equals(msg)) {
					String result = null;
					try {
						result = jsonObject.getString("result");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					Gson gson = new Gson();
					// Gson maps the JSON in "result" onto QueryResultBean's fields. The bean goes
					// as a single extra, so the target screen receives the whole parsed record.
					QueryResultBean bean = gson.fromJson(result,QueryResultBean.class);
					Intent intent = new Intent(IDNumQueryResultActivity.this,XinFangIDQueryResultActivity.class);
					intent.putExtra("bean", bean);
					intent.putExtra("flag","QueryEvaluateActivity");
					startActivity(intent);
				}
			}

			@Override
			public void onFailure(Throwable error) {
				super.onFailure(error);
				ShowLoadDialog.getInstance().dismiss();
				// A failed request only shows a toast; the list stays open so the user can tap
				// again.
				ShowLoadDialog.showFailToast(IDNumQueryResultActivity.this, "网络请求失败");
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                result=true;
                break;

            default:
                result=super.onOptionsItemSelected(item);
        }
        return result;
	}
}
