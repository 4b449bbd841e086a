/*
 * Loads one policy or law entry as HTML and shows it in a WebView. onCreate reads the entry id
 * passed under "id", shows a loading dialog and calls asynGet. asynGet puts the id into the detail
 * URL pattern, renders the returned markup and dismisses the dialog in either callback.
 */
package com.sytebex.www.yangguangxinfang.anhui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.MenuItem;
import android.webkit.WebView;

import com.sytebex.www.yangguangxinfang.anhui.constant.MyConstants;
import com.sytebex.www.yangguangxinfang.anhui.util.ShowLoadDialog;
import com.ta.util.http.AsyncHttpClient;
import com.ta.util.http.AsyncHttpResponseHandler;

import java.text.MessageFormat;

/**
 * 政策法规内容
 */
public class PolicyLawDetailActivity extends ActionBarActivity {
    private WebView mWebView ;
    private String id ;
    private AsyncHttpClient asyncHttpClient;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.policy_law_detail);

        mWebView = (WebView) findViewById(R.id.web_view) ;

        /**
         * Asynchronous http get 获取网络资源
         */
        asyncHttpClient = new AsyncHttpClient();

        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.back);
        actionBar.setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent() ;
        // Expects the extras bundle set by the list screen; a start without extras has no bundle
        // to read the id from.
        id = intent.getExtras().getString("id") ;

        ShowLoadDialog.getInstance().showActivityAnimation(PolicyLawDetailActivity.this, "正在加载");

        asynGet();
    }

    public void asynGet() {
        // MessageFormat puts the id in place of the pattern's first placeholder.
        String url = MessageFormat.format(MyConstants.POLICY_LAW_DETAIL, id);
        Log.e("", "url=" + url);

        asyncHttpClient.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);

                // 去除内容。 自适应问题
                content = content.replace("width=", "value=");

                // Every "width=" in the body, including any in plain text, has been turned into
                // "value=" above, so fixed widths no longer constrain the page; with a null base
                // URL, relative links have no server to resolve against.
                mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                ShowLoadDialog.getInstance().dismiss();
            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                ShowLoadDialog.getInstance().dismiss();
                // On failure the WebView stays empty and only the toast reports the error.
                ShowLoadDialog.showFailToast(PolicyLawDetailActivity.this, "数据加载失败");
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish() ;
            return true ;
        }
        return super.onOptionsItemSelected(item);
    }
}
