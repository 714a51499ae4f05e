/*
 * Robolectric tests drive the loan order screens against a scripted backend. Each test queues
 * canned JSON answers per API path with backend.answer, opens a screen from the main activity or
 * from a hand-built intent, then taps, types, drags and searches. It then checks the shown texts,
 * toasts, started intents and the bodies of the requests the backend recorded. The helpers order
 * and page build the list answers, and openOrders and openDraft give the shared starting points.
 * Answers are queued before the tap or start that sends the request they answer.
 */
package com.dorrivex.mgccar.customer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivex.mgccar.MainActivity;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.customer.activity.ContractLoadCustomerDetailTabActivity;
import com.dorrivex.mgccar.customer.activity.CustomerMoreEntryActivity;
import com.dorrivex.mgccar.customer.activity.EditEntryActivity;
import com.dorrivex.mgccar.customer.activity.EntryLoadCustomerDetailActivity;
import com.dorrivex.mgccar.customer.activity.LoadCustomerActiviy;
import com.dorrivex.mgccar.customer.activity.LoadCustomerSearchActivity;
import com.dorrivex.mgccar.customer.activity.RequestFundsLoadCustomerDetailTabActivity;
import com.dorrivex.mgccar.customer.activity.SelectProductActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Loan jobs: my loan orders page by page, searching them, editing or resubmitting an entry. */
@Config(qualifiers = "h1600dp")
public class LoanOrdersTest extends LoanTestBase {
    /**
     * Builds one order object in which status also sets status_name and the phone's last digits,
     * and financeId ends id_num; for example order("王五", 302, 12, 1) gives phone 139000000012 and
     * id_num 42010119900101302.
     */
    static String order(String name, int financeId, int status, int count) {
        return "{\"user_name\":\"" + name + "\",\"finance_id\":" + financeId + ",\"status\":" + status + ",\"count\":" + count
                + ",\"status_name\":\"状态" + status + "\",\"status_color\":\"#FF7C7B\",\"product_name\":\"好车贷\",\"phone\":\"1390000000" + status
                + "\",\"id_num\":\"42010119900101" + financeId + "\",\"organization_id\":9,\"product_policy_id\":11,\"car_type\":0,\"fast_loan\":0}";
    }

    /**
     * OK is followed by a comma and the closing brace is added here, so OK must end inside an open
     * object; with no orders the list is empty.
     */
    static String page(String... orders) {
        return OK + ",\"list\":[" + String.join(",", orders) + "]}";
    }

    /** The loan order list, opened from the products tab. */
    LoadCustomerActiviy openOrders() throws Exception {
        // The order list is reached from the main screen's toolbar confirm, and start launches the
        // intent that tap produced.
        MainActivity main = startMain();
        click(main.findViewById(R.id.tv_toolbar_confirm));
        return start(LoadCustomerActiviy.class, nextStarted());
    }

    static View row(Activity activity, int position) {
        return row(activity, R.id.ryl_load_list, position);
    }

    /**
     * getChildAt returns laid-out children, not adapter positions, so only rows on screen can be
     * reached; the class's tall h1600dp qualifier keeps the few rows used here laid out.
     */
    static View row(Activity activity, int list, int position) {
        return ((RecyclerView) activity.findViewById(list)).getChildAt(position);
    }

    /** Drags the list up past its end, as a user does to load the next page. */
    static void dragUp(View view) throws InterruptedException {
        // All three events share down time t, and the finger moves from y 400 to y 50 within 100
        // ms, a 350 px swipe upward.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 50, 0));
        // Lets the load-more request and the list update finish before the caller checks.
        settle();
    }

