/*
 * Exercises the archiving and mortgage-progress screens with Robolectric against a stubbed
 * backend. Every test starts logged in with all permissions and with answers for the archive file
 * list and the customer list. loan() opens the detail screen of a status-13 loan the way the order
 * list does, and both flows start from it. Screens are chained by taking each started intent,
 * starting the next activity from it and passing its result back with receiveResult, because
 * Robolectric only records started intents. The assertions check the exact bodies the server gets
 * and the toasts shown for refused input and for server errors.
 */
package com.dorrivex.mgccar.customer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivex.mgccar.AppTest;
import com.dorrivex.mgccar.Fixtures;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.customer.activity.ApplyForArchivingActivity;
import com.dorrivex.mgccar.customer.activity.ApplyForArchivingDetailsActivity;
import com.dorrivex.mgccar.customer.activity.ArchivingAddClientSearchActivity;
import com.dorrivex.mgccar.customer.activity.MortgageProgressActivity;
import com.dorrivex.mgccar.customer.activity.MortgageProgressAddActivity;
import com.dorrivex.mgccar.customer.activity.RequestFundsLoadCustomerDetailTabActivity;
import com.dorrivex.mgccar.customer.activity.ScanCourierNumberActivity;
import com.dorrivex.mgccar.customer.utils.OrderUtils;
import com.dorrivex.financer.customermanager.activity.ArchivingAddClientActivity;
import com.dorrivex.mgccar.model.LoadCustomerResponse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.ArrayList;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Archiving and mortgage jobs. */
public class ArchivingJobsTest extends AppTest {
    /**
     * Two materials, one in material_compact and one in material_credit, with data types 1 and 2.
     * pickMaterials ticks position 0 of each list, so every courier's data_file in the commit
     * holds material_data_id 1 and 2.
     */
    static final String FILES = "{\"error_code\":0,\"material_compact\":[{\"id\":1,\"name\":\"借款合同\",\"is_must\":1,\"material_data_type\":1}],"
            + "\"material_credit\":[{\"id\":2,\"name\":\"征信授权书\",\"material_data_type\":2}],\"data\":[],\"material_list\":[]}";
    /**
     * One customer, finance_id 78. This customer becomes the second courier's customer and the
     * second mortgage-progress entry.
     */
    static final String CUSTOMERS = "{\"error_code\":0,\"data\":[{\"finance_id\":78,\"user_name\":\"李四\",\"organization_id\":5,"
            + "\"product_name\":\"二手车贷\",\"order_no\":9002}]}";

    /**
     * Tests that need an error register their own answer for the same path, and that later answer
     * is the one returned, as archiveShowsServerErrors relies on.
     */
    @Before
    public void storedLogin() throws Exception {
        login(Fixtures.login(Fixtures.ALL_PERMISSIONS, 1));
        backend.answer("api/v1.0/pigeonhole/file/list", FILES).answer("api/v1.0/pigeonhole/customer/list", CUSTOMERS);
    }

    /** The item view (or its child with the given id) at the adapter position of the list, scrolled into sight. */
    static View item(Activity activity, int listId, int position, int childId) throws InterruptedException {
        RecyclerView list = activity.findViewById(listId);
        // Scrolling and settling first lets the list lay out the row.
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out, and
        // the next lines would then throw. A childId of 0 asks for the row's own view.
        list.scrollToPosition(position);
        settle();
        View itemView = list.findViewHolderForAdapterPosition(position).itemView;
        return childId == 0 ? itemView : itemView.findViewById(childId);
    }

