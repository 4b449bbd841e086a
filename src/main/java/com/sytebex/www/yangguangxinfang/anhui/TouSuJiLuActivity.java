/*
 * Lists locally stored complaint records and lets the user open one by tapping it or delete one
 * through a long-press popup. onCreate opens the database helper for RecordBean, loads all rows
 * into mList and gives that same list object to the adapter. Because of this, later in-place edits
 * to mList followed by notifyDataSetChanged update the list view. A tap passes the record's ID to
 * the detail screen and closes this one. A long press builds a centred popup whose delete button
 * removes the row and refills mList from the list the helper returns.
 */
package com.sytebex.www.yangguangxinfang.anhui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import com.sytebex.www.yangguangxinfang.anhui.adapter.RecordListViewAdapter;
import com.sytebex.www.yangguangxinfang.anhui.bean.RecordBean;
import com.sytebex.www.yangguangxinfang.anhui.util.DataBaseUtil;
import com.ta.util.http.AsyncHttpClient;

import java.util.List;

/**
 * 投诉举报：投诉记录
 */

public class TouSuJiLuActivity extends ActionBarActivity {

    private ListView mListView;
    /**
     * Shared with the adapter. It is cleared and refilled in place, never replaced, so the adapter
     * keeps reading the same list.
     */
    private List<RecordBean> mList;
    private RecordListViewAdapter adapter;
    /**
     * Empty-state message, visible only when there are no records.
     */
    private TextView tv;
    private DataBaseUtil dataBaseUtil;
    private AsyncHttpClient asyncHttpClient;

    private String xinFangID;

    /**
     * Recreated on every long press. The button listeners dismiss whichever popup was created
     * last.
     */
    private PopupWindow popWindow;
    private Button deleteButton, cancelButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tousu_jilu);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.back);
        actionBar.setDisplayHomeAsUpEnabled(true);

        mListView = (ListView) findViewById(R.id.record_list_view);

        tv = (TextView) findViewById(R.id.record_tv);


        dataBaseUtil = new DataBaseUtil();
        dataBaseUtil.createDabaBase(TouSuJiLuActivity.this, RecordBean.class);
        mList = dataBaseUtil.selectData();

        // An empty table shows the message instead of leaving a blank list.
        if (mList.size() == 0) {
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }

        adapter = new RecordListViewAdapter(this, mList);
        mListView.setAdapter(adapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(TouSuJiLuActivity.this, XinFangIDScanDetailActivity.class);
                // The detail screen receives the record's ID under the key "id".
                intent.putExtra("id", mList.get(position).getXinFangID());
                startActivity(intent);
                // Finishing here removes this list from the back stack, so going back from the
                // detail screen does not return to it.
                finish();
            }
        });

        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                RecordBean recordBean = mList.get(position);
                popWindow(recordBean);
                // Returning true consumes the long press, so the item click listener does not also
                // fire.
                return true;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the helper opened in onCreate. It must not be used after this point.
        dataBaseUtil.releasePool();
    }

    //弹出窗口控件
    @SuppressLint("NewApi")
    private void popWindow(RecordBean recordBean) {
        LayoutInflater layoutInflater = LayoutInflater.from(TouSuJiLuActivity.this);
        View popView = layoutInflater.inflate(R.layout.pop_window, null);
        deleteButton = (Button) popView.findViewById(R.id.button1);
        // The delete listener carries the pressed record. The cancel listener is built without one
        // because it only dismisses.
        deleteButton.setOnClickListener(new ButtonClickListener(recordBean));

        cancelButton = (Button) popView.findViewById(R.id.button2);
        cancelButton.setOnClickListener(new ButtonClickListener());

        Display display = getWindowManager().getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize);
        int width = outSize.x;
        int height = outSize.y;
        Log.v("zxy", "width=" + width + ",height=" + height);
        // 创建PopupWindow实例，宽度为屏幕宽度的三分之二，高度自适应
        popWindow = new PopupWindow(popView, width * 2 / 3, LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set together with outside-touchable so that touches outside the
        // popup can dismiss it.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setOutsideTouchable(true);

        // 设置背景变暗
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // At alpha 0.8 the whole activity window becomes slightly translucent while the popup is
        // up. The dismiss listener below sets alpha back to 1 however the popup closes.
        layoutParams.alpha = 0.8f;
        getWindow().setAttributes(layoutParams);

        // 弹窗关闭时恢复背景亮度
        popWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                layoutParams.alpha = 1f;
                getWindow().setAttributes(layoutParams);
            }
        });

        // This freshly inflated layout is never added to the screen. It is only passed to
        // showAtLocation as the parent for centring the popup.
        View rootview = layoutInflater.inflate(R.layout.xinfang_id_scan_activity, null);
        popWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }

    class ButtonClickListener implements View.OnClickListener {

        /**
         * Stays null when the no-argument constructor is used, so that instance must only receive
         * cancel clicks.
         */
        RecordBean mRecordBean;

        public ButtonClickListener(RecordBean mRecordBean) {
            this.mRecordBean = mRecordBean;
        }

        public ButtonClickListener() {
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.button1://删除记录，重新查询数据填充

                    // The helper gets this record and the column name "xinFangID", and it returns
                    // the rows that remain. Those rows are copied into the shared list.
                    List<RecordBean> list = dataBaseUtil.deleteData(mRecordBean, "xinFangID");

                    mList.clear();

                    for (int i = 0; i < list.size(); i++) {
                        mList.add(list.get(i));
                    }

                    // Only the empty case needs handling here, because a delete can only shrink
                    // the list.
                    if (mList.size() == 0) {
                        tv.setVisibility(View.VISIBLE);
                    }

                    adapter.notifyDataSetChanged();

                    popWindow.dismiss();
                    break;
                case R.id.button2://取消

                    popWindow.dismiss();
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen and returns true. Other items return whatever the default
        // handling returns.
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }
}
