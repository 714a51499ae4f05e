/*
 * Drives the KA dealer's archive and sales-order statistics screens against a scripted backend,
 * checking the request each list page sends, the texts it shows and the screen an item opens. The
 * @Before step logs in and scripts one-row answers for both list endpoints, built from a shared
 * JSON row template. Each test then reaches the screens either through a dashboard card or by
 * starting the activity directly. The tab helper flips the screen's ViewPager and settles before
 * reading texts, so each page's request and contents can be asserted.
 */
package com.dorrivex.mgccar.statis;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.dorrivex.mgccar.Fixtures;
import com.dorrivex.mgccar.MainActivity;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.customer.activity.CustomerMoreEntryActivity;
import com.dorrivex.mgccar.customer.activity.RequestFundsLoadCustomerDetailTabActivity;
import com.dorrivex.mgccar.statis.activity.ArchiveStatisticsActivity;
import com.dorrivex.mgccar.statis.activity.SaleOrderStaticsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Archive statistics and sales-order statistics (KA), each item opening its order. */
@Config(qualifiers = "h2000dp")
public class ArchiveSaleOrderTest extends StatisTest {
    /**
     * One list row as JSON text with NAME and COUNT placeholders. finance_id 77 is the value later
     * asserted on opened intents, and compact_pig_day -3 is what the contract-warning page is
     * expected to show as 3 days.
     */
    static final String ROW = "{\"user_name\":\"NAME\",\"product_name\":\"惠享贷\",\"status\":13,\"status_name\":\"待归档\",\"status_color\":\"#FF7C7B\","
            + "\"car_type\":0,\"count\":COUNT,\"finance_id\":77,\"compact_pig_day\":-3,\"compact_pig_status\":3}";

    /**
     * Wraps the row in a success envelope (error_code 0, one item). The placeholders are replaced
     * as plain text, so list("X", 2) yields a row with "user_name":"X" and "count":2.
     */
    static String list(String name, int count) {
        return "{\"error_code\":0,\"count\":1,\"data\":[" + ROW.replace("NAME", name).replace("COUNT", String.valueOf(count)) + "]}";
    }

    @Before
    public void answers() {
        // Same codes and dealer type as the KA test in DashboardTest, the pair that brings up the
        // archive and sale-order cards.
        login(Fixtures.login("1121,1130", 1));
        // The archive row has count 1 and the order row has count 2. The tests expect count 1 to
        // open the order detail and count 2 to open the entry choice.
        backend.answer("api/v1.0/statistics/pigeonhole/list", list("陈八", 1))
                .answer("api/v1.0/statistics/order/list", list("周九", 2));
    }

    @Test
    public void archiveCardOpensTheFiveListsAndAnItemItsOrder() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(DashboardTest.card(main, R.id.tv_unarchive, R.id.click_view));
        ArchiveStatisticsActivity archive = start(ArchiveStatisticsActivity.class, nextStarted());
        // The first page asks with query_type 0; on this screen the tab position equals
        // query_type.
        assertNotNull(sent("pigeonhole/list", "query_type=0&current_page=1"));
        assertTrue(texts(archive).containsAll(Arrays.asList("归档统计", "未归档", "合同预警", "产证预警", "合同超期", "产证超期", "1", "新车", "待归档", "陈八", "惠享贷")));

        List<String> warning = tab(archive, 1);   // the contract-warning list marks the days left
        assertNotNull(sent("pigeonhole/list", "query_type=1&current_page=1"));
        assertTrue(warning.contains("合同预警3天"));

        click(archive.findViewById(R.id.card_click));
        Intent order = nextStarted();
        assertEquals(RequestFundsLoadCustomerDetailTabActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(77, order.getIntExtra("finance_id", 0));
        assertEquals(1, order.getIntExtra("key_from_type", 0));
    }

    @Test
    public void saleOrderStagesListTheOrdersOfTheRangeAndAnItemWithSeveralEntriesOpensTheChoice() throws Exception {
        SaleOrderStaticsActivity orders = start(SaleOrderStaticsActivity.class,
                new Intent().putExtra("key_start_date", "2024-05-01").putExtra("key_end_date", "2024-05-31"));
        // The range from the extras is sent as given, with the first stage at query_type 1.
        assertNotNull(sent("statistics/order/list", "start_date=2024-05-01&end_date=2024-05-31&query_type=1&current_page=1"));
        List<String> shown = texts(orders);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("销售统计", "进件", "通过", "未通过", "请款", "放款", "归档", "1", "周九")));
        // Unlike the archive screen, stage positions are one below query_type, so position 5 asks
        // with query_type 6.
        tab(orders, 5);
        assertNotNull(sent("statistics/order/list", "query_type=6&current_page=1"));

        click(orders.findViewById(R.id.card_click));
        Intent choice = nextStarted();
        assertEquals(CustomerMoreEntryActivity.class.getName(), choice.getComponent().getClassName());
        assertEquals(77, choice.getIntExtra("finance_id", 0));
        assertEquals("周九", choice.getStringExtra("user_name"));
        assertEquals(1, choice.getIntExtra("key_from_type", 0));
    }

    @Test
    public void aNewStartDateOnTheCardIsAskedForAndHandedToTheStages() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(DashboardTest.card(main, R.id.tv_start_time, R.id.cl_start_time));
        // Tapping the top of the first wheel moves it back one step, which is meant to pick an
        // earlier year.
        FinanceStatisTest.tapTop(FinanceStatisTest.firstWheel(main.findViewById(R.id.tv_finish).getRootView()));   // an earlier year
        click(main.findViewById(R.id.tv_finish));

        String monthStart = new SimpleDateFormat("yyyy-MM-01").format(new Date());
        String chosen = ((android.widget.TextView) main.findViewById(R.id.tv_start_time)).getText().toString();
        // Plain string comparison works as date order because yyyy-MM-dd is zero-padded. The
        // choice must fall before this month's first day and not before the lower bound checked
        // here.
        assertTrue(chosen, chosen.compareTo(monthStart) < 0 && chosen.compareTo("2016-01-01") >= 0);
        assertNotNull(sent("statistics/order HTTP", "start_date=" + chosen));

        click(DashboardTest.card(main, R.id.tv_start_time, R.id.click_view));
        Intent stages = nextStarted();
        assertEquals(SaleOrderStaticsActivity.class.getName(), stages.getComponent().getClassName());
        assertEquals(chosen, stages.getStringExtra("key_start_date"));
    }

    /**
     * Pages are created on demand, so settle lets the newly selected page load and send its
     * request before its texts are collected.
     */
    static List<String> tab(android.app.Activity activity, int position) throws InterruptedException {
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(position);
        settle();
        return texts(activity);
    }

    @Test
    public void listsShowNoDataOnAServerErrorAndStagesNeedADateRange() throws Exception {
        // A non-zero error_code with no data must leave the list on its no-data placeholder.
        backend.answer("api/v1.0/statistics/pigeonhole/list", "{\"error_code\":5,\"error_msg\":\"无权查看\",\"count\":0}");
        ArchiveStatisticsActivity archive = start(ArchiveStatisticsActivity.class);
        List<String> shown = texts(archive);
        assertTrue(shown.contains("暂无数据"));
        assertFalse(shown.contains("陈八"));

        // Started with no date extras, the stage screen is expected to finish at once.
        SaleOrderStaticsActivity orders = start(SaleOrderStaticsActivity.class);
        assertTrue(orders.isFinishing());
    }
}
