/*
 * Shows the handling result of one petition and, when asked, lists its attachments for download.
 * It uses the same lazy-load pattern: the root view is built once, a loading dialog is shown, and
 * lazyLoad fetches basic information only while the page is prepared and visible. The result text
 * is taken from the "result" object only when "msg" equals "success". Tapping the attachment label
 * fetches the attachment list and opens a popup listing it. Tapping a row starts a download dialog
 * for that file. The asyncHttpClient field is replaced by each request.
 */
package com.sytebex.www.yangguangxinfang.anhui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytebex.www.yangguangxinfang.anhui.R;
import com.sytebex.www.yangguangxinfang.anhui.adapter.FuJianAdapter;
import com.sytebex.www.yangguangxinfang.anhui.bean.AttachBean;
import com.sytebex.www.yangguangxinfang.anhui.bean.XinFangIDScanBasicInformationBean;
import com.sytebex.www.yangguangxinfang.anhui.constant.MyConstants;
import com.sytebex.www.yangguangxinfang.anhui.util.FontSetting;
import com.sytebex.www.yangguangxinfang.anhui.util.MyFileDownloadDialog;
import com.sytebex.www.yangguangxinfang.anhui.util.ShowLoadDialog;
import com.ta.util.http.AsyncHttpClient;
import com.ta.util.http.AsyncHttpResponseHandler;

