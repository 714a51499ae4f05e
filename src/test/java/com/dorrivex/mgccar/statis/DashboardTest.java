/*
 * Exercises the statistics tab of MainActivity, where the logged-in user's permission codes and
 * dealer type decide which cards appear. The tests check each card's figures, the request it sends
 * and the screen its click area opens. Every test logs in and scripts answers before MainActivity
 * starts. The static helpers card, dashboard and collect are also used by the other statistics
 * tests to reach a card's click target, the dashboard fragment and the texts of a detached view
 * tree.
 */
package com.dorrivex.mgccar.statis;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorrivex.mgccar.Fixtures;
import com.dorrivex.mgccar.MainActivity;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.statis.activity.DailyReportStatisActivity;
import com.dorrivex.mgccar.statis.activity.FianceStatisHomeActivity;
import com.dorrivex.mgccar.statis.activity.MonthlyReportStatisActivity;
import com.dorrivex.mgccar.statis.activity.SaleOrderStaticsActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The statistics tab, one card per permission and dealer type. */
@Config(qualifiers = "h2000dp")
public class DashboardTest extends StatisTest {

    @Test
    public void financeDealerSeesFinanceSalesDailyAndMonthlyCards() throws Exception {
        // Four codes with dealer type 0 yield the finance, sales, daily and monthly cards in that
        // order.
        login(Fixtures.login("1022,1044,1053,1068", 0));
        backend.answer("api/statistics/order", "{\"error_code\":0,\"data\":[{\"count\":11},{\"count\":12},{\"count\":13},{\"count\":14}]}")
                .answer("api/customer/statistics/list", "{\"error_code\":0,\"list\":[{\"count\":21},{\"count\":22},{\"count\":23},{\"count\":24},{\"count\":25}]}")
                .answer("api/customer/statistics/daily/list", "{\"error_code\":0,\"clue_count\":31,\"customer_count\":32,\"reserve_count\":33,\"get_count\":34,\"defeat_count\":35}")
                .answer("api/customer/statistics/monthly/list", "{\"error_code\":0,\"clue_count\":41,\"customer_count\":42,\"reserve_count\":43,\"get_count\":44,\"defeat_count\":45}");
        MainActivity main = start(MainActivity.class);

        String shown = String.join(" ", texts(main));
        // Joining all texts with spaces lets one contains check both the values and the card
        // order.
        assertTrue(shown, shown.contains("11 12 13 14 金融统计 21 22 23 24 25 销售统计 31 32 33 34 35 日报 41 42 43 44 45"));
        // The finance card asks with query_type 2 and empty dates.
        assertEquals("query_type=2&start_date=&end_date=", backend.request("api/statistics/order").getBody().readUtf8());
        // tv_tongguo7 only serves to locate the finance card; click_view inside that card is the
        // tap target.
        click(card(main, R.id.tv_tongguo7, R.id.click_view));
        assertEquals(FianceStatisHomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void kaDealerSeesArchiveAndSaleOrderCardsWithTheDateRange() throws Exception {
        login(Fixtures.login("1121,1130", 1));
        backend.answer("api/v1.0/statistics/pigeonhole", "{\"error_code\":0,\"warning_count\":51,\"exceed_count\":52,\"wait_count\":53}")
                .answer("api/v1.0/statistics/order", "{\"error_code\":0,\"data\":[{\"count\":61,\"status\":1},{\"count\":66,\"status\":6}]}");
        MainActivity main = start(MainActivity.class);

        List<String> shown = texts(main);
        // The values 51, 52 and 53 from the archive answer and 61 and 66 from the order statuses
        // must all appear.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("51", "52", "53", "61", "66")));
        String body = backend.request("api/v1.0/statistics/order").getBody().readUtf8();
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // The order card's default range runs from this month's first day to today: substring(0,
        // 8) keeps the yyyy-MM- prefix and 01 is appended.
        assertTrue(body, body.contains("end_date=" + today) && body.contains("start_date=" + today.substring(0, 8) + "01"));
        assertTrue(shown.contains(today));

        click(card(main, R.id.tv_start_time, R.id.click_view));
        Intent next = nextStarted();
        assertEquals(SaleOrderStaticsActivity.class.getName(), next.getComponent().getClassName());
        // The card hands its end date to the stage screen as key_end_date.
        assertEquals(today, next.getStringExtra("key_end_date"));
    }

    @Test
    public void toolbarPopUpOpensTheDailyOrMonthlyReport() throws Exception {
        // With both report codes, the toolbar offers a pop-up listing each report.
        login(Fixtures.login("1053,1068", 0));
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_toolbar));
        // The pop-up is held in a private field of the dashboard fragment and is read by
        // reflection.
        android.widget.PopupWindow pop = org.robolectric.util.ReflectionHelpers.getField(
                dashboard(main), "mPopupWindow");
        assertTrue(pop.isShowing());
        View content = pop.getContentView();
        List<String> items = new java.util.ArrayList<>();
        collect(content, items);
        assertEquals(java.util.Arrays.asList("日报", "月报"), items);

        // The second row of the pop-up list is the monthly report, and choosing it also dismisses
        // the pop-up.
        click(((android.view.ViewGroup) ((androidx.recyclerview.widget.RecyclerView) content.findViewById(R.id.lsvMore))
                .getChildAt(1)).findViewById(R.id.ll_pop_item));
        assertEquals(MonthlyReportStatisActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(!pop.isShowing());
    }

    @Test
    public void saleOrderCardShowsTheServersErrorMessage() throws Exception {
        login(Fixtures.login("1121,1130", 1));
        backend.answer("api/v1.0/statistics/order", "{\"error_code\":3,\"error_msg\":\"统计服务繁忙\"}");
        start(MainActivity.class);
        // The order endpoint's error_msg reaches the user as a toast.
        assertEquals("统计服务繁忙", ShadowToast.getTextOfLatestToast());
    }

    static androidx.fragment.app.Fragment dashboard(MainActivity main) {
        // Returns the first attached fragment of the dashboard's class, or null when none is
        // attached.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.dorrivex.mgccar.statis.fragment.StatisHomeSaleFianceFragment) return f;
        }
        return null;
    }

    /** The view with clickId inside the card that shows textId. */
    static View card(Activity activity, int textId, int clickId) {
        View v = activity.findViewById(textId);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v.findViewById(clickId);
    }

    static void collect(View v, List<String> texts) {
        // Walks the tree depth first in child order, so texts come out in layout order. Empty
        // TextViews are skipped, including those of subclasses such as Button.
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).length() > 0) texts.add(((android.widget.TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), texts);
    }
}
