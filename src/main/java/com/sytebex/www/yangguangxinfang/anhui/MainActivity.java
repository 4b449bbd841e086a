/*
 * Hosts the main tabbed screen and runs a version check at startup. A TabLayout is bound to a
 * ViewPager whose pages come from MainViewPagerAdapter. When a network is available, a background
 * thread downloads an XML file, parses version, name and url into fields, and posts
 * XML_DOWNLOAD_FINISH to a main-thread Handler. The handler then compares the server version with
 * the installed versionCode and shows a download dialog when the server's is higher. The back key
 * must be pressed twice within 1000 ms to exit the process.
 */
package com.sytebex.www.yangguangxinfang.anhui;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.widget.Toast;

import com.sytebex.www.yangguangxinfang.anhui.adapter.MainViewPagerAdapter;
import com.sytebex.www.yangguangxinfang.anhui.constant.MyConstants;
import com.sytebex.www.yangguangxinfang.anhui.http.HttpDownload;
import com.sytebex.www.yangguangxinfang.anhui.util.MyFileDownloadDialog;
import com.sytebex.www.yangguangxinfang.anhui.util.MyNetwork;
import com.sytebex.www.yangguangxinfang.anhui.util.XMLParse;

import java.io.ByteArrayInputStream;
import java.util.HashMap;

public class MainActivity extends ActionBarActivity {
    private ViewPager viewPager;
    private MainViewPagerAdapter pagerAdapter;
    private TabLayout mTabLayout;

    /**
     * Written by XMLInfoThread and read on the main thread after the finish message arrives; null
     * if the download or parse failed.
     */
    private String version;
    private String name;
    private String url;
    /**
     * Time of the last back press. It starts at 0, so the first press always shows the toast
     * because the current time minus 0 far exceeds 1000.
     */
    private long mPreBackTime = 0;
    private static final int DOUBLE_CLICK_TIME_SUB = 1000;//退出时的时间间隔

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏actionbar操作
        android.support.v7.app.ActionBar actionbar = getSupportActionBar();
        actionbar.hide();
        setContentView(R.layout.main_activity);
        viewPager = (ViewPager) findViewById(R.id.main_viewpager);
        pagerAdapter = new MainViewPagerAdapter(getSupportFragmentManager(), this);

        viewPager.setAdapter(pagerAdapter);
        mTabLayout = (TabLayout) findViewById(R.id.main_sliding_tabs);
        mTabLayout.setupWithViewPager(viewPager);
        // Without a network the update check is skipped entirely and only a toast is shown.
        if (MyNetwork.getAvailableNetWorkInfo(MainActivity.this)) {
            //检查更新
            XMLInfoThread mXMLInfoThread = new XMLInfoThread();
            mXMLInfoThread.start();
        } else {
            Toast.makeText(MainActivity.this, "请检查当前网络是否已正确连接", Toast.LENGTH_SHORT).show();
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //创建Handler，用于交给子线程来发送message，在handler中更新ui操作
    @SuppressLint("HandlerLeak")
    Handler myHandler = new Handler()
    {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //如果消息是XML_DOWNLOAD_FINISH，说明是检查更新
                case MyConstants.XML_DOWNLOAD_FINISH:
                    //检查新版本是否存在
                    try{
                        // Any exception in the check, e.g. NumberFormatException from
                        // Integer.parseInt(null) when no version was parsed, is printed and no
                        // dialog appears.
                        checkUpdate();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    break;
                case MyConstants.SERVER_EXCEPTION:
                    //如果未找到服务器
                    Toast.makeText(MainActivity.this, "服务器异常", Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
        };
    };

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = true;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // For example, presses at 5000 ms and 5600 ms differ by 600 < 1000, so the process
            // exits. A second press at 6200 ms instead shows the toast again and resets the
            // timestamp.
            if (System.currentTimeMillis() - mPreBackTime < DOUBLE_CLICK_TIME_SUB) {
                super.onKeyDown(keyCode, event);    //退出
                System.exit(0);
            } else {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mPreBackTime = System.currentTimeMillis();
            }
        } else {
            ret = super.onKeyDown(keyCode, event);
        }

        return ret;
    }

    class XMLInfoThread extends Thread
    {
        HashMap<String, String> mHashMap = new HashMap<String, String>();
        HttpDownload httpDownload = new HttpDownload(MyConstants.SERVER_URL + MyConstants.XML_FILE_NAME);

        @Override
        public void run() {
            // If the download yields null, xml.getBytes() throws inside the try below. The
            // exception is caught, the map stays empty, and all three fields become null.
            String xml = httpDownload.downloadXML(myHandler);
            try
            {
                //若为null，说明网络连接失败，xml解剖失败
                mHashMap = XMLParse.parseXml(new ByteArrayInputStream(xml.getBytes()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            version = mHashMap.get("version");
            name = mHashMap.get("name");
            url = mHashMap.get("url");
            Message msg = myHandler.obtainMessage();
            msg.what = MyConstants.XML_DOWNLOAD_FINISH;
            // Sent even when download or parsing failed, so checkUpdate always runs and relies on
            // its own exception handling.
            myHandler.sendMessage(msg);
        }
    }

    //检查更新函数，如果有新版本，弹出新版本提示对话框
    public void checkUpdate() throws Exception {
        if (isUpdate()) {
            MyFileDownloadDialog myDialog = new MyFileDownloadDialog(MainActivity.this, name ,url);
            myDialog.showNoticeDialog();
        }
    }

    //判断当前版本是否是最新版本函数
    public boolean isUpdate() throws Exception {
        // Strictly greater wins, e.g. server "5" against installed 4 gives true, while equal
        // versions give false.
        return (Integer.parseInt(version) > getOldVersionCode()) ;
    }

    //获取当前版本的版本号
    public int getOldVersionCode() {
        int old_version = 0;
        try {
            // Looks up this package by its literal name. If the lookup fails, 0 is returned, so
            // any positive server version would then count as newer.
            old_version = this.getPackageManager().getPackageInfo("com.sytebex.www.yangguangxinfang.anhui", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return old_version;// 当前版本的版本号

    }
}
