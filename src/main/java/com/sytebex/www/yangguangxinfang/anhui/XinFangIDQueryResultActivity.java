/*
 * Shows the result of one query. It reads a QueryResultBean from the launching Intent and fills
 * text views with its fields. It reveals up to five rows in each of two attachment groups, one row
 * for each non-empty URL, and shows an evaluation area whose content depends on the bean. onCreate
 * must set bean and mydapp before initViews, which reads both, and initEvents then wires the
 * attachment buttons. One ButtonListener class dispatches clicks by view id. Attachment clicks
 * store a MyFileDownloadDialog in the shared dialog field and call startDownloadFile, while the
 * estimate button opens EvaluateActivity.
 */
package com.sytebex.www.yangguangxinfang.anhui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sytebex.www.yangguangxinfang.anhui.bean.Mydapp;
import com.sytebex.www.yangguangxinfang.anhui.bean.QueryResultBean;
import com.sytebex.www.yangguangxinfang.anhui.util.CheckPAPKExist;
import com.sytebex.www.yangguangxinfang.anhui.util.MyFileDownloadDialog;

import java.util.List;

public class XinFangIDQueryResultActivity extends ActionBarActivity {

	/**
	 * Set once in onCreate from the Intent extra; every view fill in initViews and every click
	 * handler reads its fields.
	 */
	private QueryResultBean bean;
	private TextView bianhao_TV;
	private TextView xinfangTime_TV;
	private TextView content_TV;

	private LinearLayout company_Linear;
	private TextView company_TV;
	private TextView huifuTime_TV;
	private TextView huifuTime_content;

	private LinearLayout gaozhishu_Linear;
	private LinearLayout gaozhishu_Linear1;
	private LinearLayout gaozhishu_Linear2;
	private LinearLayout gaozhishu_Linear3;
	private LinearLayout gaozhishu_Linear4;
	private LinearLayout gaozhishu_Linear5;
	private TextView gaozhishu_Name1;
	private TextView gaozhishu_Name2;
	private TextView gaozhishu_Name3;
	private TextView gaozhishu_Name4;
	private TextView gaozhishu_Name5;
	private Button gaozhishu_Button1;
	private Button gaozhishu_Button2;
	private Button gaozhishu_Button3;
	private Button gaozhishu_Button4;
	private Button gaozhishu_Button5;

	private LinearLayout dafu_Linear;
	private LinearLayout dafu_Linear1;
	private LinearLayout dafu_Linear2;
	private LinearLayout dafu_Linear3;
	private LinearLayout dafu_Linear4;
	private LinearLayout dafu_Linear5;
	private TextView dafu_Name1;
	private TextView dafu_Name2;
	private TextView dafu_Name3;
	private TextView dafu_Name4;
	private TextView dafu_Name5;
	private Button dafu_Button1;
	private Button dafu_Button2;
	private Button dafu_Button3;
	private Button dafu_Button4;
	private Button dafu_Button5;

	private LinearLayout pingjia_Linear;

	private LinearLayout department_Linear;
	private TextView departmentLevel_TV;
	private TextView departmentContent_TV;
	private TextView companyLevel_TV;
	private TextView companyContent_TV;

	private Button estimate_Button;

	/**
	 * Evaluation entries taken from bean; the list's size picks which evaluation layout initViews
	 * shows.
	 */
	private List<Mydapp> mydapp;
	
	/**
	 * Overwritten on each attachment click and read by startDownloadFile, so a click handler must
	 * assign it before calling that method.
	 */
	private MyFileDownloadDialog dialog;

