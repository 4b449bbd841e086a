/*
 * Collects a petition letter from the user and posts it, with optional images, to the server. At
 * creation it fetches the content-category list; the layout `line` stays hidden until that fetch
 * succeeds. The fetched list feeds a popup tree, where picking a leaf sets the category text and
 * id. Images come back from the multi-image selector into `mSelectPath`, which the grid adapter
 * shares and displays. On submit the required fields are checked, everything is packed into one
 * JSON form field plus `file_i` image parts, and the screen finishes only when the server reports
 * `ResultState` "true".
 */
package com.sytebex.www.yangguangxinfang.anhui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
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
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytebex.www.yangguangxinfang.anhui.adapter.GridViewAdapter;
import com.sytebex.www.yangguangxinfang.anhui.adapter.SimpleTreeAdapter;
import com.sytebex.www.yangguangxinfang.anhui.bean.NeiRongFenLeiBean;
import com.sytebex.www.yangguangxinfang.anhui.constant.MyConstants;
import com.sytebex.www.yangguangxinfang.anhui.util.PictureUtil;
import com.sytebex.www.yangguangxinfang.anhui.util.ShowLoadDialog;
import com.sytebex.www.yangguangxinfang.anhui.util.StrLegalJudgeUtil;
import com.sytebex.www.yangguangxinfang.anhui.view.MyGridView;
import com.ta.util.http.AsyncHttpClient;
import com.ta.util.http.AsyncHttpResponseHandler;
import com.ta.util.http.RequestParams;
import com.zhy.tree.bean.Node;
import com.zhy.tree.bean.TreeListViewAdapter;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class LeaderXinXiangActivity extends ActionBarActivity implements View.OnClickListener{
    private static String TAG = "LeaderXinXiangActivity";
    private AsyncHttpClient asyncHttpClient;
    private LinearLayout line;
    /**
     * `loadedCount` counts finished startup requests, whether they succeeded or failed;
     * `loadCount` is how many are expected (only the category fetch here). When the two are equal,
     * loading counts as complete and the loading dialog is dismissed.
     */
    private int loadedCount = 0 , loadCount = 1;//判断是否已经将下载好的

    private EditText mNameET;
    private EditText mIdNumET;
    private EditText mTelephoneET;
    private EditText mDetailAddressET;
    private EditText mHuJiET;
    private EditText mEmailET;
    private EditText mThemeET;
    private EditText mContentET;
    private MyGridView mGridView;
    private GridViewAdapter mGridViewAdapter;
    private TextView mCategoryTV;
    private Spinner mPurposeSpinner;
    private Spinner mPublicSpinner;
    private Button mSummitBtn;

    /**
     * Request code sent with the image-selector intent and matched again in onActivityResult.
     */
    private final static int REQUEST_IMAGE = 1;//选择照片
    /**
     * Empty until the category fetch succeeds, when the Gson result replaces it wholesale. If the
     * popup is opened before that, it is built from the empty list.
     */
    private List<NeiRongFenLeiBean> mNrflList = new ArrayList<>();//内容分类数据
    /**
     * The same list instance is handed to GridViewAdapter, so it must be changed in place
     * (clear/add/remove) and then followed by notifyDataSetChanged for the grid to update.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();//选中图片的地址（id）
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leader_xin_xiang);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.back);
        actionBar.setDisplayHomeAsUpEnabled(true);
        asyncHttpClient = new AsyncHttpClient();
        initViews();
        initEvents();
        // Started at creation so the category tree is usually loaded before the user opens the
        // popup.
        getContentCategory();
    }

    private void initViews() {
        line = (LinearLayout) findViewById(R.id.leader_xin_xiang_line);
        line.setVisibility(View.GONE);
        mNameET = (EditText) findViewById(R.id.leader_xin_xiang_name);
        mIdNumET = (EditText) findViewById(R.id.leader_xin_xiang_ID_num);
        mTelephoneET = (EditText) findViewById(R.id.leader_xin_xiang_telephone);
        mDetailAddressET = (EditText) findViewById(R.id.leader_xin_xiang_detail_address);
        mHuJiET = (EditText) findViewById(R.id.leader_xin_xiang_huji);
        mEmailET = (EditText) findViewById(R.id.leader_xin_xiang_email);
        mThemeET = (EditText) findViewById(R.id.leader_xin_xiang_title);
        mCategoryTV = (TextView) findViewById(R.id.leader_xin_xiang_category);
        mPurposeSpinner = (Spinner) findViewById(R.id.leader_xin_xiang_purpose);
        mContentET = (EditText) findViewById(R.id.leader_xin_xiang_content);
        mGridView = (MyGridView) findViewById(R.id.leader_xin_xiang_gridview);
        mPublicSpinner = (Spinner) findViewById(R.id.leader_xin_xiang_public);
        mSummitBtn = (Button) findViewById(R.id.leader_xin_xiang_summit);
    }
    private void initEvents() {
        mCategoryTV.setOnClickListener(this);
        mSummitBtn.setOnClickListener(this);
        // The adapter keeps a reference to `mSelectPath` rather than a copy of its contents.
        mGridViewAdapter = new GridViewAdapter(this, mSelectPath);
        mGridView.setAdapter(mGridViewAdapter);
        mGridView.setOnItemClickListener(new GridItemOnClickListener());
    }
    private void initData() {
    }

    //提交内容数据暂存地
    private String name;
    private String idNum;
    private String telephone;
    private String detailAddress;
    private String theme;
    /**
     * Read from the category TextView at submit; also set when a leaf is picked in the popup.
     */
    private String questionType;
    /**
     * Set only when a leaf node is picked; it stays null if no category was ever chosen from the
     * tree.
     */
    private String questionTypeID;
    private String purpose;
    /**
     * Keeps its previous value when the spinner text matches none of the known labels.
     */
    private String purposeId;
    private String content;
    private String publicStr;
    private String huji;
    private String email;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leader_xin_xiang_category:
                initCategoryPopWin();
                break;
            case R.id.leader_xin_xiang_summit:
                name = mNameET.getText().toString().trim();
                idNum = mIdNumET.getText().toString().trim();
                telephone = mTelephoneET.getText().toString().trim();
                detailAddress = mDetailAddressET.getText().toString().trim();
                theme = mThemeET.getText().toString().trim();
                questionType = mCategoryTV.getText().toString().trim();
                purpose = mPurposeSpinner.getSelectedItem().toString().trim();
                huji = mHuJiET.getText().toString().trim();
                email = mEmailET.getText().toString().trim();
                // Maps the purpose label to the server's code, e.g. "申诉" gives "02" and "其他" gives
                // "99". Any other text, such as the item at position 0, leaves purposeId
                // unchanged, and the check below rejects position 0 anyway.
                if (purpose.equals("求决")) {
                    purposeId = "03";
                }else if(purpose.equals("申诉")) {
                    purposeId = "02";
                }else if(purpose.equals("揭发控告")) {
                    purposeId = "04";
                }else if(purpose.equals("意见建议")){
                    purposeId = "01";
                }else if(purpose.equals("其他")) {
                    purposeId = "99";
                }
                content = mContentET.getText().toString().trim();
                // Only the exact label "公开" sends "1"; every other selection, including position
                // 0, sends "0".
                publicStr = mPublicSpinner.getSelectedItem().toString().equals("公开") ? "1" : "0";
                // Household registration and email are optional and not checked here. Position 0
                // of each spinner counts as "nothing chosen". Text fields fail only when
                // StrLegalJudgeUtil reports them empty after trimming.
                if (StrLegalJudgeUtil.isEmpty(name)
                        || StrLegalJudgeUtil.isEmpty(idNum)
                        || StrLegalJudgeUtil.isEmpty(telephone)
                        || StrLegalJudgeUtil.isEmpty(detailAddress)
                        || StrLegalJudgeUtil.isEmpty(theme)
                        || StrLegalJudgeUtil.isEmpty(questionType)
                        || mPurposeSpinner.getSelectedItemPosition() == 0
                        || StrLegalJudgeUtil.isEmpty(content)
                        || mPublicSpinner.getSelectedItemPosition() == 0) {
                    Toast.makeText(this, "请完善以上红色标记选项", Toast.LENGTH_SHORT).show();
                }else {
                    summitAction();
                }
                break;
            default:
                break;
        }
    }

    //获取内容分类数据
    private void getContentCategory() {
        asyncHttpClient.get(MyConstants.NEI_RONG_FEN_LEI, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                Log.e(TAG, "获取内容分类成功：" + content);
                // Both callbacks increment the counter, so completion is detected whichever way
                // the request ends.
                loadedCount++;
                Gson gson = new Gson();
                mNrflList = gson.fromJson(content, new TypeToken<List<NeiRongFenLeiBean>>() {
                }.getType());
                // Only the success path makes `line` visible; after a failure it stays GONE and
                // only a toast is shown.
                if (loadedCount == loadCount) {
                    line.setVisibility(View.VISIBLE);
                    ShowLoadDialog.getInstance().dismiss();
                }
            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                Log.e(TAG, "获取内容分类失败：" + error.toString());
                loadedCount++;
                if (loadedCount == loadCount) {
                    ShowLoadDialog.getInstance().dismiss();
                    Toast.makeText(LeaderXinXiangActivity.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //初始化内容分类pop弹窗
    @SuppressLint("NewApi")
    private void initCategoryPopWin() {
        LayoutInflater inflater = LayoutInflater.from(this);
        final View view = inflater.inflate(R.layout.pop_window_select, null);
        Display display = LeaderXinXiangActivity.this.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        // The popup covers three quarters of the display in each dimension, e.g. 1080x1920 gives
        // 810x1440. Passing `true` makes it focusable.
        final PopupWindow NeiRongFenLeiPopUpWin = new PopupWindow(view, width * 3 / 4, height * 3 / 4, true);
        // A background drawable is set together with outside-touchable so that a tap outside the
        // popup dismisses it.
        NeiRongFenLeiPopUpWin.setBackgroundDrawable(new BitmapDrawable());
        NeiRongFenLeiPopUpWin.setOutsideTouchable(true);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dims the activity window to 0.8 alpha while the popup is open; the dismiss listener
        // below restores it to 1.
        params.alpha = 0.8f;
        getWindow().setAttributes(params);
        NeiRongFenLeiPopUpWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        View rootView = inflater.inflate(R.layout.leader_xin_xiang, null);
        NeiRongFenLeiPopUpWin.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        final ListView mTree = (ListView) view.findViewById(R.id.upPopWindow_treeList);
        try {
            // Builds the tree from whatever `mNrflList` holds at this moment. The constructor
            // declares IllegalAccessException, caught below, in which case the list is left
            // without an adapter.
            TreeListViewAdapter mAdapter = new SimpleTreeAdapter<NeiRongFenLeiBean>(mTree, LeaderXinXiangActivity.this, mNrflList, 0);

            mAdapter.setOnTreeNodeClickListener(new TreeListViewAdapter.OnTreeNodeClickListener() {
                @Override
                public void onClick(Node node, int position) {
                    // Clicks on non-leaf nodes leave the category fields and the popup unchanged;
                    // only a leaf completes the choice.
                    if (node.isLeaf()) {
                        mCategoryTV.setText(node.getName());
                        questionType = mCategoryTV.getText().toString().trim();
                        // The node id is turned into a string and later sent as QuestionTypeId.
                        questionTypeID = String.valueOf(node.getId());
                        NeiRongFenLeiPopUpWin.dismiss();
                    }
                }
            });
            mTree.setAdapter(mAdapter);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    //提交操作
    private void summitAction() {
        // Shows the loading dialog; both response callbacks dismiss it.
        ShowLoadDialog.getInstance().showActivityAnimation(LeaderXinXiangActivity.this, "正在提交");
        RequestParams params = new RequestParams();
        // org.json's put with a null value removes the key, so for example a null questionTypeID
        // leaves QuestionTypeId out of the payload instead of sending null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("VisitorName", name);//来访人姓名
            jsonObject.put("IdCard", idNum);//身份证号
            jsonObject.put("MobilePhone", telephone);//联系电话
            jsonObject.put("Address", detailAddress);//地址
            jsonObject.put("Title", theme);//主题
            jsonObject.put("QuestionType", questionType);//内容分类字符串
            jsonObject.put("QuestionTypeId", questionTypeID);//二级内容分类id
            jsonObject.put("Aim", purpose);//信访目的
            jsonObject.put("AimId", purposeId);//目的类别id
            jsonObject.put("Content", content);//内容
            jsonObject.put("IsOpen", publicStr);//是否公开
            jsonObject.put("Way", "领导信箱");//信访方式
            jsonObject.put("Source", "市局长信箱 ");
            jsonObject.put("IsXf", "10");
            jsonObject.put("addorg", "安徽省信访局");
            jsonObject.put("addorgid", "4");
            jsonObject.put("FormerRegister", huji);//户籍
            jsonObject.put("Email", email);//电子邮箱
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The whole JSON object travels as a single string form field named "xfinfo".
        params.put("xfinfo", jsonObject.toString());

        // Each path's last "/" segment becomes the upload file name, e.g. "/sdcard/DCIM/a.jpg" is
        // sent as "a.jpg" under key "file_0". A FileNotFoundException skips only that image, so
        // the key numbering can have gaps such as file_0, file_2.
        for (int i = 0; i < mSelectPath.size(); i++) {
            String[] temp = mSelectPath.get(i).split("/");
            String newFileName = temp[temp.length - 1];
            try {
                params.put("file_" + i, PictureUtil.bitmapToFile(mSelectPath.get(i), newFileName));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        Log.e(TAG, "提交数据格式" + jsonObject.toString());
        // Applies a 5000 ms timeout to the shared client before posting.
        asyncHttpClient.setTimeout(5000);
        asyncHttpClient.post(MyConstants.LEADER_XIN_XIANG, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                ShowLoadDialog.getInstance().dismiss();
                Log.e(TAG, "领导信箱提交成功:" + content);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(content);
                    // getString coerces the value, so both a JSON boolean true and the string
                    // "true" pass. A missing key throws JSONException and is reported as a
                    // failure.
                    String resultState = jsonObject.getString("ResultState");
                    if ("true".equals(resultState)) {
                        Toast.makeText(LeaderXinXiangActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                        // The form closes only on success; on any failure the user stays on the
                        // screen with the input kept.
                        finish();
                    } else {
                        Toast.makeText(LeaderXinXiangActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(LeaderXinXiangActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                ShowLoadDialog.getInstance().dismiss();
                Log.e(TAG, "领导信箱提交失败:" + error);
                Toast.makeText(LeaderXinXiangActivity.this, "提交失败，请检查当前网络设置", Toast.LENGTH_SHORT).show();
            }
        });
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_IMAGE:
                if (resultCode == RESULT_OK) {
                    //结果中已含传入的 default_list
                    mSelectPath.clear();
                    for (int i = 0; i < data.getStringArrayListExtra("select_result").size(); i++) {
                        mSelectPath.add(data.getStringArrayListExtra("select_result").get(i));
                    }
                    mGridViewAdapter.notifyDataSetChanged();
                }
                break;
        }

    }

    //选择图片
    class GridItemOnClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Position 0 opens the image selector, and any other position maps to image index
            // position - 1. For example, tapping position 3 offers to delete `mSelectPath.get(2)`.
            if (position == 0) {
                Intent intent = new Intent(LeaderXinXiangActivity.this, MultiImageSelectorActivity.class);
                intent.putExtra("show_camera", "true");
                // Select count mode
                intent.putExtra("select_count_mode", 1);
                // Default select images
                if (mSelectPath != null && mSelectPath.size() > 0) {
                    // Passes the current paths so they appear pre-selected in the selector.
                    intent.putExtra("default_list", mSelectPath);
                }
                startActivityForResult(intent, REQUEST_IMAGE);
            } else {
                DeleteDialog(position - 1);
            }
        }
    }

    //确认删除图片
    protected void DeleteDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(LeaderXinXiangActivity.this);
        builder.setMessage("是否删除图片？");
        builder.setTitle("提示");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // ArrayList.remove(int) removes by index; the grid is then refreshed from the
                // shared list.
                mSelectPath.remove(position);
                mGridViewAdapter.notifyDataSetChanged();
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
