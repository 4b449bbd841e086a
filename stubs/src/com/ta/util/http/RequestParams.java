/*
 * Stand-in for the com.ta.util.http request parameters (not served by any registry): the served
 * android-async-http parameters, text fields and files alike.
 */
package com.ta.util.http;

public class RequestParams extends com.loopj.android.http.RequestParams {
}