	private String TAG = "XinFangIDQueryResultActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xinfang_id_query_result);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setHomeAsUpIndicator(R.drawable.back);
		actionBar.setDisplayHomeAsUpEnabled(true);
		// The caller must put a QueryResultBean under the key "bean"; getSerializableExtra returns
		// null when the key is absent, and the next line dereferences the result.
		bean = (QueryResultBean) getIntent().getSerializableExtra("bean");
		mydapp = bean.getMydapp();
		// Order matters here: initViews reads bean and mydapp, and initEvents uses the button
		// fields that initViews looks up.
		initViews();
		initEvents();
	}

	/**
	 * 初始化控件
	 */
	public void initViews() {
		bianhao_TV = (TextView) findViewById(R.id.query_result_bianhao);
		// An empty string shows the placeholder "暂无数据" instead of a blank field; the same check
		// repeats for each text field down to the handling content.
		if ("".equals(bean.getXfId())) {
			bianhao_TV.setText("暂无数据");
		} else {
			bianhao_TV.setText(bean.getXfId());
		}
		xinfangTime_TV = (TextView) findViewById(R.id.query_result_xinfang_time);
		if ("".equals(bean.getVisittime())) {
			xinfangTime_TV.setText("暂无数据");
		} else {
			xinfangTime_TV.setText(bean.getVisittime());
		}
		content_TV = (TextView) findViewById(R.id.query_result_content);
		if ("".equals(bean.getContent())) {
			content_TV.setText("暂无数据");
		} else {
			content_TV.setText(bean.getContent());
		}
		company_TV = (TextView) findViewById(R.id.query_result_company);
		if ("".equals(bean.getReceiveOrgName())) {
			company_TV.setText("暂无数据");
		} else {
			company_TV.setText(bean.getReceiveOrgName());
		}
		huifuTime_TV = (TextView) findViewById(R.id.query_result_huifu_time);
		if ("".equals(bean.getReceiveOverTime())) {
			huifuTime_TV.setText("暂无数据");
		} else {
			huifuTime_TV.setText(bean.getReceiveOverTime());
		}
		huifuTime_content = (TextView) findViewById(R.id.query_result_huifu_content);
		if ("".equals(bean.getHandlecontent())) {
			huifuTime_content.setText("暂无数据");
		} else {
			huifuTime_content.setText(bean.getHandlecontent());
		}
		// The group container gaozhishu_Linear is made visible only inside the first row's check;
		// rows 2 to 5 switch on their own row but leave the container at its layout-defined
		// visibility.
		gaozhishu_Linear = (LinearLayout) findViewById(R.id.query_result_gaozhi_line);
		gaozhishu_Linear1 = (LinearLayout) findViewById(R.id.query_result_gaozhi_line_1);
		gaozhishu_Name1 = (TextView) findViewById(R.id.gaozhishu_name_1);
		gaozhishu_Button1 = (Button) findViewById(R.id.gaozhishu_button_1);
		// A row whose URL is empty keeps its layout visibility. The listener set here is replaced
		// in initEvents, which gives all ten attachment buttons a listener whatever their URLs
		// hold.
		if (!"".equals(bean.getGzfjurl1())) {
			gaozhishu_Linear.setVisibility(View.VISIBLE);
			gaozhishu_Linear1.setVisibility(View.VISIBLE);
			gaozhishu_Name1.setText(bean.getGzfjname1());
			gaozhishu_Button1.setOnClickListener(new ButtonListener());
		}

		gaozhishu_Linear2 = (LinearLayout) findViewById(R.id.query_result_gaozhi_line_2);
		gaozhishu_Name2 = (TextView) findViewById(R.id.gaozhishu_name_2);
		gaozhishu_Button2 = (Button) findViewById(R.id.gaozhishu_button_2);
		if (!"".equals(bean.getGzfjurl2())) {
			gaozhishu_Linear2.setVisibility(View.VISIBLE);
			gaozhishu_Name2.setText(bean.getGzfjname2());
			gaozhishu_Button2.setOnClickListener(new ButtonListener());
		}

		gaozhishu_Linear3 = (LinearLayout) findViewById(R.id.query_result_gaozhi_line_3);
		gaozhishu_Name3 = (TextView) findViewById(R.id.gaozhishu_name_3);
		gaozhishu_Button3 = (Button) findViewById(R.id.gaozhishu_button_3);
		if (!"".equals(bean.getGzfjurl3())) {
			gaozhishu_Linear3.setVisibility(View.VISIBLE);
			gaozhishu_Name3.setText(bean.getGzfjname3());
			gaozhishu_Button3.setOnClickListener(new ButtonListener());
		}
		gaozhishu_Linear4 = (LinearLayout) findViewById(R.id.query_result_gaozhi_line_4);
		gaozhishu_Name4 = (TextView) findViewById(R.id.gaozhishu_name_4);
		gaozhishu_Button4 = (Button) findViewById(R.id.gaozhishu_button_4);
		if (!"".equals(bean.getGzfjurl4())) {
			gaozhishu_Linear4.setVisibility(View.VISIBLE);
			gaozhishu_Name4.setText(bean.getGzfjname4());
			gaozhishu_Button4.setOnClickListener(new ButtonListener());
		}
		gaozhishu_Linear5 = (LinearLayout) findViewById(R.id.query_result_gaozhi_line_5);
		gaozhishu_Name5 = (TextView) findViewById(R.id.gaozhishu_name_5);
		gaozhishu_Button5 = (Button) findViewById(R.id.gaozhishu_button_5);
		if (!"".equals(bean.getGzfjurl5())) {
			gaozhishu_Linear5.setVisibility(View.VISIBLE);
			gaozhishu_Name5.setText(bean.getGzfjname5());
			gaozhishu_Button5.setOnClickListener(new ButtonListener());
		}
		// Same scheme as the first group, driven by the fjurl/fjname fields. Again, only row 1
		// makes the container dafu_Linear visible.
		dafu_Linear = (LinearLayout) findViewById(R.id.query_result_dafu_line);
		dafu_Linear1 = (LinearLayout) findViewById(R.id.query_result_dafu_line_1);
		dafu_Name1 = (TextView) findViewById(R.id.dafu_name_1);
		dafu_Button1 = (Button) findViewById(R.id.dafu_button_1);
		if (!"".equals(bean.getFjurl1())) {
			dafu_Linear.setVisibility(View.VISIBLE);
			dafu_Linear1.setVisibility(View.VISIBLE);
			dafu_Name1.setText(bean.getFjname1());
			dafu_Button1.setOnClickListener(new ButtonListener());
		}
		dafu_Linear2 = (LinearLayout) findViewById(R.id.query_result_dafu_line_2);
		dafu_Name2 = (TextView) findViewById(R.id.dafu_name_2);
		dafu_Button2 = (Button) findViewById(R.id.dafu_button_2);
		if (!"".equals(bean.getFjurl2())) {
			dafu_Linear2.setVisibility(View.VISIBLE);
			dafu_Name2.setText(bean.getFjname2());
			dafu_Button2.setOnClickListener(new ButtonListener());
		}
		dafu_Linear3 = (LinearLayout) findViewById(R.id.query_result_dafu_line_3);
		dafu_Name3 = (TextView) findViewById(R.id.dafu_name_3);
		dafu_Button3 = (Button) findViewById(R.id.dafu_button_3);
		if (!"".equals(bean.getFjurl3())) {
			dafu_Linear3.setVisibility(View.VISIBLE);
			dafu_Name3.setText(bean.getFjname3());
			dafu_Button3.setOnClickListener(new ButtonListener());
		}
		dafu_Linear4 = (LinearLayout) findViewById(R.id.query_result_dafu_line_4);
		dafu_Name4 = (TextView) findViewById(R.id.dafu_name_4);
		dafu_Button4 = (Button) findViewById(R.id.dafu_button_4);
		if (!"".equals(bean.getFjurl4())) {
			dafu_Linear4.setVisibility(View.VISIBLE);
			dafu_Name4.setText(bean.getFjname4());
			dafu_Button4.setOnClickListener(new ButtonListener());
		}
		dafu_Linear5 = (LinearLayout) findViewById(R.id.query_result_dafu_line_5);
		dafu_Name5 = (TextView) findViewById(R.id.dafu_name_5);
		dafu_Button5 = (Button) findViewById(R.id.dafu_button_5);
		if (!"".equals(bean.getFjurl5())) {
			dafu_Linear5.setVisibility(View.VISIBLE);
			dafu_Name5.setText(bean.getFjname5());
			dafu_Button5.setOnClickListener(new ButtonListener());
		}

		// Looked up unconditionally so the evaluation branch below can show or fill any of these
		// views.
		pingjia_Linear = (LinearLayout) findViewById(R.id.query_result_pingjia_linearlayout);
		company_Linear = (LinearLayout) findViewById(R.id.query_result_company_linearlayout);
		companyLevel_TV = (TextView) findViewById(R.id.query_result_company_level);
		companyContent_TV = (TextView) findViewById(R.id.query_result_company_content);

		department_Linear = (LinearLayout) findViewById(R.id.query_result_department_linearlayout);
		departmentLevel_TV = (TextView) findViewById(R.id.query_result_department_level);
		departmentContent_TV = (TextView) findViewById(R.id.query_result_department_content);
		estimate_Button = (Button) findViewById(R.id.query_result_estimate);

		// The evaluation area appears only when getIscan() is exactly "yes". What it shows depends
		// on how many entries mydapp holds.
		if ("yes".equals(bean.getIscan())) {
			pingjia_Linear.setVisibility(View.VISIBLE);
			// An empty list shows only the estimate button. This is the single place that button
			// gets a click listener, so it reacts only in this case.
			if (mydapp.size() == 0) {
				estimate_Button.setVisibility(View.VISIBLE);
				estimate_Button.setOnClickListener(new ButtonListener());
			} else if (mydapp.size() == 1) {
				// With one entry, type "1" fills the company block and type "2" fills the
				// department block. Any other type shows neither, leaving only the empty
				// evaluation container visible.
				if ("1".equals(mydapp.get(0).getType())) {// 类型1是单位的评价
					company_Linear.setVisibility(View.VISIBLE);
					companyLevel_TV.setText("满意程度：" + mydapp.get(0).getGrade());
					if ("".equals(mydapp.get(0).getContent())) {
						companyContent_TV.setText("评价内容：用户未填写");
					} else {
						companyContent_TV.setText("评价内容：" + mydapp.get(0).getContent());
					}
				}
				if ("2".equals(mydapp.get(0).getType())) {
					department_Linear.setVisibility(View.VISIBLE);
					departmentLevel_TV.setText("满意程度：" + mydapp.get(0).getGrade());
					if ("".equals(mydapp.get(0).getContent())) {
						departmentContent_TV.setText("评价内容：用户未填写");
					} else {
						departmentContent_TV.setText("评价内容：" + mydapp.get(0).getContent());
					}
				}
			} else if (mydapp.size() >= 2) {// 有部门评价也有单位的评价
				company_Linear.setVisibility(View.VISIBLE);
				department_Linear.setVisibility(View.VISIBLE);
				for (int i = 0; i < 2; i++) {
					if ("1".equals(mydapp.get(i).getType())) {
						companyLevel_TV.setText("满意程度：" + mydapp.get(i).getGrade());
						if ("".equals(mydapp.get(i).getContent())) {
							companyContent_TV.setText("评价内容：用户未填写");
						} else {
							companyContent_TV.setText("评价内容：" + mydapp.get(i).getContent());
						}
					}
					if ("2".equals(mydapp.get(i).getType())) {
						departmentLevel_TV.setText("满意程度：" + mydapp.get(i).getGrade());
						if ("".equals(mydapp.get(i).getContent())) {
							departmentContent_TV.setText("评价内容：用户未填写");
						} else {
							departmentContent_TV.setText("评价内容：" + mydapp.get(i).getContent());
						}
					}
				}
			}
		}

	}

	/**
	 * Attaches a new listener to each of the ten attachment buttons, whether or not its row was
	 * shown; the estimate button is left out because initViews wires it only when needed.
	 */
	public void initEvents() {
		gaozhishu_Button1.setOnClickListener(new ButtonListener());
		gaozhishu_Button2.setOnClickListener(new ButtonListener());
		gaozhishu_Button3.setOnClickListener(new ButtonListener());
		gaozhishu_Button4.setOnClickListener(new ButtonListener());
		gaozhishu_Button5.setOnClickListener(new ButtonListener());

		dafu_Button1.setOnClickListener(new ButtonListener());
		dafu_Button2.setOnClickListener(new ButtonListener());
		dafu_Button3.setOnClickListener(new ButtonListener());
		dafu_Button4.setOnClickListener(new ButtonListener());
		dafu_Button5.setOnClickListener(new ButtonListener());
	}

	/**
	 * Holds no state of its own, so one instance per button behaves the same as a shared one; all
	 * state comes from the activity's bean and dialog fields.
	 */
	class ButtonListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Each attachment case pairs the name and URL with the button's own index and stores
			// the dialog before calling startDownloadFile, which reads the dialog field. Any id
			// not listed falls through to default and does nothing.
			switch (v.getId()) {
			case R.id.gaozhishu_button_1:
				dialog = new MyFileDownloadDialog(XinFangIDQueryResultActivity.this, bean.getGzfjname1(), bean.getGzfjurl1());
				startDownloadFile();
				break;
			case R.id.gaozhishu_button_2:
				dialog = new MyFileDownloadDialog(XinFangIDQueryResultActivity.this, bean.getGzfjname2(), bean.getGzfjurl2());
				startDownloadFile();
				break;
			case R.id.gaozhishu_button_3:
				dialog = new MyFileDownloadDialog(XinFangIDQueryResultActivity.this, bean.getGzfjname3(), bean.getGzfjurl3());
				startDownloadFile();
				break;
			case R.id.gaozhishu_button_4:
				dialog = new MyFileDownloadDialog(XinFangIDQueryResultActivity.this, bean.getGzfjname4(), bean.getGzfjurl4());
				startDownloadFile();
				break;
			case R.id.gaozhishu_button_5:
				dialog = new MyFileDownloadDialog(XinFangIDQueryResultActivity.this, bean.getGzfjname5(), bean.getGzfjurl5());
				startDownloadFile();
				break;
			case R.id.dafu_button_1:
				dialog = new MyFileDownloadDialog(XinFangIDQueryResultActivity.this, bean.getFjname1(), bean.getFjurl1());
				startDownloadFile();
				break;
			case R.id.dafu_button_2:
				dialog = new MyFileDownloadDialog(XinFangIDQueryResultActivity.this, bean.getFjname2(), bean.getFjurl2());
				startDownloadFile();
				break;
			case R.id.dafu_button_3:
				dialog = new MyFileDownloadDialog(XinFangIDQueryResultActivity.this, bean.getFjname3(), bean.getFjurl3());
				startDownloadFile();
				break;
			case R.id.dafu_button_4:
				dialog = new MyFileDownloadDialog(XinFangIDQueryResultActivity.this, bean.getFjname4(), bean.getFjurl4());
				startDownloadFile();
				break;
			case R.id.dafu_button_5:
				dialog = new MyFileDownloadDialog(XinFangIDQueryResultActivity.this, bean.getFjname5(), bean.getFjurl5());
				startDownloadFile();
				break;
			// The bean's id goes to EvaluateActivity under the key "xfid". finish() removes this
			// screen from the back stack, so leaving EvaluateActivity does not return here.
			case R.id.query_result_estimate:
				Intent intent = new Intent(XinFangIDQueryResultActivity.this, EvaluateActivity.class);
				intent.putExtra("xfid", bean.getXfId());
				startActivity(intent);
				finish();
				break;

			default:
				break;
			}
		}

	}	
	
	/**
	 * 已安装WPS则下载文件，否则引导用户安装WPS
	 */
	public void startDownloadFile() {
		// The download starts only when CheckPAPKExist.isAvilible reports the named package as
		// installed; otherwise the code tries to send the user to a store page for that package
		// instead.
		if (CheckPAPKExist.isAvilible(XinFangIDQueryResultActivity.this, "cn.wps.moffice_eng")) {
			dialog.downloadFile();
		} else {
			// 用户还没有装WPS，那么直接打开应用市场，下载WPS吧
			Uri uri = Uri.parse("market://details?id=cn.wps.moffice_eng");
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			if (intent.resolveActivity(getPackageManager()) != null) {
				startActivity(intent);
			} else {
				// The same Intent is reused with an https store URL, which a browser can usually
				// open. If that also resolves to nothing, only a short toast is shown and no
				// download happens.
				intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=cn.wps.moffice_eng"));
				if (intent.resolveActivity(getPackageManager()) != null) {
					startActivity(intent);
				} else {
					Toast.makeText(this, "天啊，您没安装应用市场，连浏览器也没有，您买个手机干啥？", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}	

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The Up arrow in the action bar finishes this activity directly rather than navigating to
		// a declared parent; every other menu item is handed to the superclass.
		boolean result;
		if (item.getItemId() == android.R.id.home) {
			finish();
			result = true;
		} else {
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// Back is consumed on ACTION_DOWN and closes the screen the same way as the Up arrow.
		// Other keys and actions go to the superclass so its default handling still runs.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
}
