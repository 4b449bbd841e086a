/*
 * Keeps at most one progress dialog open across the app through one shared instance. Showing a new
 * dialog dismisses the previous one first, and dismiss clears the reference so that calling it
 * again does nothing. The failure toast is a separate static helper.
 */
package com.sytebex.www.yangguangxinfang.anhui.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

/**
 * 全局唯一的加载提示框
 */
public class ShowLoadDialog {
    private static final ShowLoadDialog INSTANCE = new ShowLoadDialog();
    private ProgressDialog dialog;

    private ShowLoadDialog() {
    }

    public static ShowLoadDialog getInstance() {
        return INSTANCE;
    }

    //显示带文字的加载框，之前的加载框先关闭
    public void showActivityAnimation(Context context, String message) {
        dismiss();
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The reference is cleared even when the dialog was already hidden, so a dialog the user
        // cancelled is not kept.
        dialog = null;
    }

    public static void showFailToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
