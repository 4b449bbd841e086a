/*
 * Robolectric tests that drive the department choice screens, the complaint form and the complaint
 * tab against the server from ServerTestBase. They then check what the server stored and what the
 * local record list shows. Helpers open the form with a fixed office, click named rows in the
 * latest tree pop-up, and build records. Other tests cover the input checks, the tree adapter's
 * expand and collapse, and the record store's keyed insert and delete. Most asserts read the
 * latest toast, dialog, pop-up or started intent, so each one must follow directly after the
 * action that produced it.
 */
package com.sytebex.www.yangguangxinfang.anhui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sytebex.www.yangguangxinfang.anhui.adapter.SimpleTreeAdapter;
import com.sytebex.www.yangguangxinfang.anhui.bean.QueryResultBean;
import com.sytebex.www.yangguangxinfang.anhui.bean.RecordBean;
import com.sytebex.www.yangguangxinfang.anhui.bean.WenTiShuDiBean;
import com.sytebex.www.yangguangxinfang.anhui.util.DataBaseUtil;
import com.sytebex.www.yangguangxinfang.anhui.util.StrLegalJudgeUtil;
import com.zhy.tree.bean.Node;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ComplaintTest extends ServerTestBase {

    /** Clicks the rows of the shown tree pop-up whose labels are given, in turn. */
    private static void pickInTree(String... labels) {
        // The helper reads the most recent pop-up window, so it must be called right after the
        // click that opened the tree.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView tree = (ListView) popup.getContentView().findViewById(R.id.upPopWindow_treeList);
        // Each label is looked up again in the adapter because clicking a parent row expands it
        // and shifts the positions of the rows below it; when two rows share a label, the later
        // one wins.
        for (String label : labels) {
            int position = -1;
            for (int i = 0; i < tree.getAdapter().getCount(); i++) {
                if (((Node) tree.getAdapter().getItem(i)).getName().equals(label)) {
                    position = i;
                }
            }
            tree.performItemClick(null, position, position);
        }
        // Picking a leaf is expected to close the pop-up, so the last label given must be a leaf.
        assertFalse(popup.isShowing());
    }

    /**
     * Opens the form as if a city office had been chosen, passing the org, orgid, source and ext3
     * extras, and waits until the linelayout view becomes visible before returning.
     */
    private static XinFangComplainActivity openComplaint() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XinFangComplainActivity.class)
                .putExtra("org", "安徽省合肥市信访局").putExtra("orgid", "5561")
                .putExtra("source", "市手机信访").putExtra("ext3", "340100");
        XinFangComplainActivity activity = Robolectric.buildActivity(XinFangComplainActivity.class, intent).setup().get();
        waitFor(() -> activity.findViewById(R.id.linelayout).getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void provinceOfficeGoesStraightToTheFormAndACityToItsOffices() {
        // The first button goes straight to the form with the province office, while a city button
        // instead starts the next screen with the city in the area extra.
        ChooseDepartmentActivity choose = Robolectric.setupActivity(ChooseDepartmentActivity.class);
        choose.findViewById(R.id.button).performClick();
        // nextStarted is read once per click, so the two checks take the started intents in click
        // order.
        Intent form = nextStarted();
        assertEquals(XinFangComplainActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("安徽省信访局", form.getStringExtra("org"));
        assertEquals("340000", form.getStringExtra("ext3"));
        choose.findViewById(R.id.button_6).performClick();
        assertEquals("马鞍山市", nextStarted().getStringExtra("area"));
    }

    @Test
    public void cityOfficesAreLabelledHiddenAndSentAsWritten() {
        // The offices screen fills its buttons from the area extra; for this city the ninth button
        // shows and the tenth is hidden.
        Intent hefei = new Intent(RuntimeEnvironment.getApplication(), ChooseDepartmentActivity_2.class).putExtra("area", "合肥市");
        ChooseDepartmentActivity_2 offices = Robolectric.buildActivity(ChooseDepartmentActivity_2.class, hefei).setup().get();
        assertEquals("肥东县", ((Button) offices.findViewById(R.id.btn_1)).getText().toString());
        assertEquals(View.VISIBLE, offices.findViewById(R.id.btn_9).getVisibility());
        assertEquals(View.GONE, offices.findViewById(R.id.btn_10).getVisibility());
        offices.findViewById(R.id.btn_1).performClick();
        Intent sent = nextStarted();
        // All four extras are compared as one list, so a failure shows the whole set at once.
        assertEquals(Arrays.asList("安徽省合肥市肥东县信访局", "5659", "县手机信访", "340122"), Arrays.asList(
                sent.getStringExtra("org"), sent.getStringExtra("orgid"), sent.getStringExtra("source"), sent.getStringExtra("ext3")));

        Intent huangshan = new Intent(RuntimeEnvironment.getApplication(), ChooseDepartmentActivity_2.class).putExtra("area", "黄山市");
        offices = Robolectric.buildActivity(ChooseDepartmentActivity_2.class, huangshan).setup().get();
        assertEquals("黄山风景区", ((Button) offices.findViewById(R.id.btn_8)).getText().toString());
        offices.findViewById(R.id.btn_8).performClick();
        // For this button only a toast appears, and no screen is started.
        assertEquals("改区没有相关信访局，请选择其他市县进行投递", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        // The plain button sends the city's own office, checked by its ext3 value.
        offices.findViewById(R.id.btn).performClick();
        assertEquals("341000", nextStarted().getStringExtra("ext3"));
    }

    @Test
    public void complaintFormSubmitsWithPicturesOpensSuccessAndSavesTheRecord() throws Exception {
        XinFangComplainActivity activity = openComplaint();

        // Both address fields open the tree pop-up, and each shows the chosen path with the
        // province name in front.
        activity.findViewById(R.id.xinfang_complain_address).performClick();
        pickInTree("合肥市", "蜀山区");
        assertEquals("安徽省合肥市蜀山区", ((TextView) activity.findViewById(R.id.xinfang_complain_address)).getText().toString());
        activity.findViewById(R.id.xinfang_complain_wen_ti_belong).performClick();
        pickInTree("黄山市", "屯溪区");
        assertEquals("安徽省黄山市屯溪区", ((TextView) activity.findViewById(R.id.xinfang_complain_wen_ti_belong)).getText().toString());

        // A 7-digit number fails the mobile check, so asking for a code only toasts.
        type(activity, R.id.xinfang_complain_telephone, "1380000");
        Button code = (Button) activity.findViewById(R.id.xinfang_complain_getCode);
        code.performClick();
        assertEquals("请检查手机号码是否填写正确", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.xinfang_complain_telephone, "13912345678");
        // With a valid number the code button is disabled at once, and the notice toast arrives
        // later, so it is awaited.
        code.performClick();
        assertFalse(code.isEnabled());
        waitForToast("短信验证码稍后将以短信形式发送至您手机，请注意查收");

        // pictures come from the picker, which returns what it was given plus what was ticked
        picture("a.jpg");
        picture("b.jpg");
        GridView grid = (GridView) activity.findViewById(R.id.xinfang_complain_gridview);
        // The grid cell at position 0 starts the picker with a max_select_count of 5.
        assertEquals(5, pickPicture(activity, grid, 0).getIntExtra("max_select_count", 0));
        pickPicture(activity, grid, 1);
        // After the two picks the grid has three cells; confirming the delete dialog on cell 2
        // leaves two, and only a.jpg reaches the server.
        assertEquals(3, grid.getAdapter().getCount());
        grid.performItemClick(null, 2, 2);
        AlertDialog remove = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否删除图片？", shadowOf(remove).getMessage().toString());
        remove.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The count is awaited instead of asserted at once after the dialog click.
        waitFor(() -> grid.getAdapter().getCount() == 2);

        Button summit = (Button) activity.findViewById(R.id.xinfang_complain_summit);
        // Submit checks run in a fixed order: required fields, a Chinese name, a mobile number,
        // then the verification code. Each failure toasts on its own, and each later step corrects
        // only the field just reported.
        summit.performClick();
        assertEquals("请完善以上的必填选项", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.xinfang_complain_name, "Zhang San");
        type(activity, R.id.xinfang_complain_detail_address, "长江西路1号");
        type(activity, R.id.xinfang_complain_input_context, "小区路灯损坏");
        select((Spinner) activity.findViewById(R.id.xinfang_complain_public), 1);
        summit.performClick();
        assertEquals("请填写正确的中文姓名", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.xinfang_complain_name, "张三");
        // 2391234567 has 10 digits and starts with 2, so it fails the mobile pattern.
        type(activity, R.id.xinfang_complain_telephone, "2391234567");
        summit.performClick();
        assertEquals("请检查电话号码是否填写正确", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.xinfang_complain_telephone, "13912345678");
        summit.performClick();
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        // The code the server recorded for this number is typed in, so this submit passes every
        // check.
        type(activity, R.id.xinfang_complain_yanzhengma, server.sentCode("13912345678"));
        // The time is read before submitting, so it bounds the saved record time from below.
        SimpleDateFormat clock = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String before = clock.format(new Date());
        summit.performClick();

        Intent success = waitForStarted();
        assertEquals(SummitSuccessActivity.class.getName(), success.getComponent().getClassName());
        // The receipt id is the run of digits after "为: " and before the next comma in the xfid
        // text; (?s) lets .* cross line breaks.
        String xfid = success.getStringExtra("xfid").replaceAll("(?s).*为: (\\d+),.*", "$1");
        JsonObject stored = server.petition(xfid);
        assertEquals("小区路灯损坏", stored.get("content").getAsString());
        assertEquals("安徽省合肥市信访局", stored.get("addOrg").getAsString());
        assertEquals("a.jpg", stored.getAsJsonArray("pictures").get(0).getAsJsonObject().get("name").getAsString());
        // Exactly one stored picture confirms that the deleted picture was not uploaded.
        assertEquals(1, stored.getAsJsonArray("pictures").size());

        SummitSuccessActivity shown = Robolectric.buildActivity(SummitSuccessActivity.class, success).setup().get();
        assertTrue(((TextView) shown.findViewById(R.id.summit_success_text)).getText().toString().contains(xfid));
        // The record screen reads the local store, and its first row is expected to carry the
        // receipt id just returned.
        TouSuJiLuActivity records = Robolectric.setupActivity(TouSuJiLuActivity.class);
        ListView list = (ListView) records.findViewById(R.id.record_list_view);
        RecordBean saved = (RecordBean) list.getAdapter().getItem(0);
        assertEquals(xfid, saved.getXinFangID());
        // a 24-hour time sorts between the times read before and after
        assertTrue(saved.getXinFangRecordTime().compareTo(before) >= 0);
        assertTrue(saved.getXinFangRecordTime().compareTo(clock.format(new Date())) <= 0);
    }

    /** Turns to the complaint tab and fills its text fields, all but the public choice. */
    private static void fillComplaintTab(MainActivity main) {
        ((ViewPager) main.findViewById(R.id.main_viewpager)).setCurrentItem(1);
        // The ids are looked up in MainActivity, which hosts the same form on pager page 1.
        type(main, R.id.xinfang_complain_name, "李四");
        type(main, R.id.xinfang_complain_detail_address, "芜湖市镜湖区");
        type(main, R.id.xinfang_complain_telephone, "13700000000");
        type(main, R.id.xinfang_complain_input_context, "企业拖欠工资");
    }

    @Test
    public void complaintTabSubmitsItsOwnFormAndOpensSuccess() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        fillComplaintTab(main);
        Button summit = (Button) main.findViewById(R.id.xinfang_complain_summit);
        // Without the public choice, the same required-field toast appears; choosing index 2 then
        // completes the form.
        summit.performClick();
        assertEquals("请完善以上的必填选项", ShadowToast.getTextOfLatestToast());
        select((Spinner) main.findViewById(R.id.xinfang_complain_public), 2);
        summit.performClick();

        Intent[] success = new Intent[1];
        // Polls started intents until one carrying xfid appears; the one-element array lets the
        // lambda keep the match for the asserts that follow.
        waitFor(() -> (success[0] = nextStarted()) != null && success[0].hasExtra("xfid"));
        assertEquals(SummitSuccessActivity.class.getName(), success[0].getComponent().getClassName());
        String xfid = success[0].getStringExtra("xfid").replaceAll("(?s).*为: (\\d+),.*", "$1");
        JsonObject stored = server.petition(xfid);
        assertEquals("企业拖欠工资", stored.get("content").getAsString());
        // With no office extras, the tab files to the province office and stores the province name
        // in front of the typed address.
        assertEquals("安徽省信访局", stored.get("addOrg").getAsString());
        assertEquals("安徽省芜湖市镜湖区", stored.get("address").getAsString());

        QueryEvaluateActivity query = Robolectric.setupActivity(QueryEvaluateActivity.class);
        // The query screen's spinner is set to index 1 before the id is typed; the result is
        // passed as a serializable bean.
        select((Spinner) query.findViewById(R.id.xinfang_evaluate_spinner), 1);
        type(query, R.id.xinfang_evaluate_num, xfid);
        query.findViewById(R.id.xinfang_evaluate_query).performClick();
        Intent found = waitForStarted();
        QueryResultBean bean = (QueryResultBean) found.getSerializableExtra("bean");
        assertEquals("企业拖欠工资", bean.getContent());
        assertEquals("no", bean.getIscan());
    }

    @Test
    public void complaintTabAnswerAfterLeavingTheScreenIsDropped() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null); // the update check has answered
        MainActivity main = controller.get();
        fillComplaintTab(main);
        select((Spinner) main.findViewById(R.id.xinfang_complain_public), 2);
        // The server holds its answer, so the screen can be left while the submit request is
        // pending.
        server.hold();
        main.findViewById(R.id.xinfang_complain_summit).performClick();
        // Waits until exactly one submit request has reached the server.
        waitFor(() -> server.requests("/anhui/QdnAppController/appWriteXf.do") == 1);
        ShadowDialog.getLatestDialog().onBackPressed(); // a first back closes the loading dialog, a second leaves
        // The activity is destroyed before the held answer is released, and afterwards no success
        // screen may start.
        controller.pause().stop().destroy();
        releaseAndSettle();
        assertNull(nextStarted());
    }

    @Test
    public void addressTreeThatFailedToLoadToastsWhenTapped() {
        // Only the address tree path fails; the loading dialog closing is taken as both tree
        // requests having answered.
        server.breakPath("/anhui/QdnAppController/ahappdz.do");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XinFangComplainActivity.class);
        XinFangComplainActivity activity = Robolectric.buildActivity(XinFangComplainActivity.class, intent).setup().get();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // both trees have answered
        // Earlier toasts are cleared, so the assert sees only the toast from the tap.
        ShadowToast.reset();
        activity.findViewById(R.id.xinfang_complain_address).performClick();
        assertEquals("地址加载失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recordsListOpensDetailAndDeletesOnlyWhenConfirmed() {
        // With no stored records, the empty-state text shows.
        TouSuJiLuActivity empty = Robolectric.setupActivity(TouSuJiLuActivity.class);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.record_tv).getVisibility());

        DataBaseUtil db = new DataBaseUtil();
        // Two records are written straight into the store, and releasePool is called before the
        // screen reads it.
        db.createDabaBase(RuntimeEnvironment.getApplication(), RecordBean.class);
        db.insertData(record("340000201705120001"), "xinFangID");
        db.insertData(record("340000201708200004"), "xinFangID");
        db.releasePool();
        TouSuJiLuActivity records = Robolectric.setupActivity(TouSuJiLuActivity.class);
        ListView list = (ListView) records.findViewById(R.id.record_list_view);
        assertEquals(View.GONE, records.findViewById(R.id.record_tv).getVisibility());
        // Row 1 opens the detail screen with the second inserted id, so rows follow insertion
        // order.
        list.performItemClick(null, 1, 1);
        Intent detail = nextStarted();
        assertEquals(XinFangIDScanDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("340000201708200004", detail.getStringExtra("id"));

        // Each long press shows a pop-up: button2 leaves the count at 2, and button1 deletes row
        // 0, leaving the later record.
        AdapterView.OnItemLongClickListener longClick = list.getOnItemLongClickListener();
        longClick.onItemLongClick(list, null, 0, 0);
        ((Button) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.button2)).performClick();
        assertEquals(2, list.getAdapter().getCount());
        longClick.onItemLongClick(list, null, 0, 0);
        ((Button) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.button1)).performClick();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("340000201708200004", ((RecordBean) list.getAdapter().getItem(0)).getXinFangID());
    }

    /**
     * Builds a record with a fixed time, so only the id varies between records.
     */
    private static RecordBean record(String id) {
        RecordBean bean = new RecordBean();
        bean.setXinFangID(id);
        bean.setXinFangRecordTime("2017-08-20 10:15:00");
        return bean;
    }

    @Test
    public void nameAndMobileChecks() {
        // Digits or Latin letters fail the Chinese check; the mobile check rejects a second digit
        // of 2 as well as 10 and 12 digits.
        assertTrue(StrLegalJudgeUtil.isChinese("张三"));
        assertFalse(StrLegalJudgeUtil.isChinese("张3"));
        assertFalse(StrLegalJudgeUtil.isChinese("Zhang"));
        assertTrue(StrLegalJudgeUtil.isEmpty("  "));
        assertTrue(StrLegalJudgeUtil.isMobiPhoneNum("13912345678"));
        assertFalse(StrLegalJudgeUtil.isMobiPhoneNum("12912345678"));
        assertFalse(StrLegalJudgeUtil.isMobiPhoneNum("1391234567"));
        assertFalse(StrLegalJudgeUtil.isMobiPhoneNum("139123456789"));
    }

    @Test
    public void treeShowsLevelsExpandsCollapsesAndReportsLeaves() throws Exception {
        // The beans form a root, two children of it, and one grandchild under the first child; the
        // asserts below read the second number as the parent.
        List<WenTiShuDiBean> beans = Arrays.asList(new WenTiShuDiBean(1, 0, "安徽省", "340000"),
                new WenTiShuDiBean(2, 1, "合肥市", "340100"), new WenTiShuDiBean(3, 2, "蜀山区", "340104"),
                new WenTiShuDiBean(4, 1, "芜湖市", "340200"));
        ListView tree = new ListView(RuntimeEnvironment.getApplication());
        // With the argument 1, three rows show at start: the root and its two children.
        SimpleTreeAdapter<WenTiShuDiBean> adapter = new SimpleTreeAdapter<>(tree, RuntimeEnvironment.getApplication(), beans, 1);
        List<Node> clicked = new ArrayList<>();
        adapter.setOnTreeNodeClickListener((node, position) -> clicked.add(node));
        tree.setAdapter(adapter);
        assertEquals(3, adapter.getCount());
        assertEquals(1, ((Node) adapter.getItem(1)).getLevel());

        // Clicking the first child expands it and inserts its leaf at position 2; the listener
        // receives both clicks, the parent's and the leaf's.
        tree.performItemClick(null, 1, 1);
        assertEquals(4, adapter.getCount());
        Node leaf = (Node) adapter.getItem(2);
        tree.performItemClick(null, 2, 2);
        assertTrue(leaf.isLeaf());
        assertEquals("340104", leaf.getValue());
        assertEquals("合肥市", leaf.getParent().getName());
        assertEquals(Arrays.asList("合肥市", "蜀山区"), names(clicked));

        // Collapsing the root hides every row below it, and re-expanding it shows 3 rows, not 4,
        // because the first child's earlier expansion is not restored.
        tree.performItemClick(null, 0, 0);
        assertEquals(1, adapter.getCount());
        tree.performItemClick(null, 0, 0);
        assertEquals(3, adapter.getCount());
    }

    private static List<String> names(List<Node> nodes) {
        List<String> names = new ArrayList<>();
        for (Node node : nodes) {
            names.add(node.getName());
        }
        return names;
    }

    @Test
    public void recordStoreKeepsOneRowPerKeyAndReturnsTheRestOnDelete() {
        DataBaseUtil db = new DataBaseUtil();
        db.createDabaBase(RuntimeEnvironment.getApplication(), RecordBean.class);
        // Inserting the same xinFangID twice keeps one row; delete returns the rows that remain.
        db.insertData(record("1"), "xinFangID");
        db.insertData(record("1"), "xinFangID");
        db.insertData(record("2"), "xinFangID");
        List<RecordBean> all = db.selectData();
        assertEquals(2, all.size());
        List<RecordBean> rest = db.deleteData(record("1"), "xinFangID");
        assertEquals(1, rest.size());
        assertEquals("2", rest.get(0).getXinFangID());
        db.releasePool();
    }
}