import java.text.MessageFormat;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class XinFangIdScanResultBanLiResultFragment extends BaseFragment {
    private static String TAG = "XinFangIdScanResultBanLiResultFragment";
    //信访ID
    private String xinfangID;
    //自定义视图
    private View view;
    //办理结果
    private TextView result_TV;
    //网络通信
    private AsyncHttpClient asyncHttpClient;
    private TextView attach_TV;
    private List<AttachBean> mAttachList;
    private PopupWindow popWindow;
    private ListView listView;
    /**
     * Holds the download dialog for the most recently tapped attachment.
     */
    private MyFileDownloadDialog dialog;
    //视图是否已初始化
    private boolean isPrepared;
    //数据是否已加载过
    private boolean mHasLoadedOnce;

    //实例化fragment
    public static XinFangIdScanResultBanLiResultFragment newInstance(int page, String xinfangID) {
        Bundle args = new Bundle();
        args.putInt("index", page);
        args.putString("id", xinfangID);
        XinFangIdScanResultBanLiResultFragment pageFragment = new XinFangIdScanResultBanLiResultFragment();
        pageFragment.setArguments(args);
        return pageFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            // The loading dialog opened here is closed by the lazyLoad callbacks.
            ShowLoadDialog.getInstance().showActivityAnimation(getActivity(), "正在加载");
            xinfangID = getArguments().getString("id");
            //初始化视图
            view = inflater.inflate(R.layout.xinfang_id_scan_result_banli_result, container, false);
            // Hidden until a successful result object has been parsed.
            view.setVisibility(View.GONE);
            //初始化控件
            result_TV = (TextView) view.findViewById(R.id.xinfang_id_scan_result_banli_result_tv);
            attach_TV = (TextView) view.findViewById(R.id.xinfang_id_scan_result_banli_result_attach);
            attach_TV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shows the dialog before the request; both getAttach callbacks dismiss it.
                    ShowLoadDialog.getInstance().showActivityAnimation(getActivity(), "请稍后");
                    getAttach(xinfangID);
                }
            });
            //网络请求数据
            isPrepared = true;
            // If the page is not yet visible, nothing is fetched now and the request waits for a
            // later lazyLoad call.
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
        if (!isPrepared || !isVisible) {
            return;
        }
        if (!mHasLoadedOnce) {
            asyncHttpClient = new AsyncHttpClient();
            // The same petition ID fills the placeholder of the basic-information URL pattern.
            String url = MessageFormat.format(MyConstants.SCAN_QUERY_URL_BASIC, xinfangID);
            asyncHttpClient.get(url, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(String content) {
                    Log.e(TAG, "办理结果获取成功：" + content);

                    ShowLoadDialog.getInstance().dismiss();
                    // Marked loaded before parsing, so an unusable body does not cause another
                    // request on later visibility.
                    mHasLoadedOnce = true;

                    JSONObject json = null;
                    try {
                        JSONObject object = new JSONObject(content);
                        // A missing "msg" key or a non-object "result" throws JSONException, which
                        // leaves json null, just like a message other than "success".
                        if ("success".equals(object.get("msg"))) {
                            json = object.getJSONObject("result");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    //请求未成功或解析失败时没有结果可显示
                    if (json == null) {
                        return;
                    }
                    Gson gson = new Gson();
                    // The "result" object is turned back into a string so Gson can map it onto the
                    // basic-information bean.
                    XinFangIDScanBasicInformationBean basicInfo = gson.fromJson(json.toString(), XinFangIDScanBasicInformationBean.class);
                    view.setVisibility(View.VISIBLE);

                    // A null or empty result shows placeholder text after the label; the range 0
                    // to 5 matches the five characters of the label before the newline.
                    if (basicInfo.getResult() == null || "".equals(basicInfo.getResult())) {
                        result_TV.setText(FontSetting.setFont("办理结果：\n" + "暂无", 0, 5));
                    } else {
                        result_TV.setText(FontSetting.setFont("办理结果：\n" + basicInfo.getResult(), 0, 5));
                    }
                }

                @Override
                public void onFailure(Throwable error) {
                    super.onFailure(error);
                    //已离开该页面：不再提示
                    if (getActivity() == null) {
                        return;
                    }
                    // A failure also stops further automatic requests; the toast is skipped if the
                    // fragment is no longer attached.
                    mHasLoadedOnce = true;
                    ShowLoadDialog.getInstance().dismiss();
                    ShowLoadDialog.showFailToast(getContext(), "网络请求失败");
                }
            });
        }
    }

    //根据信访ID获取附件
    private void getAttach(String xfid) {
        // Every tap on the attachment label sends a new request through a fresh client.
        asyncHttpClient = new AsyncHttpClient();
        String url = MessageFormat.format(MyConstants.GET_ATTACH_URL, xfid);
        asyncHttpClient.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                if (getActivity() == null) {
                    return;
                }
                ShowLoadDialog.getInstance().dismiss();
                Log.e(TAG, "获取附件成功" + content);
                Gson gson = new Gson();
                // The body is parsed as a JSON array and replaces any earlier attachment list.
                mAttachList = gson.fromJson(content, new TypeToken<List<AttachBean>>() {
                }.getType());
                // An empty array only shows a toast; otherwise the popup is built from this list.
                if (mAttachList.size() == 0) {
                    Toast.makeText(getActivity(), "没有相关附件", Toast.LENGTH_SHORT).show();
                } else {
                    popWindow(mAttachList);
                }
            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                if (getActivity() == null) {
                    return;
                }
                ShowLoadDialog.getInstance().dismiss();
                ShowLoadDialog.showFailToast(getActivity(), "网络请求失败");
            }
        });
    }

    //附件对话框
    @SuppressLint("NewApi")
    private void popWindow(final List<AttachBean> attachList) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated without a parent because the PopupWindow hosts this view.
        final View popView = inflater.inflate(R.layout.fujian_pop_window, null);
        //获取屏幕的宽高
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        // The popup spans the full screen width and wraps its content height; the final true makes
        // it focusable.
        int width = size.x;
        int height = size.y;
        Log.v("zxy", "width=" + width + "," + "height=" + height);
        //设置popWindow的弹出窗体的宽高
        popWindow = new PopupWindow(popView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable together with setOutsideTouchable lets a touch outside the popup
        // close it.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setOutsideTouchable(true);

        //设置背景色的透明度
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        // Dims the activity window to 0.8 alpha while the popup is open; the dismiss listener
        // below restores it to 1.0.
        params.alpha = 0.8f;
        getActivity().getWindow().setAttributes(params);
        //监听popWindow的关闭事件
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置透明度还原
                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                params.alpha = 1.0f;
                getActivity().getWindow().setAttributes(params);
            }
        });
        //绘制窗体
        View tempView = inflater.inflate(R.layout.xinfang_id_scan_activity, null);
        // Shown centered on screen with no offset.
        popWindow.showAtLocation(tempView, Gravity.CENTER, 0, 0);

        //初始化popWindow的视图控件
        listView = (ListView) popView.findViewById(R.id.fujian_list_view);
        //适配器
        FuJianAdapter adapter = new FuJianAdapter(getActivity(), attachList);
        // The adapter is built over the same list that was passed in, so row positions match
        // attachList indexes.
        listView.setAdapter(adapter);
        //item的点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each tap creates a new download dialog from the tapped attachment's name and
                // path and starts its download.
                dialog = new MyFileDownloadDialog(getActivity(), attachList.get(position).getAttachmentName(), attachList.get(position).getAttachmentPath());
                dialog.startDownloadFile();
            }
        });
    }

}
