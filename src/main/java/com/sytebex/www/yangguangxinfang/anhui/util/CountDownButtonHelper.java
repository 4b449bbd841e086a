package com.sytebex.www.yangguangxinfang.anhui.util;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 按钮倒计时：计时中按钮不可用并显示剩余秒数，结束后恢复并显示 defaultString
 */
public class CountDownButtonHelper {
    private final Button button;
    private final String defaultString;
    private final String tmpString;
    private final CountDownTimer timer;

    public CountDownButtonHelper(Button button, String defaultString, String tmpString, int max, int interval) {
        this.button = button;
        this.defaultString = defaultString;
        this.tmpString = tmpString;
        timer = new CountDownTimer(max * 1000L, interval * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText(tmpString + ((millisUntilFinished + 999) / 1000) + "秒");
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText(defaultString);
            }
        };
    }

    public void start() {
        button.setEnabled(false);
        timer.start();
    }
}
