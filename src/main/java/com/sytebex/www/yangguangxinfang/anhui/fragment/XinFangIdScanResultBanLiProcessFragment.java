/*
 * Loads and lists the handling-process steps of one petition ID inside a paged screen.
 * onCreateView builds the root view once, keeps it in a field, and then calls lazyLoad. lazyLoad
 * only sends its request when the view is prepared and the isVisible flag inherited from the base
 * class is set. It stops sending once a response or failure has come back. A successful JSON array
 * fills processList, which the adapter shares, and the page stays hidden until that list is
 * non-empty.
 */
package com.sytebex.www.yangguangxinfang.anhui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytebex.www.yangguangxinfang.anhui.R;
import com.sytebex.www.yangguangxinfang.anhui.adapter.XinFangIDScanResultBanLiProcessAdapter;
import com.sytebex.www.yangguangxinfang.anhui.bean.XinFangIDScanProcessBean;
import com.sytebex.www.yangguangxinfang.anhui.constant.MyConstants;
import com.sytebex.www.yangguangxinfang.anhui.util.ShowLoadDialog;
import com.ta.util.http.AsyncHttpClient;
import com.ta.util.http.AsyncHttpResponseHandler;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class XinFangIdScanResultBanLiProcessFragment extends BaseFragment {
    private static String TAG = "XinFangIdScanResultBanLiProcessFragment";
    //列表控件
    private ListView listView;
    //数据适配器
    private XinFangIDScanResultBanLiProcessAdapter adapter;
    //存放请求数据的集合
    private List<XinFangIDScanProcessBean> processList;
    //自定义视图
    private View view;
    //信访ID
    private String xinfangID;
    //网络通信
    private AsyncHttpClient asyncHttpClient;
    //视图是否已初始化
    private boolean isPrepared;
    //数据是否已加载过
    private boolean mHasLoadedOnce;

    //实例化fragment
    public static XinFangIdScanResultBanLiProcessFragment newInstance(int page, String xinfangID) {
        // The "id" entry is read back in onCreateView; "index" is stored but never read in this
        // class.
        Bundle args = new Bundle();
        args.putInt("index", page);
        args.putString("id", xinfangID);
        XinFangIdScanResultBanLiProcessFragment pageFragment = new XinFangIdScanResultBanLiProcessFragment();
        pageFragment.setArguments(args);
        return pageFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so only the first call inflates, wires the list and
        // triggers loading; later calls reuse it.
        if (view == null) {
            view = inflater.inflate(R.layout.xinfang_id_scan_result_banli_process, container, false);
            // Kept hidden until at least one process step has arrived, so an empty page is never
            // shown.
            view.setVisibility(View.GONE);
            //初始化控件
            listView = (ListView) view.findViewById(R.id.xinfang_id_scan_result_banli_process_listview);
            //初始化集合
            processList = new ArrayList<>();
            //初始化适配器
            adapter = new XinFangIDScanResultBanLiProcessAdapter(getActivity(), processList);
            // The adapter holds processList itself, so clearing and refilling that list and then
            // notifying the adapter is enough to refresh the rows.
            listView.setAdapter(adapter);
            //获取信访ID
            xinfangID = getArguments().getString("id");
            Log.e("", "-----------" + TAG + xinfangID);
            //网络请求数据
            isPrepared = true;
            // First load attempt; if the page is not visible yet, lazyLoad returns and the load
            // waits for a later call.
            lazyLoad();
        }
        //缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个view已经有parent的错误。
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    protected void lazyLoad() {
        // Both conditions are needed: isPrepared guarantees xinfangID, the list and the adapter
        // exist, and isVisible comes from the base class.
        if (!isPrepared || !isVisible) {
            return;
        }
        // Any finished request, success or failure, sets mHasLoadedOnce, so later visibility
        // changes do not fetch again.
        if (!mHasLoadedOnce) {
            asyncHttpClient = new AsyncHttpClient();
            // The petition ID is substituted into the placeholder of the process URL pattern.
            String url = MessageFormat.format(MyConstants.SCAN_QUERY_URL_PROCESS, xinfangID);
            asyncHttpClient.get(url, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(String content) {
                    Log.e(TAG, "获取流程信息成功：" + content);
                    //已离开该页面：不再提示
                    if (getActivity() == null) {
                        return;
                    }

                    // Closes the shared loading-dialog singleton once data has arrived.
                    ShowLoadDialog.getInstance().dismiss();
                    mHasLoadedOnce = true;

                    Gson gson = new Gson();
                    //清空集合
                    processList.clear();
                    // The body is parsed as a JSON array of process beans; an empty array gives a
                    // size of zero.
                    ArrayList<XinFangIDScanProcessBean> temp = gson.fromJson(content, new TypeToken<ArrayList<XinFangIDScanProcessBean>>() {
                    }.getType());
                    for (int i = 0; i < temp.size(); i++) {
                        processList.add(temp.get(i));
                    }
                    // With no steps, only a toast is shown and the page stays hidden.
                    if (processList.size() == 0) {
                        Toast.makeText(getActivity(), "暂无办理流程", Toast.LENGTH_SHORT).show();
                    } else {
                        view.setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Throwable error) {
                    super.onFailure(error);
                    if (getActivity() == null) {
                        return;
                    }
                    // Failure also counts as loaded, so there is no automatic retry on the next
                    // visible call.
                    mHasLoadedOnce = true;
                    ShowLoadDialog.getInstance().dismiss();
                    ShowLoadDialog.showFailToast(getContext(), "网络请求失败");
                }
            });
        }
    }
}
