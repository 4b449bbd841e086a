/*
 * Collects a complaint form, loads two location trees from the server, and posts the form with
 * attached images. onCreate starts two GET requests (address list and problem-area list), and each
 * callback, success or failure, bumps loadedCount; when the second one reports, the loading dialog
 * closes, and the hidden form container appears only if that second callback was a success. The
 * address callback also builds the reusable address popup, while the problem-area popup is rebuilt
 * on each tap; a leaf pick in either tree fills the label plus the name and id fields that
 * asynPost sends. Submission needs the typed code to match the one generated here and sent through
 * postCode; on a "success" reply the returned id is stored in the local database and the success
 * screen opens.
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
import com.sytebex.www.yangguangxinfang.anhui.bean.RecordBean;
import com.sytebex.www.yangguangxinfang.anhui.bean.WenTiShuDiBean;
import com.sytebex.www.yangguangxinfang.anhui.constant.MyConstants;
import com.sytebex.www.yangguangxinfang.anhui.util.CountDownButtonHelper;
import com.sytebex.www.yangguangxinfang.anhui.util.DataBaseUtil;
import com.sytebex.www.yangguangxinfang.anhui.util.PictureUtil;
import com.sytebex.www.yangguangxinfang.anhui.util.ShowLoadDialog;
import com.sytebex.www.yangguangxinfang.anhui.util.StrLegalJudgeUtil;
import com.sytebex.www.yangguangxinfang.anhui.view.MyGridView;
import com.ta.util.http.AsyncHttpClient;
import com.ta.util.http.AsyncHttpResponseHandler;
import com.ta.util.http.RequestParams;
import com.zhy.tree.bean.Node;
import com.zhy.tree.bean.TreeListViewAdapter;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class XinFangComplainActivity extends ActionBarActivity {
    private String TAG="XinFangComplainActivity";
    private EditText name_EditText,ID_EditText,detail_contact_EditText,huji_EditText,telephone_EditText,e_mail_EditText,
    context_EditText,codeEditText;
    private Spinner public_Spinner;
    private TextView address_TextView,wenti_TextView;
    private Button msgButton,summit_Button;
    /**
     * formerAddress and wentiArea stay empty until a leaf is picked in the matching tree, and the
     * submit check rejects empty values; each id is set in the same click handler as its name.
     */
    private String formerAddress="",wentiArea="",formerAddressId, wentiAreaId;
    /**
     * Form container that onCreate hides and a load callback reveals once loadedCount reaches
     * loadCount.
     */
    private static LinearLayout line;
    private AsyncHttpClient asyncHttpClient;
    /**
     * public_id is the spinner position, where 0 blocks submission; loadedCount counts finished
     * startup requests against loadCount, which is 2 because onCreate starts two loads.
     */
    private int public_id,loadedCount=0,loadCount=2;
    /**
     * code is null until the get-code button is pressed, so submitting before that always fails
     * the code check.
     */
    private String public_str,code,recordTime,addorg,addorgid,source;
    private MyGridView mGridView;
    private GridViewAdapter mGridViewAdapter;
    private static final int REQUEST_IMAGE = 1;
    /**
     * The same list instance is handed to GridViewAdapter, so every clear, add or remove here must
     * be followed by notifyDataSetChanged; grid position 0 is not an image, so image i sits at
     * grid position i+1.
     */
    private ArrayList<String> mSelectPath;
    private JSONArray jsonArray=null;
    private JSONObject jsonObject=null;
    private Intent intent;
    private DataBaseUtil dataBaseUtil;
    /**
     * Both lists are replaced wholesale by Gson results in the load callbacks, so a tree adapter
     * built before its load finishes sees the initial empty list.
     */
    private List<WenTiShuDiBean>mWtsdList=new ArrayList<>();
    private List<WenTiShuDiBean>mAddressList=new ArrayList<>();
    private String ext3;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xinfang_complain_fragment);
        ActionBar actionBar=getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.back);
        actionBar.setDisplayHomeAsUpEnabled(true);

        intent=getIntent();
        // Missing extras come back null; org.json's put with a null value removes the key, so
        // those fields are simply absent from the submitted JSON.
        addorg=intent.getStringExtra("org");
        addorgid=intent.getStringExtra("orgid");
        source=intent.getStringExtra("source");
        ext3=intent.getStringExtra("ext3");

        dataBaseUtil=new DataBaseUtil();
        // Sets up storage for RecordBean, which the submit success handler inserts into; onDestroy
        // releases it with releasePool.
        dataBaseUtil.createDabaBase(this,RecordBean.class);
        line=(LinearLayout)findViewById(R.id.linelayout);
        // Kept hidden until the startup loads report back.
        line.setVisibility(View.GONE);
        asyncHttpClient=new AsyncHttpClient();
        mSelectPath=new ArrayList<>();
        // initEvents uses the views found by initViews, so this order must hold.
        initViews();
        initEvents();
        getAddress();
        getProblemBelong();
        // Whichever load callback brings loadedCount to loadCount dismisses this dialog.
        ShowLoadDialog.getInstance().showActivityAnimation(XinFangComplainActivity.this,"正在加载数据");
    }

    public void initViews()
    {
        name_EditText =(EditText)findViewById(R.id.xinfang_complain_name);
        ID_EditText=(EditText)findViewById(R.id.xinfang_complain_ID_num);
        address_TextView=(TextView)findViewById(R.id.xinfang_complain_address);
        detail_contact_EditText=(EditText)findViewById(R.id.xinfang_complain_detail_address);
        huji_EditText=(EditText)findViewById(R.id.xinfang_complain_huji);
        telephone_EditText=(EditText)findViewById(R.id.xinfang_complain_telephone);
        e_mail_EditText=(EditText)findViewById(R.id.xinfang_complain_e_mail);
        wenti_TextView=(TextView)findViewById(R.id.xinfang_complain_wen_ti_belong);

        context_EditText=(EditText)findViewById(R.id.xinfang_complain_input_context);
        public_Spinner=(Spinner)findViewById(R.id.xinfang_complain_public);
        mGridView=(MyGridView)findViewById(R.id.xinfang_complain_gridview);
        codeEditText=(EditText)findViewById(R.id.xinfang_complain_yanzhengma);
        msgButton=(Button)findViewById(R.id.xinfang_complain_getCode);
        summit_Button=(Button)findViewById(R.id.xinfang_complain_summit);
    }

    public void initEvents()
    {
        address_TextView.setOnClickListener(new ButtonOnClickListener());
        wenti_TextView.setOnClickListener(new ButtonOnClickListener());
        public_Spinner.setOnItemSelectedListener(new SpinnerItemSelectedListener());
        // The adapter shares mSelectPath, so changes made in onActivityResult and DeleteDialog
        // show up after notifyDataSetChanged.
        mGridViewAdapter=new GridViewAdapter(this,mSelectPath);
        mGridView.setAdapter(mGridViewAdapter);
        mGridView.setOnItemClickListener(new GridItemOnClickListener());
        msgButton.setOnClickListener(new ButtonOnClickListener());
        summit_Button.setOnClickListener(new ButtonOnClickListener());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean result=false;
        switch (item.getItemId()){
            // The action bar up arrow closes the screen rather than navigating to a parent.
            case android.R.id.home:
                finish();
                result=true;
                break;
            default:
                result=super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * Builds the AppInfo JSON from the form values, the tree picks and the intent extras, adds the
     * picked images as a JSON array of {xfjFile, fileNewName}, and posts both; the response
     * handler closes the dialog opened by the submit click.
     */
    public void asynPost(String name,String IDnum,String detail_address,String huji,String telNum,String e_mail,String inputContext)
    {
        RequestParams params=new RequestParams();

        final JSONObject json=new JSONObject();
        // A JSONException here skips the remaining puts, but the partly filled object is still
        // sent.
        try {
            json.put("visitorName", name);
            json.put("idCard", IDnum);
            json.put("formeraddress", formerAddress);
            json.put("txdzid",formerAddressId);
            json.put("address", detail_address);
            json.put("registerPlace", huji);
            json.put("mobilePhone", telNum);
            json.put("email", e_mail);
            json.put("questionArea", wentiArea);
            json.put("wtsdid",wentiAreaId);
            json.put("content", inputContext);
            // public_str is "1" for spinner position 1 and "0" for position 2; position 0 never
            // reaches here because the submit check rejects it.
            json.put("isOpen", public_str);
            json.put("addorg",addorg);
            json.put("addorgid",addorgid);
            json.put("source",source);
            json.put("way","网上投诉");
            json.put("xzqhdm",ext3);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("AppInfo",json.toString());
        Log.e("","-----11"+json.toString());

        String[] imageName=new String[mSelectPath.size()];
        JSONArray jsonArray=new JSONArray();

        if(mSelectPath.size()>0) {

            for (int i = 0; i < mSelectPath.size(); i++) {
                // The file name is the last path segment, e.g. "/sdcard/DCIM/a.jpg" splits to ["",
                // "sdcard", "DCIM", "a.jpg"] and yields "a.jpg".
                String[] str = mSelectPath.get(i).split("/");
                imageName[i] = str[str.length - 1];

                JSONObject jsonObject=new JSONObject();
                try {
                    // Each image is turned into a string by PictureUtil.bitmapToString and
                    // embedded in the request body itself.
                    jsonObject.put("xfjFile", PictureUtil.bitmapToString(mSelectPath.get(i)));
                    jsonObject.put("fileNewName",imageName[i]);
                    // Putting at index i keeps the array order the same as mSelectPath.
                    jsonArray.put(i,jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            params.put("jsonArrayFile",jsonArray.toString());

        }else {
            // The key is sent as an empty string when no image is picked, so the request always
            // carries jsonArrayFile.
            params.put("jsonArrayFile","");

        }

        // 60000 ms is 60 seconds; it is set on whichever client instance the field holds at this
        // moment, since the load and code methods each replace it.
        asyncHttpClient.setTimeout(60000);
        asyncHttpClient.post(MyConstants.COMPLAIN_SUMMIT_URL,params,new AsyncHttpResponseHandler(){
            @Override
            public void onSuccess(String content)
            {
                super.onSuccess(content);
                Log.e("",TAG+"提交成功"+content);
                ShowLoadDialog.getInstance().dismiss();
                // msg stays null if the body is not JSON or has no "msg" key, which then takes the
                // error toast branch.
                JSONObject jsonObject=null;
                String msg=null;
                try {
                    jsonObject=new JSONObject(content);
                    msg=jsonObject.getString("msg");

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if("success".equals(msg)){

                    try {
                        // If "id" is missing, the JSONException skips navigation and saving; the
                        // dialog is already dismissed, so the user stays on the form with no
                        // message.
                        String xfid=jsonObject.getString("id");

                        Intent intent=new Intent(XinFangComplainActivity.this,SummitSuccessActivity.class);
                        intent.putExtra("xfid","      您的信访号为: "+xfid+", 请牢记。\n      信访号或者您的身份证号是您查询的唯一条件。");
                        startActivity(intent);
                        // finish() only schedules destruction, so the insert below still runs
                        // before onDestroy calls releasePool.
                        finish();
                        // recordTime is stamped with the phone's local clock at the moment the
                        // reply arrives, e.g. "2024-01-31 09:05:07" in this pattern.
                        SimpleDateFormat sDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        recordTime=sDateFormat.format(new Date());
                        RecordBean bean=new RecordBean();
                        bean.setXinFangID(xfid);
                        bean.setXinFangRecordTime(recordTime);
                        dataBaseUtil.insertData(bean,"xinFangID");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else if("error".equals(msg)||msg==null){
                    Toast.makeText(XinFangComplainActivity.this,"数据提交失败，请重新提交",Toast.LENGTH_SHORT).show();
                }else if("repeat".equals(msg)){
                    Toast.makeText(XinFangComplainActivity.this,"您今天提交的信访件次数已达上限",Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Throwable error)
            {
                // Network failures close the dialog and leave every form value in place, so the
                // user can press submit again.
                super.onFailure(error);
                Log.e("","提交失败"+error);
                ShowLoadDialog.getInstance().dismiss();
                Toast.makeText(XinFangComplainActivity.this,"网络繁忙，请稍后重试",Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * One listener class serves the address label, problem-area label, get-code button and submit
     * button, telling them apart by view id.
     */
    class ButtonOnClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
           switch (v.getId()){
               case R.id.xinfang_complain_address:
                   // addressPopUpWin_1 is built only in the address load success callback, so null
                   // means that load failed or has not finished.
                   if(addressPopUpWin_1==null){
                       Toast.makeText(XinFangComplainActivity.this,"地址加载失败，请稍后重试",Toast.LENGTH_SHORT).show();
                       break;
                   }
                   // Dims the window to 0.8 alpha; the popup's dismiss listener sets it back to 1.
                   WindowManager.LayoutParams lp=getWindow().getAttributes();
                   lp.alpha=0.8f;
                   getWindow().setAttributes(lp);
                   addressPopUpWin_1.showAtLocation(getLayoutInflater().inflate(R.layout.xinfang_complain_fragment, null),
                           Gravity.CENTER,0,0);
                   break;
               case R.id.xinfang_complain_wen_ti_belong:
                   // This popup is rebuilt on every tap from the current mWtsdList.
                   initQuestionAreaPopWin();
                   break;
               case R.id.xinfang_complain_getCode:
                   // The number is validated before the countdown starts, so a bad number does not
                   // tie up the button.
                   if(!StrLegalJudgeUtil.isMobiPhoneNum(telephone_EditText.getText().toString())){
                       Toast.makeText(XinFangComplainActivity.this,"请检查手机号码是否填写正确",Toast.LENGTH_SHORT).show();
                       return;
                   }
                   CountDownButtonHelper helper=new CountDownButtonHelper(msgButton,"重新获取","",120,1);
                   helper.start();
                   // six-digit verification code
                   code=""+(100000+new SecureRandom().nextInt(900000));
                   // Each press overwrites code, so only the most recently sent code passes the
                   // submit check.
                   postCode(telephone_EditText.getText().toString().trim(),code);
                   break;
               case R.id.xinfang_complain_summit:
                   // Name, detailed address, phone, content, the public choice and both tree picks
                   // are required; ID number, household register and e-mail may be empty.
                   if(StrLegalJudgeUtil.isEmpty(name_EditText.getText().toString())||
                           StrLegalJudgeUtil.isEmpty(detail_contact_EditText.getText().toString())||
                           StrLegalJudgeUtil.isEmpty(telephone_EditText.getText().toString())||
                           StrLegalJudgeUtil.isEmpty(context_EditText.getText().toString())||
                           public_id==0||
                           StrLegalJudgeUtil.isEmpty(formerAddress)||
                           StrLegalJudgeUtil.isEmpty(wentiArea))
                   {
                       Toast.makeText(XinFangComplainActivity.this,"请完善以上的必填选项",Toast.LENGTH_SHORT).show();
                       return;
                   }else if(!StrLegalJudgeUtil.isChinese(name_EditText.getText().toString())){
                       Toast.makeText(XinFangComplainActivity.this,"请填写正确的中文姓名",Toast.LENGTH_SHORT).show();
                       return;
                   }else if(!StrLegalJudgeUtil.isMobiPhoneNum(telephone_EditText.getText().toString()))
                   {
                       Toast.makeText(XinFangComplainActivity.this,"请检查电话号码是否填写正确",Toast.LENGTH_SHORT).show();
                       return;
                   }else if(code==null||!code.equals(codeEditText.getText().toString().trim())){
                       Toast.makeText(XinFangComplainActivity.this,"请输入正确的验证码",Toast.LENGTH_SHORT).show();
                       return;
                   }
                   // Dismissed by the success or failure handler inside asynPost.
                   ShowLoadDialog.getInstance().showActivityAnimation(XinFangComplainActivity.this,"正在提交");

                   String name=name_EditText.getText().toString();
                   String ID_num=ID_EditText.getText().toString();
                   String detail_address=detail_contact_EditText.getText().toString();
                   String huji=huji_EditText.getText().toString();
                   String telephone=telephone_EditText.getText().toString();
                   String e_mail=e_mail_EditText.getText().toString();
                   String content=context_EditText.getText().toString();
                   asynPost(name,ID_num,detail_address,huji,telephone,e_mail,content);
                   break;
               default:
                   break;
           }
        }
    }

    class GridItemOnClickListener implements AdapterView.OnItemClickListener{

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            // Position 0 opens the picker; any other position is an existing image.
            if(position==0){
                Intent intent = new Intent(XinFangComplainActivity.this, MultiImageSelectorActivity.class);
                // 是否显示调用相机拍照
                intent.putExtra("show_camera", "true");
                // 最大图片选择数量
                intent.putExtra("max_select_count", 5);
                // 设置选择模式
                intent.putExtra("select_count_mode", 1);
                // 默认选择
                if (mSelectPath != null && mSelectPath.size() > 0) {
                    // Passing the current paths lets the picker preselect them; its result then
                    // replaces the whole list.
                    intent.putExtra("default_list", mSelectPath);
                }
                startActivityForResult(intent, REQUEST_IMAGE);
            } else {
                // Converts grid position to list index, e.g. grid position 3 removes mSelectPath
                // index 2.
                DeleteDialog(position-1);
            }
        }
    }

    class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener{

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
        {
            switch (parent.getId()){
                case R.id.xinfang_complain_public:
                    // Position 0 sets public_id to 0 and leaves public_str at its previous value;
                    // the submit check then blocks on public_id.
                    public_id=position;
                    if(1==public_id){
                        public_str="1";
                    }else if(2==public_id){
                        public_str="0";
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==REQUEST_IMAGE&&resultCode==RESULT_OK)
        {
            // The size check is on the list before the result: with 5 paths already held, any new
            // result is discarded and a toast is shown.
            if(mSelectPath.size()<5){
                //保存图片选择结果（结果中已含传入的 default_list）
                mSelectPath.clear();
                for(int j=0; j<data.getStringArrayListExtra("select_result").size(); j++)
                {
                    mSelectPath.add(data.getStringArrayListExtra("select_result").get(j));
                }
                mGridViewAdapter.notifyDataSetChanged();
            }else {

                Toast.makeText(this,"最多上传5张图片",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * position is an index into mSelectPath; only the positive button removes it.
     */
    protected void DeleteDialog(final int position)
    {
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setMessage("是否删除图片？");
        builder.setTitle("提示");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with createDabaBase in onCreate.
        dataBaseUtil.releasePool();
    }

    /**
     * Built only by initAddressPopWin_1 and reused on every address tap, which keeps the tree's
     * state between openings.
     */
    private PopupWindow addressPopUpWin_1=null;

    @SuppressLint("NewApi")
    private void initAddressPopWin()
    {
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.pop_window_select, null);
        WindowManager wm=getWindowManager();
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        final PopupWindow addressPopUpWin;
        // Three quarters of the screen in each direction, e.g. 1080×1920 gives 810×1440; the last
        // argument makes the popup focusable.
        addressPopUpWin =new PopupWindow(contentView, 3*width/4, 3*height/4, true);

        // A non-null background lets outside touches and back dismiss the popup on older platform
        // releases.
        addressPopUpWin.setBackgroundDrawable(new BitmapDrawable());
        addressPopUpWin.setOutsideTouchable(true);

        WindowManager.LayoutParams lp=getWindow().getAttributes();
        lp.alpha=0.8f;
        getWindow().setAttributes(lp);
        addressPopUpWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp=getWindow().getAttributes();
                lp.alpha=1f;
                getWindow().setAttributes(lp);
            }
        });
        LayoutInflater inflater=LayoutInflater.from(this);
        View rootview = inflater.inflate(R.layout.xinfang_complain_fragment, null);

        addressPopUpWin.showAtLocation(rootview, Gravity.CENTER, 0, 0);

        ListView mTree = (ListView) contentView
                .findViewById(R.id.upPopWindow_treeList);

        // If the adapter constructor throws IllegalAccessException, no adapter is set and the
        // popup shows an empty list.
        try
        {
            TreeListViewAdapter mAdapter= new SimpleTreeAdapter<WenTiShuDiBean>(mTree, XinFangComplainActivity.this,
                    mAddressList, 1);


            mAdapter.setOnTreeNodeClickListener(new TreeListViewAdapter.OnTreeNodeClickListener() {
                @Override
                public void onClick(Node node, int position) {
                    if (node.isLeaf())
                    {
                        String nodeName=node.getName();
                        // Walks up the parents prepending each name with no separator, e.g. leaf
                        // "C" under "B" under root "A" yields "ABC".
                        for(Node upNode=node;upNode.getParent()!=null;upNode=upNode.getParent())
                        {
                            nodeName=upNode.getParent().getName().toString()+nodeName;
                        }

                        address_TextView.setText(nodeName);
                        formerAddress=nodeName;
                        // The leaf's value is the id sent as txdzid in asynPost.
                        formerAddressId=node.getValue();
                        addressPopUpWin.dismiss();
                    }

                }
            });
            mTree.setAdapter(mAdapter);

        } catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }

    }

    @SuppressLint("NewApi")
    private void initAddressPopWin_1()
    {
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.pop_window_select, null);
        WindowManager wm=getWindowManager();
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;

        addressPopUpWin_1=new PopupWindow(contentView, 3*width/4, 3*height/4, true);
        addressPopUpWin_1.setBackgroundDrawable(new BitmapDrawable());
        addressPopUpWin_1.setOutsideTouchable(true);

        // Restores full window alpha whenever the popup closes, whether by a leaf pick, outside
        // touch or back.
        addressPopUpWin_1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp=getWindow().getAttributes();
                lp.alpha=1f;
                getWindow().setAttributes(lp);
            }
        });

        ListView mTree = (ListView) contentView
                .findViewById(R.id.upPopWindow_treeList);

        try
        {
            TreeListViewAdapter mAdapter= new SimpleTreeAdapter<WenTiShuDiBean>(mTree,
                    XinFangComplainActivity.this,
                    mAddressList, 1);
            mAdapter.setOnTreeNodeClickListener(new TreeListViewAdapter.OnTreeNodeClickListener() {
                @Override
                public void onClick(Node node, int position) {
                    // Non-leaf clicks only expand or collapse inside the adapter; no field
                    // changes.
                    if (node.isLeaf())
                    {
                        String nodeName=node.getName();
                        for(Node upNode=node;upNode.getParent()!=null;upNode=upNode.getParent())
                        {
                            nodeName=upNode.getParent().getName().toString()+nodeName;
                        }
                        address_TextView.setText(nodeName);
                        formerAddress=nodeName;
                        formerAddressId=node.getValue();
                        // Dismissing triggers the listener above, which undoes the dimming.
                        addressPopUpWin_1.dismiss();
                    }

                }
            });
            mTree.setAdapter(mAdapter);

        } catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }

    }

    @SuppressLint("NewApi")
    private void initQuestionAreaPopWin()
    {
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.pop_window_select, null);
        WindowManager wm=getWindowManager();
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        final PopupWindow WenTiShuDiPopUpWin;
        WenTiShuDiPopUpWin =new PopupWindow(contentView, 3*width/4, 3*height/4, true);
        WenTiShuDiPopUpWin.setBackgroundDrawable(new BitmapDrawable());
        WenTiShuDiPopUpWin.setOutsideTouchable(true);

        WindowManager.LayoutParams lp=getWindow().getAttributes();
        lp.alpha=0.8f;
        getWindow().setAttributes(lp);
        WenTiShuDiPopUpWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp=getWindow().getAttributes();
                lp.alpha=1f;
                getWindow().setAttributes(lp);
            }
        });
        LayoutInflater inflater=LayoutInflater.from(this);
        View rootview = inflater.inflate(R.layout.xinfang_complain_fragment, null);

        // Shown before the adapter is set, so the list fills in after the popup appears.
        WenTiShuDiPopUpWin.showAtLocation(rootview, Gravity.CENTER, 0, 0);

        ListView mTree = (ListView) contentView
                .findViewById(R.id.upPopWindow_treeList);

        try
        {
            TreeListViewAdapter mAdapter= new SimpleTreeAdapter<WenTiShuDiBean>(mTree, XinFangComplainActivity.this,
                    mWtsdList, 1);


            mAdapter.setOnTreeNodeClickListener(new TreeListViewAdapter.OnTreeNodeClickListener() {
                @Override
                public void onClick(Node node, int position) {
                    if (node.isLeaf())
                    {
                        String nodeName=node.getName();
                        for(Node upNode=node;upNode.getParent()!=null;upNode=upNode.getParent())
                        {
                            nodeName=upNode.getParent().getName().toString()+nodeName;
                        }
                        wenti_TextView.setText(nodeName);
                        wentiArea=nodeName;
                        // Sent as wtsdid in asynPost.
                        wentiAreaId=node.getValue();
                        WenTiShuDiPopUpWin.dismiss();
                    }

                }
            });
            mTree.setAdapter(mAdapter);

        } catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Loads the problem-area tree into mWtsdList; the client field is replaced with a new instance
     * here, so later calls use whichever instance was assigned last.
     */
    private void getProblemBelong()
    {
        asyncHttpClient=new AsyncHttpClient();
        asyncHttpClient.get(MyConstants.WEN_TI_SHU_DI, new AsyncHttpResponseHandler(){
            @Override
            public void onSuccess(String content)
            {
                super.onSuccess(content);
                Log.e(TAG,"获取问题属地成功："+content);
                Gson gson=new Gson();
                mWtsdList=gson.fromJson(content,new TypeToken<List<WenTiShuDiBean>>(){}.getType());
                loadedCount+=1;
                // Only the callback that brings the count to loadCount acts; the form container is
                // revealed only when that last callback is a success.
                if(loadedCount==loadCount){
                    line.setVisibility(View.VISIBLE);
                    ShowLoadDialog.getInstance().dismiss();
                }
            }

            @Override
            public void onFailure(Throwable error)
            {
                super.onFailure(error);
                Log.e(TAG,"获取问题属地失败："+error.toString());
                Toast.makeText(XinFangComplainActivity.this,"问题属地加载失败，请稍后重试",Toast.LENGTH_SHORT).show();
                // Failures also count, so the loading dialog does not wait forever when one
                // request fails.
                loadedCount+=1;
                if(loadedCount==loadCount){
                    ShowLoadDialog.getInstance().dismiss();
                }
            }
        });
    }

    /**
     * Loads the address tree into mAddressList and then builds the reusable address popup from it.
     */
    private void getAddress()
    {
        asyncHttpClient=new AsyncHttpClient();
        asyncHttpClient.get(MyConstants.GET_ADDRESS, new AsyncHttpResponseHandler(){
            @Override
            public void onSuccess(String content)
            {
                super.onSuccess(content);
                Log.e(TAG,"获取地址成功："+content);
                Gson gson=new Gson();
                mAddressList=gson.fromJson(content,new TypeToken<List<WenTiShuDiBean>>(){}.getType());
                // Runs after the list assignment so the tree adapter gets the loaded data rather
                // than the initial empty list.
                initAddressPopWin_1();
                loadedCount+=1;
                if(loadedCount==loadCount){
                    line.setVisibility(View.VISIBLE);
                    ShowLoadDialog.getInstance().dismiss();
                }

            }

            @Override
            public void onFailure(Throwable error)
            {
                super.onFailure(error);
                Log.e(TAG,"获取地址失败："+error.toString());
                Toast.makeText(XinFangComplainActivity.this,"地址加载失败，请稍后重试",Toast.LENGTH_SHORT).show();
                loadedCount+=1;
                if(loadedCount==loadCount){
                    ShowLoadDialog.getInstance().dismiss();
                }
            }
        });
    }

    /**
     * Sends the phone number and the locally generated code to SEND_CODE; the reply is read as
     * plain text, where "success" and "error" each show a toast and anything else is only logged.
     */
    public void postCode(String phoneNum,String code)
    {
        asyncHttpClient=new AsyncHttpClient();
        RequestParams params=new RequestParams();
        params.put("phoneNum",phoneNum);
        params.put("code",code);

        asyncHttpClient.post(MyConstants.SEND_CODE, params, new AsyncHttpResponseHandler(){
            @Override
            public void onSuccess(String content)
            {
                super.onSuccess(content);
                Log.e("","短信验证成功："+content);
                if("success".equals(content)){
                    Toast.makeText(XinFangComplainActivity.this,"短信验证码稍后将以短信形式发送至您手机，请注意查收",Toast.LENGTH_SHORT).show();
                }
                if("error".equals(content)){
                    Toast.makeText(XinFangComplainActivity.this,"获取验证码失败，请稍后重试",Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Throwable error)
            {
                // Network failures are only logged; the countdown started by the click keeps
                // running and no message is shown.
                super.onFailure(error);

                Log.e("","短信验证失败："+error);

            }
        });
    }

}
