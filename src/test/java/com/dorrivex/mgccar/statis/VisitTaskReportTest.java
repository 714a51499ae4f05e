/*
 * Tests the daily report's visit and task figures, first by team and then by one team's members.
 * Each test starts the report, clicks a figure and starts the launched screen from the intent
 * taken with nextStarted(). It checks the posted form bodies with sent() and the texts shown. The
 * @Before answers make every share derivable from its counts. The final test replaces two answers
 * to check that a server error and a parse failure each produce a toast and an empty list.
 */
package com.dorrivex.mgccar.statis;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.dorrivex.mgccar.Fixtures;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.statis.activity.DailyReportStatisActivity;
import com.dorrivex.mgccar.statis.activity.ReporDailyMonthTabActivity;
import com.dorrivex.mgccar.statis.activity.ReportArriveTabActivity;
import com.dorrivex.mgccar.statis.activity.ReportArriveTabMemberActivity;
import com.dorrivex.mgccar.statis.activity.ReportTaskActivity;
import com.dorrivex.mgccar.statis.activity.ReportTaskMemberActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Store visits and task completion from the daily report, by team then member. */
@Config(qualifiers = "h2000dp")
public class VisitTaskReportTest extends StatisTest {

    @Before
    public void answers() {
        // Goes through StatisTest.login, which also answers the user-detail request with the same
        // JSON.
        login(Fixtures.login("1053", 0));
        // Team visits are 4 of 5, shown as 80%, and member visits 3 of 4, shown as 75%. Team tasks
        // are 3 of 4 and member tasks 1 of 2, giving 75% and 50%.
        backend.answer("api/customer/statistics/daily/count", "{\"error_code\":0,\"list\":[{\"count\":1},{\"count\":1},{\"count\":1}]}")
                .answer("api/customer/statistics/daily/task", "{\"error_code\":0,\"day_arrive\":5,\"month_arrive\":50,\"task_count\":8,\"finish_count\":6}")
                .answer("api/daily/customer/arrive", "{\"error_code\":0,\"count\":5,\"list\":[{\"count\":4,\"name\":\"一组\",\"team_id\":9}]}")
                .answer("api/daily/customer/arrive/employee", "{\"error_code\":0,\"count\":4,\"list\":[{\"count\":3,\"name\":\"小李\",\"role_id\":2,\"role_name\":\"组长\"}]}")
                .answer("api/daily/customer/arrive/team", "{\"error_code\":0,\"day_arrive\":4,\"month_arrive\":40}")
                .answer("api/daily/customer/task", "{\"error_code\":0,\"list\":[{\"name\":\"一组\",\"team_id\":9,\"finish_count\":3,\"task_count\":4}]}")
                .answer("api/daily/customer/task/employee", "{\"error_code\":0,\"list\":[{\"name\":\"小李\",\"role_id\":2,\"role_name\":\"组长\",\"finish_count\":1,\"task_count\":2}]}");
    }

    @Test
    public void visitsTodayAndThisMonthGoByTeamThenMember() throws Exception {
        DailyReportStatisActivity daily = start(DailyReportStatisActivity.class);
        click(daily.findViewById(R.id.ll_dailly_arrive));
        ReportArriveTabActivity teams = start(ReportArriveTabActivity.class, nextStarted());
        // The visit screen asks twice, once for today (type=1) and once for this month (type=2),
        // both with an empty time.
        assertNotNull(sent("customer/arrive HTTP", "type=1&time="));
        assertNotNull(sent("customer/arrive HTTP", "type=2&time="));
        assertTrue(texts(teams).containsAll(Arrays.asList("到店", "当日", "本月", "5", "80%", "一组", "4")));

        // Switches to the month tab and clicks a team on the pager's second child view. The launch
        // then carries currentPage 1, so the member screen opens on the same tab.
        PoolReportTest.tab(teams, 1);
        ViewPager pager = teams.findViewById(R.id.viewPager);
        click(((ViewGroup) pager.getChildAt(1)).findViewById(R.id.ll_item_click));
        Intent intent = nextStarted();
        assertEquals(1, intent.getIntExtra("currentPage", 0));
        ReporDailyMonthTabActivity members = start(ReporDailyMonthTabActivity.class, intent);
        assertEquals(1, ((ViewPager) members.findViewById(R.id.viewPager)).getCurrentItem());
        // The member screen asks for both periods, each with the clicked team's id 9.
        assertNotNull(sent("arrive/employee", "type=1&team_id=9"));
        assertNotNull(sent("arrive/employee", "type=2&team_id=9"));
        assertTrue(texts(members).containsAll(Arrays.asList("一组", "当日", "本月", "小李", "3", "75%")));
    }

    @Test
    public void tasksGoByTeamThenMember() throws Exception {
        DailyReportStatisActivity daily = start(DailyReportStatisActivity.class);
        click(daily.findViewById(R.id.ll_task));
        ReportTaskActivity teams = start(ReportTaskActivity.class, nextStarted());
        // Exact order: overall rate 75% (6 of 8), total tasks 8, finished 6, then the team's
        // "3/4", its 75% and the members link.
        assertEquals(Arrays.asList("返回", "任务", "75%", "8", "6", "3/4", "一组", "75%", "查看成员"), texts(teams));

        click(teams.findViewById(R.id.ll_item_click));
        ReportTaskMemberActivity members = start(ReportTaskMemberActivity.class, nextStarted());
        assertNotNull(sent("task/employee", "team_id=9"));
        // The header holds the team's 75%, task count 4 and finished count 3, followed by the
        // member's 50% and "1/2".
        assertEquals(Arrays.asList("返回", "一组", "75%", "4", "3", "50%", "小李", "1/2"), texts(members));
    }

    @Test
    public void visitMembersScreenStartedByIntentShowsItsTabs() throws Exception {
        ReportArriveTabMemberActivity members = start(ReportArriveTabMemberActivity.class, new Intent().putExtra("tag", "arrive"));
        List<String> shown = PoolReportTest.tab(members, 1);
        // Only the first five texts are compared: title, the two period tabs and the member column
        // header.
        assertEquals(Arrays.asList("返回", "到店", "当日", "本月", "成员"), shown.subList(0, 5));
    }

    @Test
    public void taskAndMemberErrorsAreShown() throws Exception {
        backend.answer("api/daily/customer/task", "{\"error_code\":3,\"error_msg\":\"任务统计失败\"}")
                .answer("api/daily/customer/arrive/employee", "<html>502</html>");
        // Started with an empty time extra. The team task request gets the server error, whose
        // message must appear as the toast.
        ReportTaskActivity teams = start(ReportTaskActivity.class, new Intent().putExtra("time", ""));
        assertEquals("任务统计失败", ShadowToast.getTextOfLatestToast());
        assertFalse(texts(teams).contains("一组"));

        ShadowToast.reset();
        // The member screen is started with only team_id and groupName. Its employee request gets
        // HTML, so a toast must appear and no member row is shown.
        ReporDailyMonthTabActivity members = start(ReporDailyMonthTabActivity.class, new Intent().putExtra("team_id", 9).putExtra("groupName", "一组"));
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertFalse(texts(members).contains("小李"));
    }
}
