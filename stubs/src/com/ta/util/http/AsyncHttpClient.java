/*
 * Stand-in for the com.ta.util.http client that the app was written against (not served by any
 * registry). It hands every call on to the served android-async-http client and, since that
 * client ignores the JVM's http.proxyHost / http.proxyPort settings, applies them itself. URLs go
 * out as given, as with the client it stands for: callers encode their query values.
 */
package com.ta.util.http;

public class AsyncHttpClient {
    private final com.loopj.android.http.AsyncHttpClient client = new com.loopj.android.http.AsyncHttpClient();

    public AsyncHttpClient() {
        client.setURLEncodingEnabled(false);
        String proxyHost = System.getProperty("http.proxyHost");
        if (proxyHost != null && !proxyHost.isEmpty()) {
            client.setProxy(proxyHost, Integer.getInteger("http.proxyPort", 80));
        }
    }

    public void setTimeout(int timeout) {
        client.setTimeout(timeout);
    }

    public void get(String url, AsyncHttpResponseHandler responseHandler) {
        client.get(url, responseHandler);
    }

    public void post(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        client.post(url, params, responseHandler);
    }
}
