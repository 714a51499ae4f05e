/*
 * Tests the sales statistics home and the screens behind it. These are the clue and intent pools
 * by source or grade, and the charts and customer lists for new clues, intents, bookings,
 * deliveries and defeats. The home activity stays alive across each test: every click on it
 * produces a launch intent, which is taken with nextStarted() and started to inspect the target.
 * Requests are checked through their form bodies: type 1 means today and type 2 this month, and
 * status selects the kind of record. The chart helper reads the bars' labels from the BarChart's
 * private dataList.
 */
package com.dorrivex.mgccar.statis;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dorrivex.mgccar.Fixtures;
import com.dorrivex.mgccar.MainActivity;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.statis.activity.AddClueStatisActivity;
import com.dorrivex.mgccar.statis.activity.AddDefeatStatisActivity;
import com.dorrivex.mgccar.statis.activity.AddIntentStatisActivity;
import com.dorrivex.mgccar.statis.activity.AddOrderSubmintStatisActivity;
import com.dorrivex.mgccar.statis.activity.CluePoolActivity;
import com.dorrivex.mgccar.statis.activity.IntentPoolActivity;
import com.dorrivex.mgccar.statis.activity.SaleStatisHomeActivity;
import com.dorrivex.mgccar.widget.chart.BarChart;
import com.dorrivex.mgccar.widget.chart.CharData;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Sales statistics with the clue and intent pools; the newly added clues, intents, bookings, deliveries, defeats. */
@Config(qualifiers = "h2000dp")
public class SalesStatisTest extends StatisTest {

    @Before
    public void answers() {
        // Goes through StatisTest.login, which also answers the user-detail request with the same
        // login JSON.
        login(Fixtures.login("1044", 0));
        // Includes a source with count 0, which the clue pool is expected to leave out. Grades 12
        // and 18 add up to 30, giving 40% and 60%. Each increase endpoint returns the user's own
        // count, the store average and the maximum.
        backend.answer("api/customer/statistics/count", "{\"error_code\":0,\"list\":[{\"count\":40,\"name\":\"线索池\"},{\"count\":30,\"name\":\"意向池\"}]}")
                .answer("api/customer/statistics/list", "{\"error_code\":0,\"list\":[{\"count\":21},{\"count\":22},{\"count\":23},{\"count\":24},{\"count\":25}]}")
                .answer("api/customer/statistics/task", "{\"error_code\":0,\"arrive_count\":7,\"finish_rate\":\"66%\"}")
                .answer("api/customer/statistics/origin", "{\"error_code\":0,\"list\":[{\"count\":10,\"origin_name\":\"展厅\"},{\"count\":0,\"origin_name\":\"转介绍\"},{\"count\":30,\"origin_name\":\"网络\"}]}")
                .answer("api/customer/statistics/level", "{\"error_code\":0,\"list\":[{\"count\":12,\"name\":\"H级\"},{\"count\":18,\"name\":\"A级\"}]}")
                .answer("api/customer/statistics/clue/increase", "{\"error_code\":0,\"count\":12,\"avg_count\":8,\"max_count\":20,\"list\":[{\"count\":3,\"origin_name\":\"车展\"}]}")
                .answer("api/customer/statistics/intent/increase", "{\"error_code\":0,\"count\":6,\"avg_count\":4,\"max_count\":9,\"list\":[{\"count\":6,\"name\":\"B级\"}]}")
                .answer("api/customer/statistics/reserve/increase", "{\"error_code\":0,\"count\":3,\"avg_count\":2,\"max_count\":5,\"list\":[{\"name\":\"赵六\","
                        + "\"time\":\"2024-05-01\",\"brand_name\":\"大众\",\"series_name\":\"朗逸\",\"type_name\":\"1.5L\"}]}")
                .answer("api/customer/statistics/defeat/increase", "{\"error_code\":0,\"list\":[{\"name\":\"钱七\",\"time\":\"2024-05-02\","
                        + "\"brand_name\":\"丰田\",\"series_name\":\"卡罗拉\",\"type_name\":\"1.2T\"}]}");
    }

    @Test
    public void salesCardOpensSalesStatisticsForTodayOrThisMonth() throws Exception {
        MainActivity main = start(MainActivity.class);
        // Reaches the sales card's clickable area through DashboardTest's card helper.
        click(DashboardTest.card(main, R.id.tv_current_clue, R.id.ll_sale_clicke));
        Intent intent = nextStarted();
        assertEquals(SaleStatisHomeActivity.class.getName(), intent.getComponent().getClassName());

        SaleStatisHomeActivity sales = start(SaleStatisHomeActivity.class, intent);
        // Exact order: the period buttons, five counts 21 to 25, arrivals 7 with a 66% completion
        // rate, then the pools and the new-record links.
        assertEquals(Arrays.asList("返回", "销售统计", "本月", "当日", "21", "22", "23", "24", "25", "7", "66%", "40", "新增线索", "30", "新增意向", "新增订车", "新增交车", "新增战败"), texts(sales));
        assertNotNull(sent("statistics/count", "finance_id=2"));

        // Switching to "this month" re-sends the list and task requests with type=2 and hides the
        // task completion rate row.
        click(sales.findViewById(R.id.tv_current_month));
        assertNotNull(sent("statistics/list", "type=2"));
        assertNotNull(sent("statistics/task", "type=2"));
        assertEquals(View.GONE, sales.findViewById(R.id.rl_task_complan_rate).getVisibility());
    }