    /** The latest toast's text, also for toasts shown with a view of their own (utilcode's ToastUtils). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // A toast with a view of its own has no text ShadowToast can return, so its text is read
        // from the view tree. When there is no toast or no custom view, ShadowToast's text is
        // used.
        if (toast == null || toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        return text(toast.getView());
    }

    /**
     * Depth-first search over the view tree. A TextView with text returns at once; otherwise
     * children are tried in order and the first non-null result wins. An empty TextView is
     * skipped, so a blank label ahead of the message does not hide it, and a tree with no text
     * gives null.
     */
    static String text(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) return ((TextView) view).getText().toString();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = text(((ViewGroup) view).getChildAt(i));
            if (text != null) return text;
        }
        return null;
    }

    /** The loan's detail screen (status 13) as the order list opens it. */
    RequestFundsLoadCustomerDetailTabActivity loan() throws InterruptedException {
        // The ids set here are the ones later sent to the server. finance_id 77, organization_id 5
        // and order_no 9001 reappear in the file-list body, the archive commit and the progress
        // commit.
        LoadCustomerResponse.ListBean order = new LoadCustomerResponse.ListBean();
        order.status = 13;
        order.finance_id = 77;
        order.organization_id = 5;
        order.order_no = 9001;
        order.user_name = "张三";
        order.product_name = "新车贷";
        // customerListItemClick needs an activity to start from, so a bare Activity is set up. The
        // intent it starts opens the loan's detail screen.
        OrderUtils.customerListItemClick(Robolectric.setupActivity(Activity.class), order);
        return start(RequestFundsLoadCustomerDetailTabActivity.class, nextStarted());
    }

    /** Ticks every material of the details screen and confirms. */
    void pickMaterials(ApplyForArchivingDetailsActivity details) throws InterruptedException {
        // Ticks position 0 of both lists, the one material FILES gives each list, then confirms.
        // The screen the confirm starts is picked up by the caller with nextStarted.
        click(item(details, R.id.rv_compact, 0, R.id.ll_item));
        click(item(details, R.id.rv_credit, 0, R.id.ll_item));
        click(details.findViewById(R.id.tv_confirm));
    }

    /** Opens the loan's "申请归档" screen. */
    ApplyForArchivingDetailsActivity archiveDetails() throws InterruptedException {
        click(loan().findViewById(R.id.tv_archive));
        return start(ApplyForArchivingDetailsActivity.class, nextStarted());
    }

    @Test
    public void applyToArchive() throws Exception {
        ApplyForArchivingDetailsActivity details = archiveDetails();
        // The file-list request carries the loan's three ids, in this order, as a form body.
        assertEquals("finance_id=77&organization_id=5&order_no=9001", backend.request("api/v1.0/pigeonhole/file/list").getBody().readUtf8());
        assertTrue(texts(details).containsAll(asList("合同资料", "借款合同", "征信资料", "征信授权书")));
        pickMaterials(details);
        // Built through a controller rather than start, so that newIntent can later be delivered
        // to this same instance.
        ActivityController<ApplyForArchivingActivity> controller = Robolectric.buildActivity(ApplyForArchivingActivity.class, nextStarted()).setup();
        settle();
        ApplyForArchivingActivity archiving = controller.get();
        // The first courier row starts filled with the loan's own customer.
        assertTrue(texts(archiving).containsAll(asList("快递1", "张三", "新车贷")));
        ((EditText) item(archiving, R.id.recycler_view, 0, R.id.et_courier_number)).setText("SF1001");

        // a second courier: its number scanned, its customer picked from the list
        click(item(archiving, R.id.recycler_view, 1, R.id.tv_add_courier));
        // The camera permission is granted before the scan tap; without it the screen shows a
        // toast instead, as archiveRefusesMissingMaterialsNumbersAndCustomers checks.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        click(item(archiving, R.id.recycler_view, 1, R.id.iv_scan));
        Intent toScan = nextStarted();
        ScanCourierNumberActivity scan = start(ScanCourierNumberActivity.class, toScan);
        // The scan callback is called directly with the number. Its result, passed back to the
        // archiving screen, later shows SF1002 in row 1.
        scan.onScanQRCodeSuccess("SF1002");
        shadowOf(archiving).receiveResult(toScan, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        click(item(archiving, R.id.recycler_view, 1, R.id.tv_add_user));
        ArchivingAddClientActivity customers = start(ArchivingAddClientActivity.class, nextStarted());
        assertTrue(texts(customers).containsAll(asList("选择客户", "李四", "二手车贷")));
        click(item(customers, R.id.recycler_view, 0, R.id.ll_item));
        // The picked customer goes through the details screen too, so its materials are ticked
        // before the customer reaches the courier.
        pickMaterials(start(ApplyForArchivingDetailsActivity.class, nextStarted()));
        // the open screen takes the picked customer: singleTop with the start's CLEAR_TOP reaches its onNewIntent
        Intent back = nextStarted();
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, app.getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // newIntent delivers the intent to the running instance, as the system does for a
        // singleTop activity reached with CLEAR_TOP.
        controller.newIntent(back);
        settle();
        assertTrue(texts(archiving).containsAll(asList("快递2", "SF1002", "李四", "二手车贷")));

        // The confirm button sits in the row after the last courier, so it is at position 2 once
        // there are two couriers; with one courier it is at position 1.
        click(item(archiving, R.id.recycler_view, 2, R.id.tv_confirm));
        String file = "\"data_file\":[{\"material_data_id\":1,\"material_data_type\":1},{\"material_data_id\":2,\"material_data_type\":2}]";
        // The commit body is a single data field holding URL-encoded JSON. Couriers come in order,
        // each with an empty remark and its customer's finance_id, order_no and the two materials.
        assertEquals("data=[{\"deliver_no\":\"SF1001\",\"remark\":\"\",\"data_finance\":[{\"finance_id\":77,\"order_no\":9001," + file + "}]},"
                        + "{\"deliver_no\":\"SF1002\",\"remark\":\"\",\"data_finance\":[{\"finance_id\":78,\"order_no\":9002," + file + "}]}]",
                URLDecoder.decode(backend.request("api/v1.0/pigeonhole/commit").getBody().readUtf8(), "UTF-8"));
        assertEquals("提交成功", toast());
        assertTrue(archiving.isFinishing());
    }

    @Test
    public void searchCustomerToArchive() throws Exception {
        // The extras match what the archive screen passes: parent position 0 and an empty list of
        // already selected finance ids.
        Intent intent = new Intent().putExtra("key_parent_position", 0).putIntegerArrayListExtra("key_selected_finance_id", new ArrayList<>());
        ArchivingAddClientActivity customers = start(ArchivingAddClientActivity.class, intent);
        click(customers.findViewById(R.id.iv_toolbar_confirm));
        ArchivingAddClientSearchActivity search = start(ArchivingAddClientSearchActivity.class, nextStarted());
        EditText input = search.findViewById(R.id.et_search_content);
        input.setText("李四");
        // Clearing the requests makes the next customer-list request the search's, not the one
        // sent when the screen opened.
        backend.requests.clear();
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        settle();
        // The typed name is sent as user_name, URL-encoded as UTF-8.
        assertEquals("user_name=%E6%9D%8E%E5%9B%9B", backend.request("api/v1.0/pigeonhole/customer/list").getBody().readUtf8());
        assertTrue(texts(search).contains("李四"));
        click(item(search, R.id.recycler_view, 0, R.id.ll_item));
        Intent toDetails = nextStarted();
        assertEquals(ApplyForArchivingDetailsActivity.class.getName(), toDetails.getComponent().getClassName());
        // The parent position given to the customer list is passed through to the details screen.
        assertEquals(0, toDetails.getIntExtra("key_parent_position", -1));
    }

    @Test
    public void archiveRefusesMissingMaterialsNumbersAndCustomers() throws Exception {
        // The refusals come one at a time, each with its own toast: no material ticked, a scan
        // without camera permission, courier 1 with no number, and courier 2 with no customer. No
        // commit is sent at any step.
        ApplyForArchivingDetailsActivity details = archiveDetails();
        click(details.findViewById(R.id.tv_confirm));
        assertEquals("请选择归档材料", toast());
        pickMaterials(details);
        ApplyForArchivingActivity archiving = start(ApplyForArchivingActivity.class, nextStarted());
        click(item(archiving, R.id.recycler_view, 0, R.id.iv_scan));
        assertEquals("请打开相机权限！", toast());
        click(item(archiving, R.id.recycler_view, 1, R.id.tv_confirm));
        assertEquals("请填写快递1的快递单号", toast());
        ((EditText) item(archiving, R.id.recycler_view, 0, R.id.et_courier_number)).setText("SF1001");
        click(item(archiving, R.id.recycler_view, 1, R.id.tv_add_courier));
        ((EditText) item(archiving, R.id.recycler_view, 1, R.id.et_courier_number)).setText("SF1002");
        click(item(archiving, R.id.recycler_view, 2, R.id.tv_confirm));
        assertEquals("请添加快递2的归档客户", toast());
        assertNull(backend.request("api/v1.0/pigeonhole/commit"));
    }

    @Test
    public void archiveShowsServerErrors() throws Exception {
        // The commit error is registered before the flow starts, so the first commit gets it.
        backend.answer("api/v1.0/pigeonhole/commit", "{\"error_code\":600,\"error_msg\":\"快递单号重复\"}");
        ApplyForArchivingDetailsActivity details = archiveDetails();
        pickMaterials(details);
        ApplyForArchivingActivity archiving = start(ApplyForArchivingActivity.class, nextStarted());
        ((EditText) item(archiving, R.id.recycler_view, 0, R.id.et_courier_number)).setText("SF1001");
        click(item(archiving, R.id.recycler_view, 1, R.id.tv_confirm));
        assertEquals("快递单号重复", toast());
        // On a commit error the screen shows error_msg and stays open.
        assertTrue(!archiving.isFinishing());

        backend.answer("api/v1.0/pigeonhole/file/list", "{\"error_code\":601,\"error_msg\":\"订单未放款\"}");
        // Starting the details again from the same intent fetches the file list anew. The error
        // answer shows its error_msg as a toast and leaves the empty view.
        ApplyForArchivingDetailsActivity failed = start(ApplyForArchivingDetailsActivity.class, details.getIntent());
        assertEquals("订单未放款", toast());
        assertTrue(texts(failed).contains("暂无数据"));
    }

    /** The progress list the server got. */
    JSONArray sent() throws Exception {
        // The body is "data=" followed by URL-encoded JSON. The prefix is cut off before decoding,
        // and the JSON is parsed into an array, so comparisons ignore key order.
        String body = backend.request("api/v1.0/pigeonhole/schedule/commit").getBody().readUtf8();
        return JSON.parseArray(URLDecoder.decode(body.substring("data=".length()), "UTF-8"));
    }

    @Test
    public void mortgageProgress() throws Exception {
        click(loan().findViewById(R.id.tv_mortgage_progress));
        MortgageProgressActivity progress = start(MortgageProgressActivity.class, nextStarted());
        assertTrue(texts(progress).containsAll(asList("未抵押，未上牌", "未抵押，已上牌", "已抵押", "提前还款/结清")));
        // The third reason row is picked; it is sent as reason_id 3 for every customer.
        click(item(progress, R.id.recycler, 2, 0));
        Intent toAdd = nextStarted();
        MortgageProgressAddActivity add = start(MortgageProgressAddActivity.class, toAdd);
        assertTrue(texts(add).containsAll(asList("已抵押", "张三", "新车贷")));
        click(add.findViewById(R.id.tv_add));
        Intent toPick = nextStarted();
        ArchivingAddClientActivity customers = start(ArchivingAddClientActivity.class, toPick);
        click(item(customers, R.id.recycler_view, 0, R.id.ll_item));
        click(customers.findViewById(R.id.tv_confirm));
        shadowOf(add).receiveResult(toPick, shadowOf(customers).getResultCode(), shadowOf(customers).getResultIntent());
        settle();
        // In the dialog, choice position 1 sets the added customer's pickup to the "未提车" state,
        // sent as pickup_car 0. The loan's own entry keeps pickup_car 1 and an empty remark.
        click(item(add, R.id.recycler, 1, R.id.rl_pickup_car));
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.recycler);
        click(choices.findViewHolderForAdapterPosition(1).itemView);
        ((EditText) item(add, R.id.recycler, 1, R.id.et_remark)).setText("车在店里");
        assertTrue(texts(add).containsAll(asList("李四", "二手车贷", "未提车")));
        click(add.findViewById(R.id.tv_toolbar_confirm));
        shadowOf(progress).receiveResult(toAdd, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        settle();
        // The count covers the loan itself plus the one added customer.
        assertTrue(texts(progress).contains("2个客户"));
        click(progress.findViewById(R.id.tv_toolbar_confirm));
        JSONArray sent = sent();
        assertEquals(JSON.parseObject("{\"finance_id\":77,\"order_no\":9001,\"reason_id\":3,\"pickup_car\":1,\"remark\":\"\"}"), sent.get(0));
        assertEquals(JSON.parseObject("{\"finance_id\":78,\"order_no\":9002,\"reason_id\":3,\"pickup_car\":0,\"remark\":\"车在店里\"}"), sent.get(1));
        assertEquals("提交成功", toast());
        assertTrue(progress.isFinishing());
    }

    @Test
    public void mortgageProgressRefusesNoCustomerAndShowsServerError() throws Exception {
        backend.answer("api/v1.0/pigeonhole/schedule/commit", "{\"error_code\":602,\"error_msg\":\"客户已结清\"}");
        // Started directly with the loan's finance_id, name and order_no extras, rather than
        // through the loan screen.
        MortgageProgressActivity progress = start(MortgageProgressActivity.class,
                new Intent().putExtra("finance_id", 77).putExtra("key_name", "张三").putExtra("key_order_no", 9001L));
        // Confirming before any reason has been added is refused, with no request.
        click(progress.findViewById(R.id.tv_toolbar_confirm));
        assertEquals("请选择要归档的客户", toast());
        assertNull(backend.request("api/v1.0/pigeonhole/schedule/commit"));

        // Row 3 is sent as reason_id 4.
        click(item(progress, R.id.recycler, 3, 0));
        Intent toAdd = nextStarted();
        MortgageProgressAddActivity add = start(MortgageProgressAddActivity.class, toAdd);
        click(add.findViewById(R.id.tv_toolbar_confirm));
        shadowOf(progress).receiveResult(toAdd, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        click(progress.findViewById(R.id.tv_toolbar_confirm));
        // Confirming the add screen without changes still returns the loan. Its entry then carries
        // only finance_id, order_no and reason_id, with no pickup_car or remark keys.
        assertEquals(JSON.parseArray("[{\"finance_id\":77,\"order_no\":9001,\"reason_id\":4}]"), sent());
        assertEquals("客户已结清", toast());
        assertTrue(!progress.isFinishing());
    }
}
