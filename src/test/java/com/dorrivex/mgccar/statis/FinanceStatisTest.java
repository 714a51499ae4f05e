/*
 * Robolectric tests for the finance statistics screens, run against a scripted backend. Each test
 * starts the home screen and clicks a figure. It takes the intent that click launched with
 * nextStarted(), starts the target activity with that intent, and then checks two things: the form
 * body the target posted (through sent) and the texts it shows. The @Before method registers a
 * canned JSON answer per API path, and a test may replace an answer before starting a screen. The
 * two static helpers at the end locate the date picker's first wheel and tap it.
 */
package com.dorrivex.mgccar.statis;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.contrarywind.view.WheelView;
import com.dorrivex.mgccar.Fixtures;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.statis.activity.FianceStatisHomeActivity;
import com.dorrivex.mgccar.statis.activity.OrderStatisTabActivity;
import com.dorrivex.mgccar.statis.activity.RefusedReasonActivity;
import com.dorrivex.mgccar.statis.activity.RefusedReasonListActivity;
import com.dorrivex.mgccar.statis.activity.RrevicePaymentTabActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Finance statistics with orders, payments and rejection reasons. */
@Config(qualifiers = "h2000dp")
public class FinanceStatisTest extends StatisTest {
    /**
     * One order row. NAME is the placeholder that page() replaces. car_price 12.5 and loan_amount
     * 8 are expected on screen as "12.5万" and "8.0万".
     */
    static final String ROW = "{\"user_name\":\"NAME\",\"car_price\":12.5,\"loan_amount\":8,\"series_name\":\"朗逸\","
            + "\"brand_name\":\"大众\",\"product_name\":\"惠享贷\",\"status_color\":\"#FF0000\",\"status_name\":\"已通过\",\"status\":3}";

    /**
     * Wraps one row, under the given user name, in a single-page reply (current_page 1, total_page
     * 1). Each detail endpoint gets a different name, so a test can tell which endpoint filled a
     * list.
     */
    static String page(String name) {
        return "{\"error_code\":0,\"current_page\":1,\"total_page\":1,\"data\":[" + ROW.replace("NAME", name) + "]}";
    }

    @Before
    public void answers() {
        // Goes through StatisTest.login, which also has the server answer the user-detail request
        // with this same JSON.
        login(Fixtures.login("1022", 0));
        // Order counts are 11 to 14 for statuses 0 to 3, and payment counts are 21 to 23 for
        // statuses 0 to 2. There is one rejection reason, with question_id 5 and 3 occurrences;
        // the drill-down test reuses that id.
        backend.answer("api/statistics/order", "{\"error_code\":0,\"data\":[{\"count\":11,\"status\":0},{\"count\":12,\"status\":1},{\"count\":13,\"status\":2},{\"count\":14,\"status\":3}]}")
                .answer("api/statistics/return", "{\"error_code\":0,\"data\":[{\"count\":21,\"status\":0},{\"count\":22,\"status\":1},{\"count\":23,\"status\":2}]}")
                .answer("api/statistics/refuse", "{\"error_code\":0,\"current_page\":1,\"total_page\":1,\"data\":[{\"title\":\"征信不良\",\"question_id\":5,\"count\":3}]}")
                .answer("api/statistics/order/detail", page("张三"))
                .answer("api/statistics/return/detail", page("李四"))
                .answer("api/statistics/refuse/detail", page("王五"));
    }

