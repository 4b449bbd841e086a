/*
 * Robolectric tests for the home screen and its side screens against the ServerTestBase server.
 * They cover the tabs and the screen each tile opens, the update check driven by a version XML,
 * download then install or a failure toast, and the no-network toast. They also cover the
 * double-back exit, the notice and help screens, and city apps that are either installed or
 * offered for download. Server content or availability is changed before MainActivity is set up,
 * because the update check starts during setup.
 */
package com.sytebex.www.yangguangxinfang.anhui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;
import android.view.KeyEvent;
import android.widget.TextView;

import com.sytebex.www.yangguangxinfang.anhui.util.XMLParse;

import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.security.Permission;
import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class MainActivityTest extends ServerTestBase {

    @Test
    public void startShowsTwoTabsAndSevenTilesThatOpenTheirScreens() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertFalse(activity.getSupportActionBar().isShowing());
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.main_sliding_tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("网上信访", tabs.getTabAt(0).getText());
        assertEquals("我要投诉", tabs.getTabAt(1).getText());

        // Tiles and screens are parallel arrays, and each click's started intent is checked in
        // turn.
        int[] tiles = {R.id.xinfang_xuzhi, R.id.policy_law, R.id.complain, R.id.jian_yi, R.id.query, R.id.record,
                R.id.er_wei_ma};
        Class<?>[] screens = {XinFangXuZhiActivity.class, PolicyLawActivity_Database.class,
                ChooseDepartmentActivity.class, RenMinJianYiActivity.class, QueryEvaluateActivity.class,
                TouSuJiLuActivity.class, XinFangIDScanActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            activity.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void newerVersionOffersUpdateAndInstallsDownloadedApk() {
        Robolectric.setupActivity(MainActivity.class);
        // The server's default version file is newer than the app, so the update dialog appears,
        // and accepting it ends in an install intent for the downloaded apk.
        AlertDialog dialog = dialogWithMessage("检测到新版本，是否下载更新？");
        Intent install = acceptDownload(dialog, "YangGuangXinFang_anhui.apk");
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void versionNotAboveOursOffersNothing() {
        // Version 1 is not above the app's version, so no dialog may appear.
        server.storeFile("anhui/jsp/update/version.xml",
                "<update><version>1</version><name>a.apk</name><url>x</url></update>".getBytes(StandardCharsets.UTF_8));
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Waits until the activity's url field holds the parsed value, which shows the file was
        // read.
        waitFor(() -> "x".equals(ReflectionHelpers.getField(activity, "url")));
        // the update thread sends its message right after reading the file
        long until = System.currentTimeMillis() + 300;
        // A 300 ms window plus no queued handler message of what 2 gives the result time to be
        // handled before the null-dialog assert.
        waitFor(() -> System.currentTimeMillis() > until && !activity.myHandler.hasMessages(2));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void downloadThatTheServerRefusesToastsServerException() {
        // The version names an apk the server does not have, so the download ends in the server
        // toast and nothing is installed.
        server.storeFile("anhui/jsp/update/version.xml", ("<update><version>3</version><name>gone.apk</name>"
                + "<url>http://203.0.113.10:8086/anhui/jsp/update/gone.apk</url></update>").getBytes(StandardCharsets.UTF_8));
        Robolectric.setupActivity(MainActivity.class);
        dialogWithMessage("检测到新版本，是否下载更新？").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast("服务器异常");
        assertNull(nextStarted());
    }

    @Test
    public void serverDownToastsServerException() {
        // With the server stopped, the check itself toasts and no dialog appears.
        server.stop();
        Robolectric.setupActivity(MainActivity.class);
        waitForToast("服务器异常");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void noNetworkToastsAndSkipsTheCheck() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes MyNetwork report no connection, so the check is skipped and
        // only the toast appears.
        shadowOf(cm).setActiveNetworkInfo(null);
        Robolectric.setupActivity(MainActivity.class);
        assertEquals("请检查当前网络是否已正确连接", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOnceWarnsAndTwiceExits() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back is consumed and only warns.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());

        // A SecurityManager traps System.exit. checkPermission allows everything else, and
        // checkExit records the status and throws so the JVM keeps running. The previous manager
        // is restored in finally.
        SecurityManager previous = System.getSecurityManager();
        int[] status = {-1};
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit trapped");
            }
        });
        try {
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        } catch (SecurityException expected) {
            // System.exit was called
        } finally {
            System.setSecurityManager(previous);
        }
        // Status 0 shows exit was called with 0, while -1 would mean it was never called.
        assertEquals(0, status[0]);
    }

    @Test
    public void noticeAndHelpScreensShowTheirTextAndCloseOnUp() {
        XinFangXuZhiActivity notice = Robolectric.setupActivity(XinFangXuZhiActivity.class);
        TextView text = (TextView) notice.findViewById(R.id.xinfang_xuzhi_text);
        assertTrue(text.getText().toString().contains("信访人应当如实反映情况"));
        // android.R.id.home is the up button, and selecting it finishes each screen.
        notice.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(notice.isFinishing());

        UseHelpActivity help = Robolectric.setupActivity(UseHelpActivity.class);
        assertTrue(((TextView) help.findViewById(R.id.use_help_text)).getText().toString().contains("长按记录可以删除"));
        help.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(help.isFinishing());
    }

    @Test
    public void cityWithItsOwnAppToastsWhenInstalledElseDownloadsIt() {
        ChooseDepartmentActivity activity = Robolectric.setupActivity(ChooseDepartmentActivity.class);
        PackageInfo bozhou = new PackageInfo();
        bozhou.packageName = "com.sytebex.www.yangguangxinfang.bozhou";
        // A fake installed package makes that city's button only toast, while a city whose app is
        // absent offers a download.
        shadowOf(activity.getPackageManager()).installPackage(bozhou);
        activity.findViewById(R.id.button_12).performClick();
        assertEquals("请使用亳州手机信访", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.button_13).performClick();
        AlertDialog dialog = dialogWithMessage("该功能需要下载阜阳手机信访，是否下载？");
        acceptDownload(dialog, "FuYangXinFang.apk");
    }

    @Test
    public void xmlParseReadsEachElementOfTheVersionFile() throws Exception {
        // Reads the server's version file from the working directory; each element becomes one map
        // entry.
        HashMap<String, String> map = XMLParse.parseXml(
                new FileInputStream("stubs/server/files/anhui/jsp/update/version.xml"));
        assertEquals("2", map.get("version"));
        assertEquals("YangGuangXinFang_anhui.apk", map.get("name"));
        assertEquals("http://203.0.113.10:8086/anhui/jsp/update/YangGuangXinFang_anhui.apk", map.get("url"));
    }
}
