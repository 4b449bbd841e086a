/*
 * Shows a paged list of policy and law entries fetched from the server, and opens the detail
 * screen for a tapped entry. onCreate wires the pull-to-refresh list to an adapter that shares
 * mList, then shows a loading dialog and requests page 1 through asynGet. asynGet decodes each
 * page and appends its beans to mList, then refreshes the adapter. Pulling down clears mList and
 * resets pageNum to 1 before reloading. Pulling up increments pageNum and requests the next page.
 * Both response callbacks end the refresh animation and dismiss the loading dialog.
 */
package com.sytebex.www.yangguangxinfang.anhui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sytebex.www.yangguangxinfang.anhui.adapter.PolicyLawActivityListViewAdapter;
import com.sytebex.www.yangguangxinfang.anhui.bean.PolicyLawBean;
import com.sytebex.www.yangguangxinfang.anhui.constant.MyConstants;
import com.sytebex.www.yangguangxinfang.anhui.util.ShowLoadDialog;
import com.ta.util.http.AsyncHttpClient;
import com.ta.util.http.AsyncHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 政策法规 列表
 */
public class PolicyLawActivity_Database extends ActionBarActivity {
    private final static String TAG = PolicyLawActivity_Database.class.getSimpleName() ;
    /**
     * Page that asynGet requests next, starting at 1; pull-down resets it and pull-up increments
     * it before each request.
     */
    private int pageNum = 1 ;
    private PullToRefreshListView mPullRefreshListView ;
    /**
     * Backing list owned by this activity and shared with the adapter, so changes to it show only
     * after notifyDataSetChanged.
     */
    private List<PolicyLawBean> mList ;
    private PolicyLawActivityListViewAdapter adapter ;
    private AsyncHttpClient asyncHttpClient;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.policy_law_database);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.back);
        actionBar.setDisplayHomeAsUpEnabled(true);

        /**
         * 初始化
         */
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.policy_law_database_listview) ;
        mList = new ArrayList<>() ;
        adapter = new PolicyLawActivityListViewAdapter(PolicyLawActivity_Database.this, mList) ;

        asyncHttpClient = new AsyncHttpClient();

        //刷新模式设置为 BOTH
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);

        //设置事件监听
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                String label = DateUtils.formatDateTime(PolicyLawActivity_Database.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                refreshView.getLoadingLayoutProxy().setPullLabel("下拉刷新");
                refreshView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");
                refreshView.getLoadingLayoutProxy().setReleaseLabel("放开以刷新");
                // Clearing and notifying before the request empties the visible list at once, so
                // the page-1 rows that asynGet appends start from an empty list instead of
                // following the old rows again.
                mList.clear();
                adapter.notifyDataSetChanged();
                pageNum = 1;
                mPullRefreshListView.setVerticalScrollbarPosition(mList.size() - 1); // 滚动条位置
                asynGet(); // 重新添加数据
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                refreshView.getLoadingLayoutProxy().setPullLabel("下拉加载更多");
                refreshView.getLoadingLayoutProxy().setRefreshingLabel("正在加载");
                refreshView.getLoadingLayoutProxy().setReleaseLabel("加载完成");
                // Bumped before calling asynGet, so the first pull-up after page 1 requests
                // pageNum=2 and its rows are appended after page 1's.
                pageNum++;
                asynGet();
            }
        });

        //设置 ListView 每个 item 的点击事件
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(PolicyLawActivity_Database.this, PolicyLawDetailActivity.class) ;
                Bundle bundle = new Bundle() ;
                // The click position is one greater than the matching index in mList, because the
                // pull-to-refresh list counts a header row ahead of the data; the entry's id goes
                // under the key "id" that PolicyLawDetailActivity reads.
                bundle.putString("id", mList.get(position - 1).getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        /**
         * Set Adapter
         */
        mPullRefreshListView.setAdapter(adapter);

        /**
         * Asynchronous http get 获取网络资源
         */
        ShowLoadDialog.getInstance().showActivityAnimation(PolicyLawActivity_Database.this, "正在加载");
        // Initial load of page 1; the dialog shown just above is dismissed by whichever response
        // callback runs.
        asynGet();

    }

    /**
     * Requests the current pageNum from the list endpoint with the page as a query parameter; for
     * example, pageNum 2 gives POLICY_LAW_LIST + "?pageNum=2".
     */
    public void asynGet() {
        asyncHttpClient.get(MyConstants.POLICY_LAW_LIST + "?pageNum=" + pageNum, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                Log.e("", TAG + "政策法规列表获取成功：" + content);
                Gson gson = new Gson();
                // The body is read as a JSON array of PolicyLawBean; an empty array gives an empty
                // list and an empty body gives null, and the check below handles both.
                List<PolicyLawBean> list = gson.fromJson(content, new TypeToken<List<PolicyLawBean>>(){}.getType());
                if (list == null || list.size() == 0) {
                    Toast.makeText(PolicyLawActivity_Database.this, "暂时没有数据", Toast.LENGTH_SHORT).show();
                } else {
                    // Beans are appended rather than replacing mList, which is how successive
                    // pages build up in the list.
                    for (int i = 0; i < list.size(); i++) {
                        PolicyLawBean bean = list.get(i);
                        mList.add(bean);
                    }
                }

                ShowLoadDialog.getInstance().dismiss();
                adapter.notifyDataSetChanged();
                // Called on both success and failure, so the list leaves its refreshing state
                // whatever the outcome.
                mPullRefreshListView.onRefreshComplete();
            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                ShowLoadDialog.getInstance().dismiss();
                ShowLoadDialog.showFailToast(PolicyLawActivity_Database.this, "数据加载失败");
                mPullRefreshListView.onRefreshComplete();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate just finishes this screen and returns to the previous
        // one.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
