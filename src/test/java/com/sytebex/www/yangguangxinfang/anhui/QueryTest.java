/*
 * Checks the petition query screen, the two result screens it can open, attachment downloads and
 * the evaluation flow against the server from ServerTestBase. query() is the entry for almost
 * every test: it fills the form, taps query and waits until either a started activity or a toast
 * appears, then returns the intent or null. resultScreen builds the single-petition result screen
 * from that intent, and text and visibility read its views. Several tests query the same petition
 * number again after an action, so the later screen shows what the server stored in between.
 */
package com.sytebex.www.yangguangxinfang.anhui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.sytebex.www.yangguangxinfang.anhui.bean.QueryResultBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class QueryTest extends ServerTestBase {

    /**
     * Holds the last query screen built; each call to query() replaces it.
     */
    private QueryEvaluateActivity query;

    /** Queries on the query screen and returns the screen it opens, or null. */
    private Intent query(int condition, String name, String number) {
        query = Robolectric.setupActivity(QueryEvaluateActivity.class);
        // Condition 0 leaves nothing chosen; in these tests 1 queries by petition number and 2 by
        // name and ID number.
        select((Spinner) query.findViewById(R.id.xinfang_evaluate_spinner), condition);
        type(query, R.id.xinfang_evaluate_name, name);
        type(query, R.id.xinfang_evaluate_num, number);
        // Reset so the wait below ends only on a toast raised by this click, not on one from a
        // previous query.
        ShadowToast.reset();
        query.findViewById(R.id.xinfang_evaluate_query).performClick();
        // A one-element array lets the lambda store the intent, since a lambda cannot assign a
        // local variable.
        Intent[] opened = new Intent[1];
        // nextStarted removes the intent it returns, so it must be kept on the first non-null hit;
        // when one is found the toast check is skipped.
        waitFor(() -> (opened[0] = nextStarted()) != null || ShadowToast.getTextOfLatestToast() != null);
        return opened[0];
    }

    private static XinFangIDQueryResultActivity resultScreen(Intent intent) {
        // Fails with the class name if the query opened some other screen, before any view lookup
        // can fail less clearly.
        assertEquals(XinFangIDQueryResultActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(XinFangIDQueryResultActivity.class, intent).setup().get();
    }

    private static String text(XinFangIDQueryResultActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int visibility(XinFangIDQueryResultActivity screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    @Test
    public void byNumberShowsFieldsAttachmentRowsWithUrlsAndTheEvaluateButton() {
        // A petition with a reply shows notice row 1 but not row 2, reply row 1 but not row 5, the
        // evaluate button, and no company evaluation since none is stored.
        XinFangIDQueryResultActivity screen = resultScreen(query(1, "", "340000201705120001"));
        assertEquals("340000201705120001", text(screen, R.id.query_result_bianhao));
        assertEquals("安徽省合肥市信访局", text(screen, R.id.query_result_company));
        assertEquals("2017-06-20 16:00:00", text(screen, R.id.query_result_huifu_time));
        assertEquals(View.VISIBLE, visibility(screen, R.id.query_result_gaozhi_line_1));
        assertEquals("受理告知书.doc", text(screen, R.id.gaozhishu_name_1));
        assertEquals(View.GONE, visibility(screen, R.id.query_result_gaozhi_line_2));
        assertEquals(View.VISIBLE, visibility(screen, R.id.query_result_dafu_line_1));
        assertEquals(View.GONE, visibility(screen, R.id.query_result_dafu_line_5));
        assertEquals(View.VISIBLE, visibility(screen, R.id.query_result_estimate));
        assertEquals(View.GONE, visibility(screen, R.id.query_result_company_linearlayout));

        // A petition still in progress shows the placeholder for the reply time and hides the
        // notice and evaluation areas.
        XinFangIDQueryResultActivity inProgress = resultScreen(query(1, "", "340000201708200004"));
        assertEquals("暂无数据", text(inProgress, R.id.query_result_huifu_time));
        assertEquals(View.GONE, visibility(inProgress, R.id.query_result_gaozhi_line));
        assertEquals(View.GONE, visibility(inProgress, R.id.query_result_pingjia_linearlayout));
    }

    @Test
    public void missingConditionOrFieldsAndErrorAnswersToast() {
        // Every case returns null because a toast comes back instead of a screen.
        assertNull(query(0, "", ""));
        assertEquals("请选择查询条件", ShadowToast.getTextOfLatestToast());
        assertNull(query(1, "", ""));
        assertEquals("请完善查询信息", ShadowToast.getTextOfLatestToast());
        assertNull(query(2, "张三", ""));
        assertEquals("请完善查询信息", ShadowToast.getTextOfLatestToast());
        // A number as short as "123" is rejected before the screen opens, while the number queried
        // next is rejected with a message quoting the regulations.
        assertNull(query(1, "", "123"));
        assertEquals("请确保信访号输入正确", ShadowToast.getTextOfLatestToast());
        assertNull(query(1, "", "340000201707150003"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("不符合国务院《信访条例》"));
        assertNull(query(2, "张三", "340104198001019999"));
        assertEquals("请确保身份证号或姓名是否输入正确", ShadowToast.getTextOfLatestToast());
        // A name with a space inside is not matched to the same person as "张三".
        assertNull(query(2, "张 三", "340104198001011234"));
        assertEquals("请确保身份证号或姓名是否输入正确", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void byNameAndIdListsThatPersonsPetitionsAndOpensOne() {
        Intent list = query(2, "张三", "340104198001011234");
        assertEquals(IDNumQueryResultActivity.class.getName(), list.getComponent().getClassName());
        IDNumQueryResultActivity results = Robolectric.buildActivity(IDNumQueryResultActivity.class, list).setup().get();
        ListView listView = (ListView) results.findViewById(R.id.id_num_query_list_view);
        // The person's list holds 2 petitions; tapping row 1 must open the result screen with a
        // bean whose xfId is that petition's number.
        assertEquals(2, listView.getAdapter().getCount());
        listView.performItemClick(null, 1, 1);
        Intent opened = waitForStarted();
        assertEquals("340000201708200004", ((QueryResultBean) opened.getSerializableExtra("bean")).getXfId());
        resultScreen(opened);
    }

    @Test
    public void attachmentDownloadsWithWpsElseOffersTheMarketElseToasts() {
        Intent found = query(1, "", "340000201705120001");
        XinFangIDQueryResultActivity screen = resultScreen(found);
        screen.findViewById(R.id.gaozhishu_button_1).performClick();
        assertEquals("天啊，您没安装应用市场，连浏览器也没有，您买个手机干啥？", ShadowToast.getTextOfLatestToast());

        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=cn.wps.moffice_eng"));
        // Registers an app that answers the market link, so the second click has somewhere to go.
        addHandler(market, "store");
        screen.findViewById(R.id.dafu_button_1).performClick();
        assertEquals(market.getData(), nextStarted().getData());

        PackageInfo wps = new PackageInfo();
        wps.packageName = "cn.wps.moffice_eng";
        shadowOf(screen.getPackageManager()).installPackage(wps);
        screen.findViewById(R.id.dafu_button_1).performClick();
        downloadedAndOpened("答复意见书.pdf");
    }

    @Test
    public void evaluationAreaShowsOneOrBothStoredEvaluations() {
        // With only a company evaluation stored, only the company block shows and the evaluate
        // button is hidden; empty content is shown as 用户未填写.
        XinFangIDQueryResultActivity one = resultScreen(query(1, "", "340000201709010005"));
        assertEquals(View.VISIBLE, visibility(one, R.id.query_result_company_linearlayout));
        assertEquals(View.GONE, visibility(one, R.id.query_result_department_linearlayout));
        assertEquals(View.GONE, visibility(one, R.id.query_result_estimate));
        assertEquals("评价内容：用户未填写", text(one, R.id.query_result_company_content));

        // With both evaluations stored, both levels show and an empty department content gets the
        // same placeholder.
        XinFangIDQueryResultActivity two = resultScreen(query(1, "", "340000201706010002"));
        assertEquals("满意程度：满意", text(two, R.id.query_result_company_level));
        assertEquals("满意程度：基本满意", text(two, R.id.query_result_department_level));
        assertEquals("评价内容：用户未填写", text(two, R.id.query_result_department_content));
    }

    @Test
    public void evaluationIsCheckedStoredAndShownByALaterQuery() {
        XinFangIDQueryResultActivity screen = resultScreen(query(1, "", "340000201705120001"));
        // The evaluate button passes the petition number under the extra xfid.
        screen.findViewById(R.id.query_result_estimate).performClick();
        Intent evaluate = nextStarted();
        assertEquals("340000201705120001", evaluate.getStringExtra("xfid"));
        EvaluateActivity activity = Robolectric.buildActivity(EvaluateActivity.class, evaluate).setup().get();
        // Submitting with nothing chosen must stop at the completion toast.
        activity.findViewById(R.id.evaluate_button).performClick();
        assertEquals("请完善评价信息", ShadowToast.getTextOfLatestToast());

        select((Spinner) activity.findViewById(R.id.evaluate_company_spinner), 1);
        select((Spinner) activity.findViewById(R.id.evaluate_department_spinner), 3);
        type(activity, R.id.evaluate_company_input, "处理及时");
        type(activity, R.id.evaluate_department_input, "回复太慢");
        activity.findViewById(R.id.evaluate_button).performClick();
        waitForToast("评价提交成功");
        // After success the progress dialog is closed, the query screen is started again and the
        // evaluation screen finishes.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(QueryEvaluateActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // Querying the same number again must show the stored levels and text and no longer offer
        // the evaluate button.
        XinFangIDQueryResultActivity later = resultScreen(query(1, "", "340000201705120001"));
        assertEquals("满意程度：满意", text(later, R.id.query_result_company_level));
        assertEquals("评价内容：回复太慢", text(later, R.id.query_result_department_content));
        assertEquals(View.GONE, visibility(later, R.id.query_result_estimate));
    }
}
