/*
 * Checks the daily report screens for a dealer with the daily permission: the report with its
 * pager of bar charts and task ring, the per-team and per-member screens for today's new
 * customers, and the analysis screen. @Before scripts a success answer for every daily endpoint,
 * and individual tests replace single answers where a case needs other numbers or an error. The
 * page and bars helpers read private fields of the activity and of BarChart by reflection, so
 * those field names must stay in step with these classes. Several tests start screens directly
 * with intents carrying time and type, the extras the report's own buttons pass on.
 */
package com.dorrivex.mgccar.statis;

import android.content.Intent;
import android.view.View;

import com.dorrivex.mgccar.Fixtures;
import com.dorrivex.mgccar.MainActivity;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.statis.activity.AddCurrentDayActivity;
import com.dorrivex.mgccar.statis.activity.AddNewAnalysisActivity;
import com.dorrivex.mgccar.statis.activity.DailyReportStatisActivity;
import com.dorrivex.mgccar.statis.activity.ReportMonthDayAddActivity;
import com.dorrivex.mgccar.widget.chart.BarChart;
import com.dorrivex.mgccar.widget.chart.CharData;
import com.dorrivex.mgccar.widget.chart.DountChartView;
import com.tmall.ultraviewpager.UltraViewPager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The daily report, today's new customers by team and member, and their analysis. */
@Config(qualifiers = "h2000dp")
public class DailyReportTest extends StatisTest {

    @Before
    public void answers() {
        // Code 1053 with dealer type 0 is the pair that shows the daily card on the dashboard.
        login(Fixtures.login("1053", 0));
        // The three counts, day_arrive 5 and month_arrive 50 feed the pool and visit figures,
        // while task_count 8 and finish_count 6 feed the ring. The other answers supply each chart
        // and list, using distinct numbers so an assertion shows which field landed where.
        backend.answer("api/customer/statistics/daily/count", "{\"error_code\":0,\"list\":[{\"count\":41},{\"count\":42},{\"count\":43}]}")
                .answer("api/customer/statistics/daily/task", "{\"error_code\":0,\"day_arrive\":5,\"month_arrive\":50,\"task_count\":8,\"finish_count\":6}")
                .answer("api/customer/statistics/daily/list", "{\"error_code\":0,\"clue_count\":31,\"customer_count\":32,\"reserve_count\":33,\"get_count\":34,\"defeat_count\":35}")
                .answer("api/customer/statistics/daily/team", "{\"error_code\":0,\"list\":[{\"team_id\":9,\"team_name\":\"一组\",\"clue_count\":1,"
                        + "\"customer_count\":2,\"reserve_count\":3,\"get_count\":4,\"defeat_count\":5}]}")
                .answer("api/customer/statistics/daily/employee", "{\"error_code\":0,\"list\":[{\"role_id\":2,\"name\":\"小李\",\"clue_count\":11,"
                        + "\"customer_count\":12,\"reserve_count\":13,\"get_count\":14,\"defeat_count\":15,\"month_clue_count\":21}]}")
                .answer("api/daily/analyze/customer", "{\"error_code\":0,\"clue_count\":20,\"customer_count\":10,\"reserve_count\":5,\"get_count\":2}")
                .answer("api/daily/analyze/rate", "{\"error_code\":0,\"clue_count\":20,\"clue_list\":[{\"origin_name\":\"展厅\",\"origin_color\":\"#FF0000\","
                        + "\"count\":15},{\"origin_name\":\"网络\",\"origin_color\":\"#00FF00\",\"count\":5}],\"customer_count\":10,"
                        + "\"customer_list\":[{\"name\":\"H级\",\"count\":4},{\"name\":\"A级\",\"count\":6}]}")
                .answer("api/daily/analyze/reserve", "{\"error_code\":0,\"reserve_list\":[{\"brand_name\":\"大众\",\"series_name\":\"朗逸\",\"count\":3}],"
                        + "\"get_list\":[{\"name\":\"分期\",\"count\":1},{\"name\":\"全款\",\"count\":3}]}");
    }

    @Test
    public void dailyCardOpensTheDailyReportWithPoolsVisitsTasksAndNewCustomers() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(DashboardTest.card(main, R.id.tv_clue_daily, R.id.click_view_daily));
        Intent intent = nextStarted();
        assertEquals(DailyReportStatisActivity.class.getName(), intent.getComponent().getClassName());

