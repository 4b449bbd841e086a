/*
 * Lets the user pick where a petition goes: one provincial button and sixteen city buttons, all
 * handled by this activity's onClick, which dispatches on the clicked view's id. The provincial
 * button opens XinFangComplainActivity directly with fixed organisation extras. Buttons 1 to 11
 * open ChooseDepartmentActivity_2 carrying only the city name as "area". Buttons 12 to 16 belong
 * to cities served by a separate app: CheckPAPKExist decides by package name whether that app is
 * installed, and the activity then either shows a toast or offers a download through
 * MyFileDownloadDialog. The up arrow finishes the activity.
 */
package com.sytebex.www.yangguangxinfang.anhui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.sytebex.www.yangguangxinfang.anhui.util.CheckPAPKExist;
import com.sytebex.www.yangguangxinfang.anhui.util.MyFileDownloadDialog;

/**
 * 选择所在城市界面
 */
public class ChooseDepartmentActivity extends ActionBarActivity implements View.OnClickListener {
	
	/**
	 * Reassigned at the start of every onClick, so extras from an earlier click never carry over
	 * to the next one.
	 */
	private Intent intent;
	private Button button;  //省属单位
	private Button button_1;  //合肥按钮
	/**
	 * Each of button_2 to button_16 maps to exactly one case in onClick, and each lookup needs a
	 * matching id in choose_department_activity_1.
	 */
	private Button button_2;
	private Button button_3;
	private Button button_4;
	private Button button_5;
	private Button button_6;
	private Button button_7;
	private Button button_8;
	private Button button_9;
	private Button button_10;
	private Button button_11;
	private Button button_12;
	private Button button_13;
	private Button button_14;
	private Button button_15;
	private Button button_16;
	
	@Override
	protected void onCreate(@Nullable final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_department_activity_1);
		
