/*
 * Robolectric tests for the declarations tab on the main screen and for the declaration search
 * screen. Each test logs in, answers api/finance/list with pages built by item and page, then
 * drives the screens by swipes, taps and typing. It checks what the screens show, which request
 * bodies were sent and which intents they start. The cases cover paging, the call-the-customer
 * dialog, routing by status, server error messages, empty results and a dropped connection.
 * DeclarationTrackTest reuses item and page.
 */
package com.dorrivex.mgccar.customer;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivex.mgccar.Fixtures;
import com.dorrivex.mgccar.MainActivity;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.customer.activity.CustomerDetailActivity;
import com.dorrivex.mgccar.customer.activity.EditDeclarationActivity;
import com.dorrivex.mgccar.customer.activity.SearchReportActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The declarations tab and the declaration search. */
public class DeclarationListTest extends JobTest {

    /**
     * Builds one list entry as JSON in which only the id, name, phone and status text vary. The
     * numeric status stays 2 and the car, amounts, colour and product stay fixed, whatever status
     * text is passed.
     */
    static String item(int financeId, String name, String phone, String status) {
        return "{\"finance_id\":" + financeId + ",\"user_name\":\"" + name + "\",\"phone\":\"" + phone + "\",\"brand_name\":\"大众\","
                + "\"series_name\":\"朗逸\",\"car_price\":15.5,\"loan_amount\":10,\"status\":2,\"status_name\":\"" + status + "\","
                + "\"status_color\":\"#FF7C7B\",\"product_name\":\"直租\"}";
    }

    /**
     * Wraps the entries in a successful reply that always says page 1 of 2, so there is still a
     * second page to ask for. With no arguments, data is an empty array.
     */
    static String page(String... items) {
        return "{\"error_code\":0,\"error_msg\":\"success\",\"current_page\":1,\"total_page\":2,\"data\":[" + String.join(",", items) + "]}";
    }

    @Test
    public void listsPageByPageAndCallsTheCustomer() throws Exception {
        login(Fixtures.login("1003", 0));
        // The first page holds a single declaration, so row 0 of the list is this customer when
        // the phone icon is tapped later.
        backend.answer("api/finance/list", page(item(11, "张三", "13900000001", "审核中")));
        MainActivity main = start(MainActivity.class);
        assertTrue(texts(main).contains("张三"));
        // Index 0 is the request the tab sends on opening. It must ask for page 1.
        assertTrue(bodies("api/finance/list").get(0).contains("current_page=1"));

        // Answered before the swipes, so the page-2 request gets this reply and its entry is
        // appended after the first one.
        backend.answer("api/finance/list", page(item(12, "李四", "13900000002", "已放款")));
        swipeUp(main.findViewById(R.id.srRefresh)); // to the list's end
        swipeUp(main.findViewById(R.id.srRefresh)); // and past it: load more
        // Index 1 is the load-more request, which must ask for page 2.
        assertTrue(bodies("api/finance/list").get(1).contains("current_page=2"));
        RecyclerView list = main.findViewById(R.id.ryl_customer_list);
        // Two entries show that the second page was appended to the first rather than replacing
        // it.
        assertEquals(2, list.getAdapter().getItemCount());
        // Rows off screen have no views. Scrolling to row 1 makes the second name readable by
        // texts, and scrolling back puts the first customer at child 0 for the phone tap.
        list.scrollToPosition(1);
        settle();
        assertTrue(texts(main).contains("李四"));
        list.scrollToPosition(0);
        settle();

        // Granted before the tap so the confirm button leads to the call itself. nextOwn would
        // skip a permission request intent in any case.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(list.getChildAt(0).findViewById(R.id.iv_phone));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.dialog_custom_confirm));
        // The dial intent must carry the first entry's phone as a tel: URI.
        Intent call = nextOwn();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000001", call.getDataString());
    }

    @Test
    public void searchesByTheTypedConditionAndOpensAResult() throws Exception {
        login(Fixtures.login("1003", 0));
        MainActivity main = start(MainActivity.class);
        // The search icon only opens SearchReportActivity. The search screen is then started by
        // hand with that intent.
        click(main.findViewById(R.id.iv_img_search));
        Intent opened = nextOwn();
        assertEquals(SearchReportActivity.class.getName(), opened.getComponent().getClassName());

        backend.answer("api/finance/list", page(item(21, "王五", "13900000005", "审核中")));
        SearchReportActivity search = start(SearchReportActivity.class, opened);
        EditText condition = search.findViewById(R.id.et_search_content);
        condition.setText("王五");
        condition.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // contains compares whole list entries, so one recorded body must equal exactly page 1
        // plus the form-encoded condition, with no other fields.
        assertTrue(bodies("api/finance/list").contains("current_page=1&condition=%E7%8E%8B%E4%BA%94"));
        assertTrue(texts(search).contains("王五"));

        RecyclerView results = search.findViewById(R.id.recycler_view);
        // The result row's click_view must open the detail screen with the entry's finance_id,
        // here 21.
        click(results.getChildAt(0).findViewById(R.id.click_view));
        Intent detail = nextOwn();
        assertEquals(CustomerDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(21, detail.getIntExtra("finance_id", 0));
    }

    /** A declaration not yet uploaded opens for editing; the server's error_msg is shown over the empty view. */
    @Test
    public void listRoutesByStatusAndShowsFailures() throws Exception {
        login(Fixtures.login("1003", 0));
        backend.answer("api/finance/list", page(item(31, "赵六", "13900000006", "未上传")));
        MainActivity main = start(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.ryl_customer_list);
        // An entry whose status text is 未上传 opens the edit screen instead of the detail screen.
        click(list.getChildAt(0).findViewById(R.id.click_view));
        Intent edit = nextOwn();
        assertEquals(EditDeclarationActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(31, edit.getIntExtra("finance_id", 0));

        // A reply with a nonzero error_code and no data. The pull-to-refresh below receives it.
        backend.answer("api/finance/list", "{\"error_code\":1001,\"error_msg\":\"查询失败\"}");
        swipeDown(main.findViewById(R.id.srRefresh));
        assertEquals("查询失败", ShadowToast.getTextOfLatestToast());
        // After the failed refresh the list has no entries, so the empty view's text shows.
        assertTrue(texts(main).contains("暂无数据"));
    }

    /** A search that finds nothing says so; a transport failure is reported. */
    @Test
    public void searchShowsNothingFoundAndTransportFailure() throws Exception {
        login(Fixtures.login("1003", 0));
        // An empty page, so the first search yields no rows and the empty view's text appears.
        backend.answer("api/finance/list", page());
        SearchReportActivity search = start(SearchReportActivity.class);
        EditText condition = search.findViewById(R.id.et_search_content);
        condition.setText("无此人");
        condition.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertTrue(texts(search).contains("暂无数据"));

        // The old server is stopped and the field is replaced, so bodies and request read from the
        // dropping server from here on.
        backend.stop();
        backend = new DroppingBackend("api/finance/list").start();
        condition.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // The request is still recorded, because DroppingBackend adds it to requests before
        // closing the connection at the start.
        assertNotNull(backend.request("api/finance/list"));
        // Only the presence of a toast is checked, not its wording.
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }
}
