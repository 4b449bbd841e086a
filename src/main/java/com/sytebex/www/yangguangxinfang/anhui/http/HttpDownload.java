package com.sytebex.www.yangguangxinfang.anhui.http;

import android.os.Handler;

import com.sytebex.www.yangguangxinfang.anhui.constant.MyConstants;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载服务器上的文本（如版本信息 xml）
 */
public class HttpDownload {
    private final String urlStr;

    public HttpDownload(String urlStr) {
        this.urlStr = urlStr;
    }

    /**
     * 返回下载到的文本；连不上服务器或服务器出错时向 handler 发送 SERVER_EXCEPTION 并返回 null
     */
    public String downloadXML(Handler handler) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(urlStr).openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new java.io.IOException("HTTP " + conn.getResponseCode());
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(MyConstants.SERVER_EXCEPTION);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
