/*
 * Stand-in for the com.ta.util.http response handler (not served by any registry): the served
 * android-async-http text handler, reporting to the two callbacks the app overrides. Both are
 * called on the looper of the thread that made the handler, the main thread in the app.
 */
package com.ta.util.http;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class AsyncHttpResponseHandler extends TextHttpResponseHandler {

    public void onSuccess(String content) {
    }

    public void onFailure(Throwable error) {
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, String responseString) {
        onSuccess(responseString);
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        onFailure(throwable);
    }
}
