package com.sytebex.www.yangguangxinfang.anhui.util;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.sytebex.www.yangguangxinfang.anhui.constant.MyConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 文件下载对话框：询问是否下载，下载时显示进度，下载完成后打开文件（APK 则安装）
 */
public class MyFileDownloadDialog {
    private final Context mContext;
    private final String fileName;
    private final String url;
    private ProgressDialog progressDialog;
    private File file;

    public MyFileDownloadDialog(Context context, String fileName, String url) {
        this.mContext = context;
        this.fileName = fileName;
        this.url = url;
    }

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MyConstants.DOWNLOADING:
                    progressDialog.setProgress(msg.arg1);
                    break;
                case MyConstants.FILE_DOWNLOAD_FINISH:
                    progressDialog.dismiss();
                    openFile();
                    break;
                case MyConstants.SERVER_EXCEPTION:
                    progressDialog.dismiss();
                    Toast.makeText(mContext, "服务器异常", Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
        }
    };

    //发现新版本时的提示
    public void showNoticeDialog() {
        showNoticeDialog_1("检测到新版本，是否下载更新？");
    }

    //带给定提示文字的下载询问
    public void showNoticeDialog_1(String message) {
        new AlertDialog.Builder(mContext)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        downloadFile();
                    }
                })
                .setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    //附件列表中点击后直接下载
    public void startDownloadFile() {
        downloadFile();
    }

    //显示进度框，在子线程中下载到 FILE_PATH + DOWNLOAD_DIR_NAME
    public void downloadFile() {
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("正在下载");
        progressDialog.setMessage(fileName);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.show();
        File dir = new File(MyConstants.FILE_PATH + MyConstants.DOWNLOAD_DIR_NAME);
        file = new File(dir, fileName);
        new Thread() {
            @Override
            public void run() {
                try {
                    dir.mkdirs();
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new java.io.IOException("HTTP " + conn.getResponseCode());
                    }
                    int length = conn.getContentLength();
                    InputStream in = conn.getInputStream();
                    FileOutputStream out = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    int count = 0;
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        count += len;
                        if (length > 0) {
                            handler.obtainMessage(MyConstants.DOWNLOADING, count * 100 / length, 0).sendToTarget();
                        }
                    }
                    out.close();
                    in.close();
                    conn.disconnect();
                    handler.sendEmptyMessage(MyConstants.FILE_DOWNLOAD_FINISH);
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(MyConstants.SERVER_EXCEPTION);
                }
            }
        }.start();
    }

    //APK 交给安装程序，其他文件按类型打开
    private void openFile() {
        String name = file.getName().toLowerCase();
        String extension = name.substring(name.lastIndexOf('.') + 1);
        String type = "apk".equals(extension) ? "application/vnd.android.package-archive"
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), type == null ? "*/*" : type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mContext, "没有可以打开该文件的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
