package com.dorrivex.mgccar.statis;

import android.content.Intent;
import android.widget.TextView;

import com.dorrivex.mgccar.Fixtures;
import com.dorrivex.mgccar.MainActivity;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.statis.activity.AddAnalysisMonthReportActivity;
import com.dorrivex.mgccar.statis.activity.IAddMonthDailyActivity;
import com.dorrivex.mgccar.statis.activity.MonthlyReportStatisActivity;
import com.dorrivex.mgccar.statis.activity.ReportArriverGroupActivity;
import com.dorrivex.mgccar.statis.activity.ReportMonthArriveMemberActivity;
import com.dorrivex.mgccar.statis.activity.ReportMonthMbmberAddActivity;
import com.dorrivex.mgccar.widget.chart.BarChart;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The monthly report, this month's new customers by team and member with their analysis, and store visits. */
@Config(qualifiers = "h2000dp")
public class MonthlyReportTest extends StatisTest {

    @Before
    public void answers() {
        login(Fixtures.login("1068", 0));
        StringBuilder months = new StringBuilder();
        // The answer runs newest first, months 6 down to 1 with count m * 2, and a comma before
        // every entry but the first. Months stay single digit, so "0" + m is always a two-digit
        // month.
        for (int m = 6; m >= 1; m--) months.append(m < 6 ? "," : "").append("{\"count\":").append(m * 2).append(",\"time\":\"2024-0").append(m).append("\"}");
        backend.answer("api/customer/statistics/daily/count", "{\"error_code\":0,\"list\":[{\"count\":41},{\"count\":42},{\"count\":43}]}")
                .answer("api/customer/statistics/monthly/list", "{\"error_code\":0,\"clue_count\":31,\"customer_count\":32,\"reserve_count\":33,\"get_count\":34,\"defeat_count\":35}")
                .answer("api/customer/statistics/monthly/arrive", "{\"error_code\":0,\"list\":[" + months + "]}")
                .answer("api/customer/statistics/monthly/team", "{\"error_code\":0,\"list\":[{\"team_id\":9,\"team_name\":\"一组\",\"clue_count\":1,"
                        + "\"customer_count\":2,\"reserve_count\":3,\"get_count\":4,\"defeat_count\":5}]}")
                .answer("api/customer/statistics/monthly/employee", "{\"error_code\":0,\"list\":[{\"role_id\":2,\"name\":\"小李\",\"clue_count\":11,"
                        + "\"customer_count\":12,\"reserve_count\":13,\"get_count\":14,\"defeat_count\":15}]}")
                .answer("api/monthly/customer/arrive", "{\"error_code\":0,\"list\":[{\"team_id\":9,\"name\":\"一组\",\"count\":9}]}")
                .answer("api/monthly/customer/employee", "{\"error_code\":0,\"list\":[{\"role_id\":1,\"name\":\"小王\",\"count\":3}]}")
                .answer("api/monthly/analyze/customer", "{\"error_code\":0,\"clue_count\":20,\"customer_count\":10,\"reserve_count\":5,\"get_count\":2}")
                .answer("api/monthly/analyze/reserve", "{\"error_code\":0,\"reserve_list\":[{\"brand_name\":\"大众\",\"series_name\":\"朗逸\",\"count\":3}]}");
    }

    @Test
    public void monthlyCardOpensTheMonthlyReportAndAChosenMonthAsksAgain() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(DashboardTest.card(main, R.id.tv_clue_month_report, R.id.click_view_month));
        Intent intent = nextStarted();
        assertEquals(MonthlyReportStatisActivity.class.getName(), intent.getComponent().getClassName());

        MonthlyReportStatisActivity monthly = start(MonthlyReportStatisActivity.class, intent);
        // 41, 42 and 43 come from daily/count.
        assertTrue(texts(monthly).containsAll(Arrays.asList("月报", "41", "42", "43")));
        // Each bar reads as its count followed by its bottom label.
        assertEquals(Arrays.asList("31线索", "32意向", "33订车", "34交车", "35战败"), DailyReportTest.bars((BarChart) monthly.findViewById(R.id.barchart)));
        // The bars run oldest first, the reverse of the answer. For example, "201月" is count 2
        // followed by "01月".
        assertEquals(Arrays.asList("201月", "402月", "603月", "804月", "1005月", "1206月"),
                DailyReportTest.bars((BarChart) monthly.findViewById(R.id.barchart_arrive)));