        DailyReportStatisActivity daily = start(DailyReportStatisActivity.class, intent);
        assertTrue(texts(daily).containsAll(Arrays.asList("日报", "41", "42", "43", "5", "50")));
        DountChartView tasks = daily.findViewById(R.id.doubarchar);
        // The ring's top text is finish over task, 6 / 8 = 75%, and its bottom text is the raw
        // fraction.
        assertEquals("75%", ReflectionHelpers.getField(tasks, "topInfo"));
        assertEquals("6/8", ReflectionHelpers.getField(tasks, "bottomInfo"));
        // With no date picked, the report asks with an empty time and type 1 for the first page.
        assertNotNull(sent("daily/list", "time=&type=1"));

        // the pages' charts (the first answer can beat the pager's first layout here, so swipe over and back)
        backend.answer("api/customer/statistics/daily/list", "{\"error_code\":0,\"clue_count\":71,\"customer_count\":72,\"reserve_count\":73,\"get_count\":74,\"defeat_count\":75}");
        // UltraViewPager wraps an inner ViewPager, and that inner pager's current item drives the
        // page requests.
        androidx.viewpager.widget.ViewPager pager = ((UltraViewPager) daily.findViewById(R.id.ultra_viewpager)).getViewPager();
        pager.setCurrentItem(1);
        settle();
        // Page 1 asks with type 2, so the type is the page position plus one.
        assertNotNull(sent("daily/list", "time=&type=2"));
        assertEquals(Arrays.asList("71线索", "72意向", "73订车", "74交车", "75战败"), bars(page(daily, 1)));
        // The original answer is restored before swiping back; otherwise page 0 would be redrawn
        // from the 71..75 answer.
        backend.answer("api/customer/statistics/daily/list", "{\"error_code\":0,\"clue_count\":31,\"customer_count\":32,\"reserve_count\":33,\"get_count\":34,\"defeat_count\":35}");
        pager.setCurrentItem(0);
        settle();
        assertEquals(Arrays.asList("31线索", "32意向", "33订车", "34交车", "35战败"), bars(page(daily, 0)));
    }

    @Test
    public void aChosenDateAsksForThatDay() throws Exception {
        DailyReportStatisActivity daily = start(DailyReportStatisActivity.class);
        // Opening the picker and confirming without moving it picks today.
        click(daily.findViewById(R.id.rl_choose_date));
        click(daily.findViewById(R.id.tv_add));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertNotNull(sent("daily/list", "time=" + today + "&type=1"));
        // The list and task requests both carry the chosen day.
        assertNotNull(sent("daily/task", "time=" + today + "&type=1"));
        // The title drops the year: it takes the MM-dd tail of today, turns the dash into 月 and
        // appends 日, giving MM月dd日.
        assertEquals(today.substring(5).replace("-", "月") + "日", ((android.widget.TextView) daily.findViewById(R.id.tv_time_title)).getText().toString());
    }

    @Test
    public void todaysNewCustomersGoByTeamThenMember() throws Exception {
        DailyReportStatisActivity daily = start(DailyReportStatisActivity.class);
        click(daily.findViewById(R.id.ll_group_charbar));
        AddCurrentDayActivity teams = start(AddCurrentDayActivity.class, nextStarted());
        // The team screen keeps the empty time and type 1 from the report's intent.
        assertNotNull(sent("daily/team", "time=&type=1"));
        assertTrue(texts(teams).containsAll(Arrays.asList("当日新增", "一组")));
        BarChart team = SalesStatisTest.find(teams.findViewById(R.id.ultra_viewpager), BarChart.class);
        // The bars come straight from the team row, clue 1 through defeat 5 in field order.
        assertEquals(Arrays.asList("1线索", "2意向", "3订车", "4交车", "5战败"), bars(team));

        // The bar chart's parent holds the click listener for that team's row.
        click((View) team.getParent());
        Intent intent = nextStarted();
        assertEquals(ReportMonthDayAddActivity.class.getName(), intent.getComponent().getClassName());
        ReportMonthDayAddActivity members = start(ReportMonthDayAddActivity.class, intent);
        // The member screen is asked for team 9, the team_id of the clicked row.
        assertNotNull(sent("daily/employee", "time=&team_id=9"));
        // This is the exact order of all texts: back label, team name, member name, the five day
        // counts and month_clue_count 21. After them come four values the answer leaves out, which
        // are expected as 0.
        assertEquals(Arrays.asList("返回", "一组", "小李", "11", "12", "13", "14", "15", "21", "0", "0", "0", "0"), texts(members));
    }

    @Test
    public void theAnalysisShowsTheFunnelSourcesGradesAndBookings() throws Exception {
        AddCurrentDayActivity teams = start(AddCurrentDayActivity.class, new Intent().putExtra("time", "2024-05-06").putExtra("type", 1));
        // rl_report forwards the intent's time and type to the analysis screen, which puts them
        // into its requests.
        click(teams.findViewById(R.id.rl_report));
        AddNewAnalysisActivity analysis = start(AddNewAnalysisActivity.class, nextStarted());
        assertNotNull(sent("daily/analyze/customer", "time=2024-05-06&type=1"));
        String shown = String.join(" ", texts(analysis));
        // Each percentage is a count over its list total: 15 and 5 of 20 give 75% and 25%, and
        // grade H's 4 of customer_count 10 gives 40%.
        assertTrue(shown, shown.contains("线索 20 意向 10 订车 5 交车 2 展开/收起 展厅 15 75% 网络 5 25% 展开/收起 H级 4 40%"));
        // The booking row joins brand and series with a middle dot. The delivery split has no
        // total field, so 1 and 3 of their sum 4 give 25% and 75%.
        assertTrue(shown, shown.contains("大众·朗逸 3 展开/收起 分期 1 25% 全款 3 75%"));

        click(analysis.findViewById(R.id.tv_current_month));
        // The current-month switch repeats the rate request with type 2.
        assertNotNull(sent("daily/analyze/rate", "time=2024-05-06&type=2"));
    }

    @Test
    public void errorsOfTheTeamsMembersAndAnalysisAreShown() throws Exception {
        // The team and analysis answers carry error messages, while the member answer is not JSON
        // at all.
        backend.answer("api/customer/statistics/daily/team", "{\"error_code\":7,\"error_msg\":\"日报未生成\"}")
                .answer("api/customer/statistics/daily/employee", "<html>502</html>")
                .answer("api/daily/analyze/reserve", "{\"error_code\":8,\"error_msg\":\"分析失败\"}");
        AddCurrentDayActivity teams = start(AddCurrentDayActivity.class, new Intent().putExtra("type", 1));
        // The server's error_msg is toasted as is, and no team row is drawn.
        assertEquals("日报未生成", ShadowToast.getTextOfLatestToast());
        assertFalse(texts(teams).contains("一组"));

        // Cleared so the next check sees only a toast raised by the member screen.
        ShadowToast.reset();
        ReportMonthDayAddActivity members = start(ReportMonthDayAddActivity.class, new Intent().putExtra("team_id", 9));
        // Only the presence of a toast is checked, since an unparsable body has no message to
        // compare.
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertFalse(texts(members).contains("小李"));

        AddNewAnalysisActivity analysis = start(AddNewAnalysisActivity.class, new Intent().putExtra("type", 1));
        assertEquals("分析失败", ShadowToast.getTextOfLatestToast());
        // A failed booking analysis shows the booking no-data view instead of rows.
        assertEquals(View.VISIBLE, analysis.findViewById(R.id.ll_reserve_nodata).getVisibility());
        assertFalse(texts(analysis).contains("大众·朗逸"));
    }

    static BarChart page(DailyReportStatisActivity daily, int position) {
        // Charts are kept per page position in the activity's private viewMap, and a position with
        // no entry gives null.
        return ReflectionHelpers.<Map<Integer, BarChart>>getField(daily, "viewMap").get(position);
    }

    static List<String> bars(BarChart bar) {
        List<String> bars = new ArrayList<>();
        // Each entry is a bar's label followed by its bottom label, so 71 and 线索 give 71线索.
        for (CharData d : ReflectionHelpers.<List<CharData>>getField(bar, "dataList")) bars.add(d.getLabe() + d.getBottomLable());
        return bars;
    }
}
