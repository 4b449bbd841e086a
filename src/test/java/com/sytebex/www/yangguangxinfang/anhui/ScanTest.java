/*
 * Covers scanning a petition number with an outside scanner app and the four-tab detail screen it
 * leads to. detailController builds XinFangIDScanDetailActivity for an id; fragment finds a tab's
 * fragment by the tag form FragmentPagerAdapter uses, "android:switcher:" + pager id + ":" +
 * position. shown switches the pager and waits for the page to turn visible, which is how a test
 * knows that tab's data has arrived. Request counts from server.requests for paths under API show
 * which endpoint each tab called and how often.
 */
package com.sytebex.www.yangguangxinfang.anhui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class ScanTest extends ServerTestBase {
    /**
     * Prefix of the endpoint paths whose counts the tests read: appjbxx.do for basic data,
     * applc.do for the process tab, appdfyj.do for the reply tab.
     */
    private static final String API = "/anhui/QdnAppController/";

    private static ActivityController<XinFangIDScanDetailActivity> detailController(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XinFangIDScanDetailActivity.class).putExtra("id", id);
        // setup runs the activity through create, start and resume, so loading begins at once; the
        // controller is returned so a test can later pause, stop and destroy it.
        return Robolectric.buildActivity(XinFangIDScanDetailActivity.class, intent).setup();
    }

    private XinFangIDScanDetailActivity detail(String id) {
        return detailController(id).get();
    }

    private static Fragment fragment(XinFangIDScanDetailActivity activity, int position) {
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.scan_detail_viewpager + ":" + position);
    }

    private static View page(XinFangIDScanDetailActivity activity, int position) {
        return fragment(activity, position).getView();
    }

    /** Turns to a tab and waits until its page has loaded and shows. */
    private static View shown(XinFangIDScanDetailActivity activity, int position) {
        pager(activity).setCurrentItem(position);
        View page = page(activity, position);
        // Pages stay GONE until their data has loaded, so visibility doubles as the load signal.
        waitFor(() -> page.getVisibility() == View.VISIBLE);
        return page;
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static ViewPager pager(Activity activity) {
        return (ViewPager) activity.findViewById(R.id.scan_detail_viewpager);
    }

    @Test
    public void scannerAnswerOpensThatPetitionAndNoScannerToasts() {
        XinFangIDScanActivity none = Robolectric.setupActivity(XinFangIDScanActivity.class);
        // With no app answering the scan action the screen toasts and finishes at once.
        assertEquals("未找到扫码应用，请先安装条码扫描器", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());

        addHandler(new Intent("com.google.zxing.client.android.SCAN"), "scanner");
        XinFangIDScanActivity scan = Robolectric.setupActivity(XinFangIDScanActivity.class);
        // Once a handler exists the screen asks for a result with the SCAN action; the SCAN_RESULT
        // sent back becomes the id extra of the detail screen.
        Intent request = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals("com.google.zxing.client.android.SCAN", request.getAction());
        shadowOf(scan).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "340000201705120001"));
        Intent opened = nextStarted();
        assertEquals(XinFangIDScanDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("340000201705120001", opened.getStringExtra("id"));
    }

    @Test
    public void detailTabsShowBasicInformationProcessResultAndReply() {
        XinFangIDScanDetailActivity activity = detail("340000201705120001");
        assertEquals(4, ((TabLayout) activity.findViewById(R.id.scan_detail_tabs)).getTabCount());
        View basic = shown(activity, 0);
        assertEquals("姓名：张三", text(basic, R.id.xinfang_id_scan_result_basic_information_name));
        assertEquals("信访原因：暂无", text(basic, R.id.xinfang_id_scan_result_basic_information_xinfang_reason));
        Spanned styled = (Spanned) ((TextView) basic.findViewById(R.id.xinfang_id_scan_result_basic_information_xinfang_id)).getText();
        StyleSpan bold = styled.getSpans(0, styled.length(), StyleSpan.class)[0];
        // The number text carries a bold span, and it must end at character 5.
        assertEquals(5, styled.getSpanEnd(bold));

        View process = shown(activity, 1);
        // The process tab lists 3 steps for this petition.
        assertEquals(3, ((ListView) process.findViewById(R.id.xinfang_id_scan_result_banli_process_listview)).getAdapter().getCount());

        View result = shown(activity, 2);
        assertTrue(text(result, R.id.xinfang_id_scan_result_banli_result_tv).contains("完成电梯维修"));
        // The attachment button opens a popup listing 2 files; clicking row 0 downloads and opens
        // the first.
        result.findViewById(R.id.xinfang_id_scan_result_banli_result_attach).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        ListView attachments = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.fujian_list_view);
        assertEquals(2, attachments.getAdapter().getCount());
        attachments.performItemClick(null, 0, 0);
        downloadedAndOpened("受理告知书.doc");

        View reply = shown(activity, 3);
        assertEquals("送达方式：邮寄送达", text(reply, R.id.xinfang_id_scan_dafu_yijian_book_delivery_way));
        assertEquals("签收标志：签收", text(reply, R.id.xinfang_id_scan_dafu_yijian_book_signature_sign));
        assertEquals("信访人意见：同意", text(reply, R.id.xinfang_id_scan_dafu_yijian_book_people_yijian));
    }

    @Test
    public void replyCodesTurnIntoWordsAndEmptyValuesIntoNone() {
        // For this petition the reply tab turns stored codes into words and shows 暂无 for empty
        // fields.
        XinFangIDScanDetailActivity activity = detail("340000201706010002");
        View reply = shown(activity, 3);
        assertEquals("送达方式：当面送达", text(reply, R.id.xinfang_id_scan_dafu_yijian_book_delivery_way));
        assertEquals("送达人：暂无", text(reply, R.id.xinfang_id_scan_dafu_yijian_book_delivery_people));
        assertEquals("签收标志：拒收", text(reply, R.id.xinfang_id_scan_dafu_yijian_book_signature_sign));
        assertEquals("意见书内容：暂无", text(reply, R.id.xinfang_id_scan_dafu_yijian_book_yijian_context));
        assertEquals("信访人意见：无明确意见", text(reply, R.id.xinfang_id_scan_dafu_yijian_book_people_yijian));
    }

    @Test
    public void unknownNumberToastsAndClosesAndNoAttachmentsToasts() {
        // Id "1" has no record, so the screen must toast and finish.
        XinFangIDScanDetailActivity unknown = detail("1");
        waitFor(unknown::isFinishing);
        assertEquals("无该信访件记录,您可以通过长按该条信访件，实现删除", ShadowToast.getTextOfLatestToast());

        // A petition without attachments must toast instead of opening the popup.
        XinFangIDScanDetailActivity activity = detail("340000201709010005");
        View result = shown(activity, 2);
        result.findViewById(R.id.xinfang_id_scan_result_banli_result_attach).performClick();
        waitForToast("没有相关附件");
    }

    @Test
    public void answerArrivingAfterTheScreenIsLeftIsDropped() throws Exception {
        // hold keeps the server's answers back until releaseAndSettle lets them go.
        server.hold();
        ActivityController<XinFangIDScanDetailActivity> controller = detailController("1");
        // Waits until the basic data request has reached the server, so its answer is pending
        // while the screen closes.
        waitFor(() -> server.requests(API + "appjbxx.do") == 1);
        ShadowDialog.getLatestDialog().onBackPressed(); // a first back closes the loading dialog, a second leaves
        controller.pause().stop().destroy();
        ShadowToast.reset();
        // No toast after the held answer arrives means the answer was ignored by the destroyed
        // screen.
        releaseAndSettle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachTabLoadsOnceAndOnlyWhenShown() {
        XinFangIDScanDetailActivity activity = detail("340000201708200004");
        shown(activity, 0);
        // The neighbouring page 1 already exists once tab 0 shows, yet it must not have called
        // applc.do and must stay GONE.
        assertTrue(page(activity, 1) != null);
        assertEquals(0, server.requests(API + "applc.do"));
        assertEquals(View.GONE, page(activity, 1).getVisibility());

        shown(activity, 1);
        // Leaving tab 1 and coming back must not load it again; mHasLoadedOnce marks the first
        // load.
        pager(activity).setCurrentItem(0);
        pager(activity).setCurrentItem(1);
        waitFor(() -> (Boolean) ReflectionHelpers.getField(fragment(activity, 1), "mHasLoadedOnce"));
        assertEquals(1, server.requests(API + "applc.do"));
        // Over the whole run basic data is fetched once and the reply tab, never shown, is never
        // requested.
        assertEquals(1, server.requests(API + "appjbxx.do"));
        assertEquals(0, server.requests(API + "appdfyj.do"));
    }
}
