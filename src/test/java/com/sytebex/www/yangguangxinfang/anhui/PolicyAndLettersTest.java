/*
 * Drives the policy-law list, the suggestion form and the leader mailbox form under Robolectric
 * against the PetitionServer that ServerTestBase starts for each test. Each test builds an
 * activity, feeds it input through the base helpers type, select and pickPicture, and then waits
 * on the main looper with waitFor or waitForToast, because server answers arrive on other threads.
 * Results are checked both on screen and in what the server recorded, read through
 * server.suggestions() and server.letters(). openMailbox and fillMailbox are shared setup: the
 * first waits for the form to show before any field is touched, and the second fills it without
 * touching the purpose spinner.
 */
package com.sytebex.www.yangguangxinfang.anhui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sytebex.www.yangguangxinfang.anhui.bean.PolicyLawBean;
import com.zhy.tree.bean.Node;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class PolicyAndLettersTest extends ServerTestBase {

    @Test
    public void policiesPageByPullAndOpenTheirText() {
        PolicyLawActivity_Database activity = Robolectric.setupActivity(PolicyLawActivity_Database.class);
        // shown is read once, so the size checks below only see changes made to this same list
        // object.
        List<PolicyLawBean> shown = ReflectionHelpers.getField(activity, "mList");
        waitFor(() -> shown.size() == 10);
        PullToRefreshListView pull = (PullToRefreshListView) activity.findViewById(R.id.policy_law_database_listview);
        // The listener is taken from the view's field so the test can call the pull-up and
        // pull-down callbacks directly instead of simulating drag gestures.
        PullToRefreshBase.OnRefreshListener2<ListView> refresh = ReflectionHelpers.getField(pull, "mOnRefreshListener2");

        // One pull-up grows the list from 10 to 13, so the second page carries 3 items and index
        // 12 is the last one.
        refresh.onPullUpToRefresh(pull);
        waitFor(() -> shown.size() == 13);
        assertEquals("法律援助条例", shown.get(12).getTitle());
        // Reset so that the wait below ends only on a toast raised by the next pull-up, not on one
        // left from earlier.
        ShadowToast.reset();
        // A pull-up past the last page must only toast and must leave the list at 13.
        refresh.onPullUpToRefresh(pull);
        waitForToast("暂时没有数据");
        assertEquals(13, shown.size());
        // Pull-down reloads from the first page, so the list falls back to 10 with the first title
        // at index 0 again.
        refresh.onPullDownToRefresh(pull);
        waitFor(() -> shown.size() == 10);
        assertEquals("信访条例", shown.get(0).getTitle());
        // Refilled to 13 so that the click below lands in a list of known content.
        refresh.onPullUpToRefresh(pull);
        waitFor(() -> shown.size() == 13);

        // Clicking position 2 must start the detail screen with the string extra id "2".
        pull.getRefreshableView().performItemClick(null, 2, 2);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("2", detail.getStringExtra("id"));
        // Robolectric records the started intent but does not launch it, so the detail screen is
        // built from it here.
        PolicyLawDetailActivity screen = Robolectric.buildActivity(PolicyLawDetailActivity.class, detail).setup().get();
        WebView web = (WebView) screen.findViewById(R.id.web_view);
        // The page text arrives from the server, so the test waits until loadDataWithBaseURL has
        // been called before reading the html.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("安徽省信访条例"));
        assertTrue(html.contains("value=\"600\""));

        // An id with no record on the server must end in the load-failure toast instead of a page.
        Intent missing = new Intent(RuntimeEnvironment.getApplication(), PolicyLawDetailActivity.class).putExtra("id", "999");
        Robolectric.buildActivity(PolicyLawDetailActivity.class, missing).setup();
        waitForToast("数据加载失败");
    }

    @Test
    public void suggestionNeedsNameAndContentThenReachesTheServer() {
        RenMinJianYiActivity activity = Robolectric.setupActivity(RenMinJianYiActivity.class);
        // Only the content is typed first, so the submit must stop at the red-mark toast; once the
        // name is added the same click reaches the server.
        type(activity, R.id.ren_min_jian_yi_content, "建议增加公交线路");
        activity.findViewById(R.id.ren_min_jian_yi_summit).performClick();
        assertEquals("请完善以上红色标记选项", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.ren_min_jian_yi_name, "王五");
        activity.findViewById(R.id.ren_min_jian_yi_summit).performClick();
        waitForToast("人民建议提交成功");
        assertTrue(activity.isFinishing());
        // The first stored suggestion must carry the name under visitorName and the text under
        // content.
        JsonObject stored = server.suggestions().get(0);
        assertEquals("王五", stored.get("visitorName").getAsString());
        assertEquals("建议增加公交线路", stored.get("content").getAsString());
    }

    private LeaderXinXiangActivity openMailbox() {
        LeaderXinXiangActivity activity = Robolectric.setupActivity(LeaderXinXiangActivity.class);
        View form = activity.findViewById(R.id.leader_xin_xiang_line);
        // The form only becomes visible after the screen's load finishes, so waiting here keeps
        // fields from being filled too early.
        waitFor(() -> form.getVisibility() == View.VISIBLE);
        return activity;
    }

    private static void fillMailbox(LeaderXinXiangActivity activity) {
        type(activity, R.id.leader_xin_xiang_name, "赵六");
        type(activity, R.id.leader_xin_xiang_ID_num, "340111197712124567");
        type(activity, R.id.leader_xin_xiang_telephone, "13800000005");
        type(activity, R.id.leader_xin_xiang_detail_address, "合肥市包河区");
        type(activity, R.id.leader_xin_xiang_title, "物业收费");
        type(activity, R.id.leader_xin_xiang_content, "物业乱收费");
        ((TextView) activity.findViewById(R.id.leader_xin_xiang_category)).setText("物业管理");
        // Position 1 of the public spinner is what later arrives at the server as IsOpen "1".
        select((Spinner) activity.findViewById(R.id.leader_xin_xiang_public), 1);
    }

    @Test
    public void mailboxPicksACategoryChecksAndSubmitsWithPictures() throws Exception {
        LeaderXinXiangActivity activity = openMailbox();
        // The tree starts with 2 rows; clicking row 0 opens it so that row 2 holds the node named
        // 物业管理, and clicking that row writes its name into the field.
        activity.findViewById(R.id.leader_xin_xiang_category).performClick();
        ListView tree = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.upPopWindow_treeList);
        assertEquals(2, tree.getAdapter().getCount());
        tree.performItemClick(null, 0, 0);
        assertEquals("物业管理", ((Node) tree.getAdapter().getItem(2)).getName());
        tree.performItemClick(null, 2, 2);
        assertEquals("物业管理", ((TextView) activity.findViewById(R.id.leader_xin_xiang_category)).getText().toString());

        fillMailbox(activity);
        // A blank title must block submission; restoring it still blocks, because no purpose has
        // been picked yet.
        type(activity, R.id.leader_xin_xiang_title, "");
        activity.findViewById(R.id.leader_xin_xiang_summit).performClick();
        assertEquals("请完善以上红色标记选项", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.leader_xin_xiang_title, "物业收费");
        activity.findViewById(R.id.leader_xin_xiang_summit).performClick();
        assertEquals("请完善以上红色标记选项", ShadowToast.getTextOfLatestToast());

        // Purpose 3 is sent as Aim 揭发控告, and the picture written here is what the picker lists.
        select((Spinner) activity.findViewById(R.id.leader_xin_xiang_purpose), 3);
        picture("c.jpg");
        GridView grid = (GridView) activity.findViewById(R.id.leader_xin_xiang_gridview);
        pickPicture(activity, grid, 0);
        // After one pick the grid shows 2 cells: the picked picture and the add cell.
        assertEquals(2, grid.getAdapter().getCount());
        activity.findViewById(R.id.leader_xin_xiang_summit).performClick();
        waitForToast("提交成功");
        assertTrue(activity.isFinishing());
        JsonObject letter = server.letters().get(0);
        assertEquals("物业管理", letter.get("QuestionType").getAsString());
        assertEquals("揭发控告", letter.get("Aim").getAsString());
        assertEquals("1", letter.get("IsOpen").getAsString());
        assertEquals(1, letter.getAsJsonArray("files").size());
    }

    @Test
    public void eachPurposeIsSentWithItsId() {
        // ids is indexed by purpose - 1, so purpose 1 must send AimId "03" and purpose 5 must send
        // "99".
        String[] ids = {"03", "02", "04", "01", "99"};
        for (int purpose = 1; purpose <= ids.length; purpose++) {
            // Each round opens a fresh mailbox, so server.letters() grows by one per round and
            // entry purpose - 1 is the letter just sent.
            LeaderXinXiangActivity activity = openMailbox();
            fillMailbox(activity);
            select((Spinner) activity.findViewById(R.id.leader_xin_xiang_purpose), purpose);
            activity.findViewById(R.id.leader_xin_xiang_summit).performClick();
            // Finishing is taken as the sign that the submit has completed, so the stored letter
            // is only read after it.
            waitFor(activity::isFinishing);
            assertEquals(ids[purpose - 1], server.letters().get(purpose - 1).get("AimId").getAsString());
        }
    }
}
