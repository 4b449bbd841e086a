package com.sytebex.www.yangguangxinfang.anhui;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import petitionserver.PetitionServer;

/**
 * Starts the app the way a user does (run by `mvn -Pstart test`): the petition server stand-in
 * on loopback, the proxy setting pointed at it, MainActivity launched under Robolectric, the
 * update check answered, and what the screen shows printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        PetitionServer server = PetitionServer.start(Paths.get("stubs/server")).useAsProxy();
        try {
            MainActivity activity = Robolectric.setupActivity(MainActivity.class);
            long deadline = System.currentTimeMillis() + 10000;
            while (ShadowAlertDialog.getLatestAlertDialog() == null && ShadowToast.getTextOfLatestToast() == null
                    && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            StringBuilder screen = new StringBuilder("== ").append(activity.getTitle()).append(" ==\n");
            TabLayout tabs = (TabLayout) activity.findViewById(R.id.main_sliding_tabs);
            screen.append("tabs:");
            for (int i = 0; i < tabs.getTabCount(); i++) {
                screen.append(" [").append(tabs.getTabAt(i).getText()).append(']');
            }
            screen.append("\ntiles:");
            appendTiles(activity.findViewById(R.id.xinfang_xuzhi).getRootView(), screen);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null && dialog.isShowing()) {
                screen.append("\ndialog: ").append(shadowOf(dialog).getTitle()).append(" - ")
                        .append(shadowOf(dialog).getMessage()).append(" [")
                        .append(dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText()).append("] [")
                        .append(dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText()).append(']');
            }
            if (ShadowToast.getTextOfLatestToast() != null) {
                screen.append("\ntoast: ").append(ShadowToast.getTextOfLatestToast());
            }
            System.out.println(screen);
        } finally {
            server.stop();
        }
    }

    private static void appendTiles(View view, StringBuilder screen) {
        if (view instanceof ImageView && view.getContentDescription() != null) {
            screen.append(" [").append(view.getContentDescription()).append(']');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                appendTiles(((ViewGroup) view).getChildAt(i), screen);
            }
        }
    }
}