    @Test
    public void poolsShowSourcesAndGradesWithTheirShares() throws Exception {
        SaleStatisHomeActivity sales = start(SaleStatisHomeActivity.class);
        click(sales.findViewById(R.id.ll_pool_clue));
        CluePoolActivity clues = start(CluePoolActivity.class, nextStarted());
        // Exact list: "转介绍", with a count of 0, is absent. The 10 and 30 are shown as 25% and 75%
        // of 40.
        assertEquals(Arrays.asList("返回", "线索池", "线索来源", "展厅", "10", "25%", "网络", "30", "75%"), texts(clues));

        // The home activity still takes clicks after another screen has been started from it.
        click(sales.findViewById(R.id.ll_pool_intent));
        IntentPoolActivity intents = start(IntentPoolActivity.class, nextStarted());
        assertTrue(texts(intents).containsAll(Arrays.asList("意向池", "H级", "12", "40%", "A级", "18", "60%")));
    }

    @Test
    public void newCluesAndIntentsChartMeAgainstTheStore() throws Exception {
        SaleStatisHomeActivity sales = start(SaleStatisHomeActivity.class);
        click(sales.findViewById(R.id.ll_add_clue));
        AddClueStatisActivity clues = start(AddClueStatisActivity.class, nextStarted());
        // The default period sends type=1, and new clues use status=10.
        assertNotNull(sent("clue/increase", "type=1&status=10"));
        // Each entry is a bar's label followed by its bottom label: the user's count against "我",
        // the store average and the maximum.
        assertEquals(Arrays.asList("12我", "8店平均", "20最高"), chart(clues));
        // "车展" 3 is shown as 25% of the total of 12.
        assertTrue(texts(clues).containsAll(Arrays.asList("新增线索", "车展", "3", "25%")));

        click(sales.findViewById(R.id.ll_add_intent));
        AddIntentStatisActivity intents = start(AddIntentStatisActivity.class, nextStarted());
        assertNotNull(sent("intent/increase", "type=1&status=20"));
        assertEquals(Arrays.asList("6我", "4店平均", "9最高"), chart(intents));
        assertTrue(texts(intents).containsAll(Arrays.asList("新增意向", "B级", "6", "27%")));
    }

    @Test
    public void bookingsDeliveriesAndDefeatsListTheirCustomers() throws Exception {
        SaleStatisHomeActivity sales = start(SaleStatisHomeActivity.class);
        click(sales.findViewById(R.id.ll_add_order));
        AddOrderSubmintStatisActivity bookings = start(AddOrderSubmintStatisActivity.class, nextStarted());
        // Bookings are paged, starting at current_page=1, and use status=30.
        assertNotNull(sent("reserve/increase", "type=1&status=30&current_page=1"));
        assertEquals(Arrays.asList("3我", "2店平均", "5最高"), chart(bookings));
        // The car is shown as brand, series and type name run together.
        assertTrue(texts(bookings).containsAll(Arrays.asList("新增订车", "订车日期", "赵六", "2024-05-01", "大众朗逸1.5L")));

        click(sales.findViewById(R.id.ll_add_submint));
        // Deliveries reuse the bookings activity with status=40. Only the title and the date
        // column label change, so the same reserve/increase answer is enough.
        AddOrderSubmintStatisActivity deliveries = start(AddOrderSubmintStatisActivity.class, nextStarted());
        assertNotNull(sent("reserve/increase", "type=1&status=40&current_page=1"));
        assertTrue(texts(deliveries).containsAll(Arrays.asList("新增交车", "交车日期")));

        click(sales.findViewById(R.id.ll_add_defeat));
        AddDefeatStatisActivity defeats = start(AddDefeatStatisActivity.class, nextStarted());
        // Defeats post status=1.
        assertNotNull(sent("defeat/increase", "type=1&status=1&current_page=1"));
        assertTrue(texts(defeats).containsAll(Arrays.asList("新增战败", "钱七", "2024-05-02", "丰田卡罗拉1.2T")));
    }

    @Test
    public void serverErrorsAndTransportFailuresAreShown() throws Exception {
        // The new-clue endpoint answers with a server error and the source endpoint with HTML that
        // cannot be parsed as JSON.
        backend.answer("api/customer/statistics/clue/increase", "{\"error_code\":4,\"error_msg\":\"统计暂不可用\"}")
                .answer("api/customer/statistics/origin", "<html>502</html>");
        // The screen is started directly, with the period passed as the type extra.
        AddClueStatisActivity clues = start(AddClueStatisActivity.class, new Intent().putExtra("type", 1));
        assertEquals("统计暂不可用", ShadowToast.getTextOfLatestToast());
        assertFalse(texts(clues).contains("车展"));

        ShadowToast.reset();
        CluePoolActivity pool = start(CluePoolActivity.class);
        // Only the presence of a toast is checked for the parse failure.
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertFalse(texts(pool).contains("展厅"));
    }

    /** What the activity's bar chart draws: each bar's label and bottom label. */
    static List<String> chart(Activity activity) {
        // Reads the private field "dataList" by reflection, so renaming that field in BarChart
        // breaks this helper.
        BarChart bar = find(activity.getWindow().getDecorView(), BarChart.class);
        List<String> bars = new ArrayList<>();
        for (CharData d : ReflectionHelpers.<List<CharData>>getField(bar, "dataList")) bars.add(d.getLabe() + d.getBottomLable());
        return bars;
    }

    /**
     * Depth-first search in child order that checks the view itself first. It returns the first
     * view of the class, or null when there is none.
     */
    static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), cls);
            if (t != null) return t;
        }
        return null;
    }
}