    @Test
    public void homeShowsTheFiguresAndAnOrderCountOpensItsTab() throws Exception {
        FianceStatisHomeActivity home = start(FianceStatisHomeActivity.class);
        List<String> shown = texts(home);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("金融统计", "48.15%", "11", "12", "13", "14", "21", "22", "23", "征信不良", "3次")));
        // The trailing " HTTP" anchors the match to the end of the path in the request line, so
        // "statistics/order/detail" is not matched. The first load uses query_type=2 with empty
        // dates.
        assertNotNull(sent("statistics/order HTTP", "query_type=2&start_date=&end_date="));

        // The passed-orders figure launches the tab screen with position 2, the status whose count
        // is 13.
        click(home.findViewById(R.id.ll_passed_order));
        Intent intent = nextStarted();
        assertEquals(2, intent.getIntExtra("position", -1));
        OrderStatisTabActivity orders = start(OrderStatisTabActivity.class, intent);
        // The tab's list request carries the status behind the clicked figure, page 1 and the
        // home's current query_type.
        assertNotNull(sent("statistics/order/detail", "status=2&current_page=1&query_type=2"));
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) orders.findViewById(R.id.vp_report_process)).getCurrentItem());
        // "惠享贷大众" is product_name followed by brand_name from ROW.
        assertTrue(texts(orders).containsAll(java.util.Arrays.asList("订单", "已通过", "13", "张三", "12.5万", "8.0万", "惠享贷大众")));
    }

    @Test
    public void aPaymentCountOpensThePaymentTabs() throws Exception {
        FianceStatisHomeActivity home = start(FianceStatisHomeActivity.class);
        click(home.findViewById(R.id.ll_ale_num));
        RrevicePaymentTabActivity payments = start(RrevicePaymentTabActivity.class, nextStarted());
        // The payments figure opens the tab for status 1, which is labelled "已回款" with count 22.
        assertNotNull(sent("statistics/return/detail", "status=1&current_page=1"));
        assertTrue(texts(payments).containsAll(java.util.Arrays.asList("回款", "已回款", "22", "李四")));
    }

    @Test
    public void rejectionReasonsLeadToTheRejectedOrders() throws Exception {
        FianceStatisHomeActivity home = start(FianceStatisHomeActivity.class);
        click(home.findViewById(R.id.click_view));
        RefusedReasonActivity reasons = start(RefusedReasonActivity.class, nextStarted());
        assertTrue(texts(reasons).containsAll(java.util.Arrays.asList("被拒原因", "征信不良", "3次")));

        // Clicking the reason row opens its order list, and the list request carries that reason's
        // question_id 5.
        click(reasons.findViewById(R.id.rl_item_refused));
        RefusedReasonListActivity list = start(RefusedReasonListActivity.class, nextStarted());
        assertNotNull(sent("statistics/refuse/detail", "question_id=5&current_page=1&query_type=2"));
        assertTrue(texts(list).containsAll(java.util.Arrays.asList("被拒列表", "王五", "已通过")));
    }

    @Test
    public void periodsAndACustomRangeAskAgain() throws Exception {
        FianceStatisHomeActivity home = start(FianceStatisHomeActivity.class);
        // Each period button makes the screen ask again. "This month" sends query_type=3 and the
        // current-time button sends query_type=1; the refresh is checked on the payment and
        // rejection endpoints.
        click(home.findViewById(R.id.tv_current_month));
        assertNotNull(sent("statistics/return HTTP", "query_type=3"));
        click(home.findViewById(R.id.tv_current_time));
        assertNotNull(sent("statistics/refuse HTTP", "query_type=1"));

        // Confirming the range picker without changing anything sends query_type=0 with today's
        // date as both start and end.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        click(home.findViewById(R.id.rl_choose_time));
        click(home.findViewById(R.id.tv_finish));
        assertNotNull(sent("statistics/order HTTP", "query_type=0&start_date=" + today + "&end_date=" + today));
        // The finish button is gone, so the picker closed after a valid range.
        assertFalse(home.findViewById(R.id.tv_finish) != null);
    }

    @Test
    public void anEndBeforeTheStartIsRefused() throws Exception {
        FianceStatisHomeActivity home = start(FianceStatisHomeActivity.class);
        click(home.findViewById(R.id.rl_choose_time));
        // Selecting the end field first makes the wheel tap change the end date, not the start
        // date.
        click(home.findViewById(R.id.tv_end_time));
        tapTop(firstWheel(home.findViewById(R.id.tv_finish).getRootView()));   // an earlier year
        click(home.findViewById(R.id.tv_finish));
        // The invalid range is refused with a toast and the picker stays open. Because nothing
        // matches, sent() polls for its full 100 × 50 ms before returning null, so this check adds
        // about five seconds.
        assertEquals("结束时间早于开始时间。", ShadowToast.getTextOfLatestToast());
        assertTrue(home.findViewById(R.id.tv_finish) != null);
        assertEquals(null, sent("statistics/order HTTP", "query_type=0"));
    }

    @Test
    public void aTabShowsTheServersErrorOrTheTransportFailure() throws Exception {
        // Two kinds of failure: the order list gets a server error with its own message, and the
        // payment list gets HTML that cannot be parsed as JSON.
        backend.answer("api/statistics/order/detail", "{\"error_code\":5,\"error_msg\":\"无权查看\"}")
                .answer("api/statistics/return/detail", "<html>bad gateway</html>");
        // The tab screens are given their statuses and counts directly in the intent, and the same
        // intent is reused for both screens.
        Intent intent = new Intent().putExtra("status_arr", new int[]{0, 1, 2, 3}).putExtra("count_arr", new int[]{1, 1, 1, 1});
        OrderStatisTabActivity orders = start(OrderStatisTabActivity.class, intent);
        assertEquals("无权查看", ShadowToast.getTextOfLatestToast());
        assertFalse(texts(orders).contains("张三"));

        // Clearing the toasts means the next check only sees what the payment screen showed. Its
        // text is not asserted because it comes from the parse failure, not from the server.
        ShadowToast.reset();
        RrevicePaymentTabActivity payments = start(RrevicePaymentTabActivity.class, intent);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertFalse(texts(payments).contains("李四"));
    }

    /**
     * Depth-first search in child order that checks the view itself first. It returns the first
     * WheelView it meets, or null when there is none.
     */
    static WheelView firstWheel(View v) {
        if (v instanceof WheelView) return (WheelView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            WheelView w = firstWheel(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    /**
     * A zero-length press and release at x 10, y 1, just under the wheel's top edge, which the
     * caller relies on to pick an earlier entry. settle() then lets the wheel's change land before
     * the next click.
     */
    static void tapTop(View wheel) throws InterruptedException {
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 1, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 1, 0));
        settle();
    }
}
