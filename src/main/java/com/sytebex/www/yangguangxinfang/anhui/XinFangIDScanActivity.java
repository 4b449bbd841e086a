package com.sytebex.www.yangguangxinfang.anhui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBarActivity;
import android.widget.Toast;

/**
 * 二维码扫描：请扫码应用读取信访件上的二维码，再打开该信访件的详情
 */
public class XinFangIDScanActivity extends ActionBarActivity {
    private static final int SCAN_REQUEST = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xinfang_id_scan_activity);
        Intent intent = new Intent("com.google.zxing.client.android.SCAN");
        intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "未找到扫码应用，请先安装条码扫描器", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        startActivityForResult(intent, SCAN_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SCAN_REQUEST && resultCode == RESULT_OK && data != null) {
            Intent intent = new Intent(this, XinFangIDScanDetailActivity.class);
            intent.putExtra("id", data.getStringExtra("SCAN_RESULT"));
            startActivity(intent);
        }
        finish();
    }
}