        click(monthly.findViewById(R.id.rl_choose_date));
        // Confirming the untouched month picker asks for the first of the previous month. With a
        // lenient Calendar, January minus one rolls back to December of the prior year.
        click(monthly.findViewById(R.id.tv_ok));
        Calendar c = Calendar.getInstance();
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH) - 1, 1);
        String month = new SimpleDateFormat("yyyy-MM").format(c.getTime());
        assertNotNull(sent("monthly/list", "time=" + month + "&type=2"));
        assertNotNull(sent("statistics/monthly/arrive", "time=" + month + "&type=2"));
        // The title is the chosen yyyy-MM with the dash turned into 年 and 月 appended.
        assertEquals(month.replace("-", "年") + "月", ((TextView) monthly.findViewById(R.id.tv_time_title)).getText().toString());
    }

    @Test
    public void thisMonthsNewGoByTeamThenMemberAndHaveTheirAnalysis() throws Exception {
        MonthlyReportStatisActivity monthly = start(MonthlyReportStatisActivity.class);
        click(monthly.findViewById(R.id.ll_month_add));
        IAddMonthDailyActivity teams = start(IAddMonthDailyActivity.class, nextStarted());
        // The type 2 of the monthly report carries into the team request.
        assertNotNull(sent("monthly/team", "type=2"));
        assertTrue(texts(teams).containsAll(Arrays.asList("本月新增", "一组")));
        assertEquals(Arrays.asList("1线索", "2意向", "3订车", "4交车", "5战败"),
                DailyReportTest.bars(SalesStatisTest.find(teams.findViewById(R.id.ryl_statis), BarChart.class)));

        // The team row's ll_month_add sits inside ryl_statis. It opens that team's members with
        // team_id 9.
        click(teams.findViewById(R.id.ryl_statis).findViewById(R.id.ll_month_add));
        ReportMonthMbmberAddActivity members = start(ReportMonthMbmberAddActivity.class, nextStarted());
        assertNotNull(sent("monthly/employee", "type=2&team_id=9"));
        // The exact list pins the order: back, team name, member, the five counts, then the period
        // label.
        assertEquals(Arrays.asList("返回", "一组", "小李", "11", "12", "13", "14", "15", "本月"), texts(members));

        click(teams.findViewById(R.id.rl_report));
        AddAnalysisMonthReportActivity analysis = start(AddAnalysisMonthReportActivity.class, nextStarted());
        assertNotNull(sent("monthly/analyze/customer", "type=2"));
        String shown = String.join(" ", texts(analysis));
        // Brand and series are joined with a middle dot, followed by the count.
        assertTrue(shown, shown.contains("线索 20 意向 10 订车 5 交车 2 大众·朗逸 3"));
    }

    @Test
    public void storeVisitsGoByTeamThenMember() throws Exception {
        MonthlyReportStatisActivity monthly = start(MonthlyReportStatisActivity.class);
        click(monthly.findViewById(R.id.ll_arrive));
        Intent intent = nextStarted();
        // orderPoolNum is 12, which matches the count of the first, newest arrive entry.
        assertEquals(12, intent.getIntExtra("orderPoolNum", 0));
        ReportArriverGroupActivity groups = start(ReportArriverGroupActivity.class, intent);
        // 75% is the team's 9 of the 12 visits.
        assertTrue(texts(groups).containsAll(Arrays.asList("到店", "12", "9", "一组", "75%")));

        click(groups.findViewById(R.id.ll_item_click));
        ReportMonthArriveMemberActivity members = start(ReportMonthArriveMemberActivity.class, nextStarted());
        assertNotNull(sent("monthly/customer/employee", "type=2&team_id=9"));
        assertTrue(texts(members).toString(), texts(members).containsAll(Arrays.asList("一组", "小王", "3")));
    }

    @Test
    public void errorsOfTeamsAndMembersAreShown() throws Exception {
        backend.answer("api/customer/statistics/monthly/team", "{\"error_code\":6,\"error_msg\":\"月报未生成\"}")
                .answer("api/monthly/customer/employee", "<html>502</html>");
        // Started directly, the team screen needs type 2. The member screen needs team_id 9.
        IAddMonthDailyActivity teams = start(IAddMonthDailyActivity.class, new Intent().putExtra("type", 2));
        assertEquals("月报未生成", ShadowToast.getTextOfLatestToast());
        assertFalse(texts(teams).contains("一组"));

        ShadowToast.reset();
        ReportMonthArriveMemberActivity members = start(ReportMonthArriveMemberActivity.class, new Intent().putExtra("team_id", 9));
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertFalse(texts(members).contains("小王"));
    }
}