    @Test
    public void loanOrdersPageByPageOpenByStatusAndCallTheCustomer() throws Exception {
        backend.answer("api/v1.0/order/list", page(order("张三", 301, 5, 2), order("王五", 302, 12, 1)));
        LoadCustomerActiviy orders = openOrders();
        assertTrue(texts(orders).containsAll(List.of("贷款", "张三", "状态5", "王五", "状态12", "好车贷")));
        // The second page is queued after the first screen has loaded, so the drag gets this
        // answer.
        backend.answer("api/v1.0/order/list", page(order("赵六", 303, 1, 1)));
        dragUp(orders.findViewById(R.id.sr_refresh));
        // Loading more sends current_page=2, read from the most recent recorded request.
        assertEquals("current_page=2", backend.requests.get(backend.requests.size() - 1).getBody().readUtf8());
        assertTrue(texts(orders).containsAll(List.of("张三", "王五", "赵六", "状态1")));

        // Each pair is a row index and the status extra expected: row 1 is 王五 with status 12 and
        // row 2 is 赵六 with status 1, matched to the screens at the same index.
        int[][] routes = {{1, 12}, {2, 1}};
        Class<?>[] screens = {RequestFundsLoadCustomerDetailTabActivity.class, EditEntryActivity.class};
        for (int i = 0; i < routes.length; i++) {
            click(row(orders, routes[i][0]).findViewById(R.id.card_click));
            Intent next = nextStarted();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(routes[i][1], next.getIntExtra("status", 0));
        }

        // Row 0 is 张三 with count 2, whose intent is started as the entry list; its answer is
        // queued before start because that list is requested while the screen starts.
        click(row(orders, 0).findViewById(R.id.card_click));
        Intent more = nextStarted();
        backend.answer("api/v1.0/order/detail/list", OK + ",\"list\":[" + order("张三", 301, 5, 1) + "," + order("张三", 299, 9, 1) + "]}");
        Activity moreEntry = start(CustomerMoreEntryActivity.class, more);
        // The entry list is looked up by the tapped order's id_num, here ending in finance id 301.
        assertEquals("id_num=42010119900101301", backend.request("api/v1.0/order/detail/list").getBody().readUtf8());
        assertTrue(texts(moreEntry).containsAll(List.of("张三", "状态5", "状态9")));
        // The status 5 entry opens the entry detail, while the status 9 entry below opens the
        // contract detail with its own finance id 299.
        click(row(moreEntry, 0).findViewById(R.id.card_click));
        assertEquals(EntryLoadCustomerDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(row(moreEntry, 1).findViewById(R.id.card_click));
        Intent contract = nextStarted();
        assertEquals(ContractLoadCustomerDetailTabActivity.class.getName(), contract.getComponent().getClassName());
        assertEquals(299, contract.getIntExtra("finance_id", 0));

        // The permission is granted first; the next test leaves it ungranted to reach the refusal
        // toast.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(row(orders, 1).findViewById(R.id.iv_call));
        // Row 1 is 王五, whose phone 139000000012 comes from status 12 in order.
        assertTrue(texts(ShadowDialog.getLatestDialog()).contains("139000000012"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_custom_confirm));
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:139000000012", call.getDataString());
    }

    @Test
    public void loanOrdersShowTheServersErrorAndAskForTheCallPermission() throws Exception {
        // An answer with error_code and error_msg makes the screen toast error_msg, and the list
        // view is then not found.
        backend.answer("api/v1.0/order/list", "{\"error_code\":5001,\"error_msg\":\"订单服务繁忙\"}");
        LoadCustomerActiviy orders = openOrders();
        assertEquals("订单服务繁忙", ShadowToast.getTextOfLatestToast());
        assertNull(orders.findViewById(R.id.ryl_load_list));
        backend.answer("api/v1.0/order/list", page(order("王五", 302, 12, 1)));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) orders.findViewById(R.id.sr_refresh)).autoRefresh();
        settle();
        assertTrue(texts(orders).contains("王五"));
        click(row(orders, 0).findViewById(R.id.iv_call));
        // CALL_PHONE was never granted in this test, so tapping the call icon gives only the
        // settings toast.
        assertEquals("请在应用设置中开启拨打电话权限！", ShadowToast.getTextOfLatestToast());
    }

    /** Types the words into the search box and presses the keyboard's search key. */
    static void search(Activity activity, String words) throws InterruptedException {
        EditText box = activity.findViewById(R.id.et_search_content);
        box.setText(words);
        // Sends the search action as the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    @Test
    public void searchFindsLoanOrdersAndOpensThem() throws Exception {
        backend.answer("api/v1.0/order/list", page(order("张三", 301, 5, 1), order("王五", 302, 12, 1)));
        LoadCustomerActiviy orders = openOrders();
        click(orders.findViewById(R.id.iv_toolbar_confirm));
        Activity searching = start(LoadCustomerSearchActivity.class, nextStarted());
        // Clearing drops the list request made on opening, so backend.request below finds the
        // search request.
        backend.requests.clear();
        backend.answer("api/v1.0/order/list", page(order("张三", 301, 5, 1)));
        search(searching, "张三");
        // The body is URL-encoded, so it is decoded before comparing the Chinese search words.
        assertEquals("current_page=1&condition=张三", URLDecoder.decode(backend.request("api/v1.0/order/list").getBody().readUtf8(), "UTF-8"));
        assertTrue(texts(searching).containsAll(List.of("张三", "状态5")));
        assertFalse(texts(searching).contains("王五"));
        click(row(searching, R.id.recycler_view, 0).findViewById(R.id.card_click));
        assertEquals(EntryLoadCustomerDetailActivity.class.getName(), nextStarted().getComponent().getClassName());

        // An empty page makes the search screen show its no-data text.
        backend.answer("api/v1.0/order/list", page());
        search(searching, "李雷");
        assertTrue(texts(searching).contains("暂无数据"));
        backend.answer("api/v1.0/order/list", "{\"error_code\":5001,\"error_msg\":\"订单服务繁忙\"}");
        search(searching, "韩梅梅");
        assertEquals("订单服务繁忙", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A draft with status 1, price 12 and loan 10; the test at 191 expects these to show as 12.0,
     * 10.0, 4.0%, 已婚 and 乘用车, and loan 10 under price 12 passes the amount check.
     */
    static final String ENTRY = OK + ",\"order\":{\"finance_id\":303,\"status\":1,\"user_name\":\"赵六\",\"phone\":\"13900000006\",\"id_type\":1,"
            + "\"id_name\":\"身份证\",\"id_num\":\"420101199001016666\",\"marry\":1,\"address\":\"武汉市武昌区\",\"car_use\":1,\"brand_id\":3,"
            + "\"brand_name\":\"大众\",\"series_id\":4,\"series_name\":\"朗逸\",\"model_id\":6,\"model_name\":\"1.5L 舒适版\",\"car_price\":12,"
            + "\"loan_amount\":10,\"pay_periods\":24,\"rate\":4,\"product_id\":5,\"product_name\":\"好车贷\",\"product_policy_id\":11,"
            + "\"organization_id\":9,\"organization_name\":\"工商银行\",\"loan_type\":1,\"is_input\":1,\"is_group\":0}}";
    /**
     * One required material (is_must 1), which the editor shows as 【*身份证】.
     */
    static final String ENTRY_MATERIALS = OK + ",\"list\":[{\"id\":1,\"is_must\":1,\"name\":\"身份证\"}],\"file_list\":[{\"id\":9,"
            + "\"file_id\":\"f9\",\"file_type\":1,\"file_name\":\"a.jpg\",\"upload_type\":1,\"material_type\":1,\"url\":\"http://img.carloan.example/a.jpg\"}]}";

    /** A second product, whose range takes loans of 10 to 100 (10 000 yuan). */
    static final String TWO_PRODUCTS = PRODUCTS.replace("]}", "," + POLICY.replace("\"product_policy_id\":11", "\"product_policy_id\":21")
            .replace("\"product_id\":5", "\"product_id\":6").replace("好车贷", "快车贷").replace("\"organization_id\":9", "\"organization_id\":10")
            .replace("工商银行", "建设银行").replace("\"financeamount_start\":1", "\"financeamount_start\":15").replace("\"financeamount_end\":50", "\"financeamount_end\":100")
            .replace("\"term\":\"12,24\"", "\"term\":\"36\"").replace("3.5,4", "5.5") + "]}");

    EditEntryActivity openDraft() throws Exception {
        backend.answer("api/v1.0/order/detail", ENTRY);
        backend.answer("api/v1.0/order/material", ENTRY_MATERIALS);
        // A single order with status 1, so row 0 opens the entry editor as in the routes at 87.
        backend.answer("api/v1.0/order/list", page(order("赵六", 303, 1, 1)));
        LoadCustomerActiviy orders = openOrders();
        click(row(orders, 0).findViewById(R.id.card_click));
        return start(EditEntryActivity.class, nextStarted());
    }

    @Test
    public void draftEntryIsEditedWithAnotherProductAndCommitted() throws Exception {
        // Assigned before openDraft so the product choice offers 快车贷 as well.
        products = TWO_PRODUCTS;
        EditEntryActivity edit = openDraft();
        // The draft's details are requested with its finance id, status and material_type=1.
        assertEquals("finance_id=303&status=1&material_type=1", backend.request("api/v1.0/order/detail").getBody().readUtf8());
        assertTrue(texts(edit).containsAll(List.of("赵六", "13900000006", "420101199001016666", "已婚", "武汉市武昌区", "乘用车",
                "大众 朗逸 1.5L 舒适版", "12.0", "10.0", "好车贷", "24", "4.0%", "已录单", "【*身份证】")));
        type(edit, R.id.edit_price, "25");
        type(edit, R.id.edit_loan, "20");
        click(edit.findViewById(R.id.btn_select_product));
        Intent productIntent = nextStarted();
        // The product picker receives the typed loan 20.0 under the extra aha; 20 lies within the
        // 15 to 100 range TWO_PRODUCTS gives 快车贷.
        assertEquals(20.0, productIntent.getDoubleExtra("aha", 0), 0);
        Activity products = start(SelectProductActivity.class, productIntent);
        RecyclerView productList = products.findViewById(R.id.ryl_loadList);
        // Taps the row whose text reads 建设银行-快车贷 among the laid-out product rows.
        for (int i = 0; i < productList.getChildCount(); i++) {
            View product = productList.getChildAt(i);
            if (texts(product).contains("建设银行-快车贷")) click(product.findViewById(R.id.rl_click_item));
        }
        // Robolectric does not return activity results by itself, so the picker's result code and
        // intent are handed back to the editor here.
        shadowOf(edit).receiveResult(productIntent, shadowOf(products).getResultCode(), shadowOf(products).getResultIntent());
        // The terms and rates offered now come from 快车贷, whose term is 36 and rate 5.5.
        click(edit.findViewById(R.id.btn_select_periods));
        pick("36");
        click(edit.findViewById(R.id.btn_select_rate));
        pick("5.5%");
        // Submitting sends order/update, then order/commit, then returns to the order list.
        click(edit.findViewById(R.id.tv_add_materInfo));

        String body = URLDecoder.decode(backend.request("api/v1.0/order/update").getBody().readUtf8(), "UTF-8");
        // Fields are checked in their sent order, with the typed price and loan sent as 25.0 and
        // 20.0.
        assertTrue(body, body.startsWith("finance_id=303&user_name=赵六&phone=13900000006&id_type=1&id_num=420101199001016666&brand_id=3"));
        assertTrue(body, body.contains("&car_price=25.0&loan_amount=20.0&pay_periods=36&rate=5.5&product_id=6&product_name=快车贷&"));
        assertTrue(body, body.contains("&product_policy_id=21&organization_id=10&organization_name=建设银行&status=1&is_input=1&"));
        // The commit carries only the finance id and status and follows a successful update.
        assertEquals("finance_id=303&status=1", backend.request("api/v1.0/order/commit").getBody().readUtf8());
        assertEquals(LoadCustomerActiviy.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void editedEntryIsCheckedAndTheServersRefusalShown() throws Exception {
        // The update is answered with a refusal, so the entry reaches the server only after the
        // local checks pass.
        backend.answer("api/v1.0/order/update", "{\"error_code\":4002,\"error_msg\":\"订单已被锁定\"}");
        EditEntryActivity edit = openDraft();
        // An empty name is rejected by the editor before any request.
        type(edit, R.id.edit_name, "");
        click(edit.findViewById(R.id.tv_add_materInfo));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.edit_name, "赵六");
        // A price of 8 is below the loan of 10, so the editor refuses and sends no update.
        type(edit, R.id.edit_price, "8");
        click(edit.findViewById(R.id.tv_add_materInfo));
        assertEquals("申请贷款额不能大于开票价", ShadowToast.getTextOfLatestToast());
        assertNull(backend.request("api/v1.0/order/update"));
        // Price 12 covers loan 10, so the update is sent, the server's refusal is toasted, loading
        // is hidden and no commit follows.
        type(edit, R.id.edit_price, "12");
        click(edit.findViewById(R.id.tv_add_materInfo));
        assertEquals("订单已被锁定", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, edit.findViewById(R.id.lv_loading).getVisibility());
        assertNull(backend.request("api/v1.0/order/commit"));
    }

    @Test
    public void idNumberOfANewIdTypeStaysWhenTheLoanIsEdited() throws Exception {
        EditEntryActivity edit = openDraft();
        // After the ID type changes to passport and a number is typed, editing the loan amount
        // must leave that number in the field.
        click(edit.findViewById(R.id.btn_id_type));
        pick("护照");
        type(edit, R.id.edit_id_code, "E1234567");
        type(edit, R.id.edit_loan, "9");
        assertEquals("E1234567", ((EditText) edit.findViewById(R.id.edit_id_code)).getText().toString());
    }

    @Test
    public void refusedEntryIsResubmittedFromItsDetails() throws Exception {
        // The same entry with status 6, opened straight from an intent whose extras stand in for a
        // tapped order.
        backend.answer("api/v1.0/order/detail", ENTRY.replace("\"status\":1", "\"status\":6"));
        backend.answer("api/v1.0/order/material", ENTRY_MATERIALS);
        startMain();
        Intent order = new Intent().putExtra("status", 6).putExtra("finance_id", 303).putExtra("organization_id", 9)
                .putExtra("product_policy_id", 11).putExtra("userName", "赵六").putExtra("key_loan_type", 1);
        Activity detail = start(EntryLoadCustomerDetailActivity.class, order);
        // The complaint button on the detail opens the editor for resubmitting.
        click(detail.findViewById(R.id.tv_complain));
        EditEntryActivity edit = start(EditEntryActivity.class, nextStarted());
        assertTrue(texts(edit).containsAll(List.of("赵六", "420101199001016666", "好车贷", "4.0%")));
        click(edit.findViewById(R.id.tv_add_materInfo));

        // Status 6 is sent to order/edit with update_status=0 rather than to order/update, and no
        // commit follows.
        String body = URLDecoder.decode(backend.request("api/v1.0/order/edit").getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.startsWith("finance_id=303&user_name=赵六&phone=13900000006&id_type=1&id_num=420101199001016666"));
        assertTrue(body, body.contains("&product_id=5&product_name=好车贷&"));
        assertTrue(body, body.contains("&status=6&update_status=0&is_input=1&"));
        assertNull(backend.request("api/v1.0/order/commit"));
        assertEquals(LoadCustomerActiviy.class.getName(), nextStarted().getComponent().getClassName());
    }
}