		// This needs the activity theme to supply an action bar; the back drawable and up-enabled
		// flag make the home item clickable for onOptionsItemSelected.
		final ActionBar actionBar=getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.back);
        actionBar.setDisplayHomeAsUpEnabled(true);
		
		button = (Button) this.findViewById(R.id.button);
		button.setOnClickListener(this);
		
		button_1=(Button) this.findViewById(R.id.button_1);
		button_1.setOnClickListener(this);
		
		button_2 = (Button) this.findViewById(R.id.button_2);
		button_2.setOnClickListener(this);
		button_3 = (Button) this.findViewById(R.id.button_3);
		button_3.setOnClickListener(this);
		button_4 = (Button) this.findViewById(R.id.button_4);
		button_4.setOnClickListener(this);
		button_5 = (Button) this.findViewById(R.id.button_5);
		button_5.setOnClickListener(this);
		button_6 = (Button) this.findViewById(R.id.button_6);
		button_6.setOnClickListener(this);
		button_7 = (Button) this.findViewById(R.id.button_7);
		button_7.setOnClickListener(this);
		button_8 = (Button) this.findViewById(R.id.button_8);
		button_8.setOnClickListener(this);
		button_9 = (Button) this.findViewById(R.id.button_9);
		button_9.setOnClickListener(this);
		button_10 = (Button) this.findViewById(R.id.button_10);
		button_10.setOnClickListener(this);
		button_11 = (Button) this.findViewById(R.id.button_11);
		button_11.setOnClickListener(this);
		button_12 = (Button) this.findViewById(R.id.button_12);
		button_12.setOnClickListener(this);
		button_13 = (Button) this.findViewById(R.id.button_13);
		button_13.setOnClickListener(this);
		button_14 = (Button) this.findViewById(R.id.button_14);
		button_14.setOnClickListener(this);
		button_15 = (Button) this.findViewById(R.id.button_15);
		button_15.setOnClickListener(this);
		button_16 = (Button) this.findViewById(R.id.button_16);
		button_16.setOnClickListener(this);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;
        // The home id is the up arrow enabled in onCreate. Finishing pops this screen, and
        // returning true marks the event as handled. Every other item falls through to the
        // superclass.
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
	
	@Override
	public void onClick(View v) {
		// The default target is built before the switch so that the city cases 1 to 11 only need
		// to add "area". The provincial case replaces it, and cases 12 to 16 ignore it.
		intent = new Intent(ChooseDepartmentActivity.this,ChooseDepartmentActivity_2.class);
		switch(v.getId()){
		case R.id.button://安徽省直属单位
			// Provincial units skip the second selection screen and go straight to the complaint
			// form with fixed org, orgid, source and ext3 extras.
			intent = new Intent(ChooseDepartmentActivity.this,XinFangComplainActivity.class);
			intent.putExtra("org", "安徽省信访局");
			intent.putExtra("orgid", "4");
			intent.putExtra("source", "省手机信访");
			intent.putExtra("ext3", "340000");
			startActivity(intent);
			break;
			
		case R.id.button_1://合肥市
			// For example, tapping button_1 starts ChooseDepartmentActivity_2 with area="合肥市".
			// Cases 2 to 11 differ only in the city string.
			intent.putExtra("area", "合肥市");
			startActivity(intent);
			break;
		case R.id.button_2://淮北市
			intent.putExtra("area","淮北市");
			startActivity(intent);
			break;

		case R.id.button_3://宿州市
			intent.putExtra("area","宿州市");
			startActivity(intent);
			break;
		case R.id.button_4://蚌埠市
			intent.putExtra("area","蚌埠市");
			startActivity(intent);
			break;
		// button_5 stands for 淮南市, as its extra shows.
		case R.id.button_5:
			intent.putExtra("area","淮南市");
			startActivity(intent);
			break;
		case R.id.button_6://马鞍山市
			intent.putExtra("area","马鞍山市");
			startActivity(intent);
			break;
		case R.id.button_7://芜湖市
			intent.putExtra("area","芜湖市");
			startActivity(intent);
			break;
		case R.id.button_8://铜陵市
			intent.putExtra("area","铜陵市");
			startActivity(intent);
			break;
		case R.id.button_9://池州市
			intent.putExtra("area","池州市");
			startActivity(intent);
			break;
			case R.id.button_10://安庆市
			intent.putExtra("area","安庆市");
			startActivity(intent);
			break;
		case R.id.button_11://黄山市
			intent.putExtra("area","黄山市");
			startActivity(intent);
			break;
		case R.id.button_12://亳州市
			// Here the other app is not launched. An installed app only triggers a short toast
			// telling the user to use it; otherwise a download dialog is offered.
			if(CheckPAPKExist.isAvilible(ChooseDepartmentActivity.this, "com.sytebex.www.yangguangxinfang.bozhou")){
				Toast.makeText(ChooseDepartmentActivity.this, "请使用亳州手机信访", Toast.LENGTH_SHORT).show();
			}else{
				String url = "http://203.0.113.10:8086/anhui/jsp/update/YangGuangXinFang_bozhou.apk";
				// The dialog receives the local file name and the source address, and
				// showNoticeDialog_1 asks the user to confirm before anything happens.
				MyFileDownloadDialog mfdDialog = new MyFileDownloadDialog(ChooseDepartmentActivity.this, 
						"BoZhouXinFang.apk", url);
				mfdDialog.showNoticeDialog_1("该功能需要下载亳州手机信访，是否下载？");
			}
			break;
		case R.id.button_13://阜阳市
			if(CheckPAPKExist.isAvilible(ChooseDepartmentActivity.this, "com.sytebex.www.yangguangxinfang.fuyang")){
				Toast.makeText(ChooseDepartmentActivity.this, "请使用阜阳手机信访", Toast.LENGTH_SHORT).show();
			}else{
				String url = "http://203.0.113.11:88/wsxfapp/app/YangGuangXinFang_fuyang.apk";
				MyFileDownloadDialog mfdDialog = new MyFileDownloadDialog(ChooseDepartmentActivity.this, 
						"FuYangXinFang.apk", url);
				mfdDialog.showNoticeDialog_1("该功能需要下载阜阳手机信访，是否下载？");
			}

			break;
			// Cases 14 to 16 follow the same check-then-offer-download pattern as 12 and 13, each
			// with its own package name, file name and address.
			case R.id.button_14://滁州市
				if(CheckPAPKExist.isAvilible(ChooseDepartmentActivity.this, "com.sytebex.www.yangguangxinfang.chuzhou")){
					Toast.makeText(ChooseDepartmentActivity.this, "请使用滁州手机信访", Toast.LENGTH_SHORT).show();
				}else{
					String url = "http://203.0.113.12:8088/MassPortVersions/update/YangGuangXinFang_chuzhou.apk";
					MyFileDownloadDialog mfdDialog = new MyFileDownloadDialog(ChooseDepartmentActivity.this, 
							"ChuZhouXinFang.apk", url);
					mfdDialog.showNoticeDialog_1("该功能需要下载滁州手机信访，是否下载？");
				}
				break;
		case R.id.button_15://六安市
			if(CheckPAPKExist.isAvilible(ChooseDepartmentActivity.this, "com.sytebex.www.yangguangxinfang.luan")){
				Toast.makeText(ChooseDepartmentActivity.this, "请使用六安手机信访", Toast.LENGTH_SHORT).show();
			}else{
				String url = "http://203.0.113.13:8090/MassPortVersions/update/YangGuangXinFang_luan.apk";
				MyFileDownloadDialog mfdDialog = new MyFileDownloadDialog(ChooseDepartmentActivity.this, 
						"LuAnXinFang.apk", url);
				mfdDialog.showNoticeDialog_1("该功能需要下载六安手机信访，是否下载？");
			}
			break;
		case R.id.button_16://宣城市
			if(CheckPAPKExist.isAvilible(ChooseDepartmentActivity.this, "com.sytebex.www.yangguangxinfang.xuancheng")){
				Toast.makeText(ChooseDepartmentActivity.this, "请使用宣城手机信访", Toast.LENGTH_SHORT).show();
			}else{
				String url = "http://203.0.113.14:8088/MassPortVersions/update/YangGuangXinFang_xuancheng.apk";
				MyFileDownloadDialog mfdDialog = new MyFileDownloadDialog(ChooseDepartmentActivity.this, 
						"XuanChengXinFang.apk", url);
				mfdDialog.showNoticeDialog_1("该功能需要下载宣城手机信访，是否下载？");
			}
			// Ids not listed in the switch reach no case, so the click does nothing.
			break;
		}
	}
}
