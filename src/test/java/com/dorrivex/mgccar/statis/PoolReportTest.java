/*
 * Tests the drill-down through the clue, intent and booking pools. A pool is opened from the daily
 * or monthly report, and its team request carries the pool's status: 10 for clues, 20 for intents
 * and 30 for bookings. The team list and the source or grade shares are checked, then one team is
 * opened. The team list and the member list both come from api/daily/clue/team and differ only by
 * team_id. So each test swaps that answer to MEMBERS after taking the launch intent and before
 * starting the member screen. The tab() helper switches the ViewPager and returns what is shown.
 */
package com.dorrivex.mgccar.statis;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.dorrivex.mgccar.Fixtures;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.statis.activity.DailyReportStatisActivity;
import com.dorrivex.mgccar.statis.activity.MonthlyReportStatisActivity;
import com.dorrivex.mgccar.statis.activity.ReportCluePoolTabActivity;
import com.dorrivex.mgccar.statis.activity.ReportCluePoolTabMemberSourceActivity;
import com.dorrivex.mgccar.statis.activity.ReportIntentPoolActivity;
import com.dorrivex.mgccar.statis.activity.ReportIntentPoolTabActivity;
import com.dorrivex.mgccar.statis.activity.ReportIntentPoolTabMemberActivity;
import com.dorrivex.mgccar.statis.activity.ReportOrderCarGroupActivity;
import com.dorrivex.mgccar.statis.activity.ReportOrderCarMemberActivity;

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

/** The clue, intent and booking pools by team, member, source and grade. */
@Config(qualifiers = "h2000dp")
public class PoolReportTest extends StatisTest {
    /**
     * TEAMS has a total of 40 and one team of 30, shown as 75%. MEMBERS has a total of 30 and one
     * member of 12, shown as 40%.
     */
    static final String TEAMS = "{\"error_code\":0,\"count\":40,\"list\":[{\"count\":30,\"name\":\"一组\",\"team_id\":9}]}";
    static final String MEMBERS = "{\"error_code\":0,\"count\":30,\"list\":[{\"count\":12,\"name\":\"小李\",\"role_id\":2,\"role_name\":\"组长\"}]}";

    @Before
    public void answers() {
        login(Fixtures.login("1053,1068", 0));
        // Sources 10 and 30 out of 40 give 25% and 75%. Grades 8 and 32 out of 40 give 20% and
        // 80%.
        backend.answer("api/customer/statistics/daily/count", "{\"error_code\":0,\"list\":[{\"count\":40},{\"count\":40},{\"count\":40}]}")
                .answer("api/daily/clue/team", TEAMS)
                .answer("api/daily/clue/rate", "{\"error_code\":0,\"count\":40,\"list\":[{\"count\":10,\"origin_name\":\"展厅\"},{\"count\":30,\"origin_name\":\"网络\"}]}")
                .answer("api/daily/customer/rate", "{\"error_code\":0,\"count\":40,\"list\":[{\"count\":8,\"name\":\"H级\"},{\"count\":32,\"name\":\"A级\"}]}");
    }

    @Test
    public void cluePoolGoesFromTeamsAndSourcesToATeamsMembersAndSources() throws Exception {
        DailyReportStatisActivity daily = start(DailyReportStatisActivity.class);
        click(daily.findViewById(R.id.ll_clue_pool));
        ReportCluePoolTabActivity pool = start(ReportCluePoolTabActivity.class, nextStarted());
        assertNotNull(sent("clue/team", "status=10"));
        // Reads the screen with the second tab selected.
        List<String> shown = tab(pool, 1);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("线索池", "小组", "来源", "一组", "30", "75%", "展厅", "10", "25%", "网络")));

        click(pool.findViewById(R.id.ll_item_click));
        Intent intent = nextStarted();
        // The pool screen has already received TEAMS, so replacing the answer at this point only
        // affects the member screen started next.
        backend.answer("api/daily/clue/team", MEMBERS);
        ReportCluePoolTabMemberSourceActivity team = start(ReportCluePoolTabMemberSourceActivity.class, intent);
        assertNotNull(sent("clue/team", "status=10&team_id=9"));
        assertNotNull(sent("clue/rate", "team_id=9"));
        // Expects the team name as header, the member's 12 shown as 40% (12 of 30), and the
        // sources, which still come from clue/rate.
        assertTrue(tab(team, 1).containsAll(Arrays.asList("一组", "成员", "来源", "小李", "12", "40%", "展厅")));
    }

    @Test
    public void intentPoolGoesFromTeamsAndGradesToATeamsMembersAndGrades() throws Exception {
        // The monthly report needs its arrival series answered. It is given six identical entries.
        backend.answer("api/customer/statistics/monthly/arrive", "{\"error_code\":0,\"list\":[" + String.join(",", java.util.Collections.nCopies(6,
                "{\"count\":1,\"time\":\"2024-01\"}")) + "]}");
        MonthlyReportStatisActivity monthly = start(MonthlyReportStatisActivity.class);
        click(monthly.findViewById(R.id.ll_intent_pool));
        ReportIntentPoolTabActivity pool = start(ReportIntentPoolTabActivity.class, nextStarted());
        assertNotNull(sent("clue/team", "status=20"));
        assertTrue(tab(pool, 1).containsAll(Arrays.asList("意向池", "等级", "一组", "75%", "H级", "8", "20%", "A级", "32", "80%")));

        click(pool.findViewById(R.id.ll_item_click));
        Intent intent = nextStarted();
        backend.answer("api/daily/clue/team", MEMBERS);
        ReportIntentPoolTabMemberActivity team = start(ReportIntentPoolTabMemberActivity.class, intent);
        assertNotNull(sent("clue/team", "status=20&team_id=9"));
        assertNotNull(sent("customer/rate", "team_id=9"));
        assertTrue(tab(team, 1).containsAll(Arrays.asList("一组", "成员", "等级", "小李", "12", "H级")));
    }

    @Test
    public void bookingPoolGoesFromTeamsToMembers() throws Exception {
        DailyReportStatisActivity daily = start(DailyReportStatisActivity.class);
        click(daily.findViewById(R.id.ll_order_pool));
        ReportOrderCarGroupActivity pool = start(ReportOrderCarGroupActivity.class, nextStarted());
        assertNotNull(sent("clue/team", "status=30"));
        // Exact order: back, title, pool total 40, team count 30, team name, its 75% share, then
        // the members link.
        assertEquals(Arrays.asList("返回", "订车池", "40", "30", "一组", "75%", "查看成员"), texts(pool));

        click(pool.findViewById(R.id.ll_item_click));
        Intent intent = nextStarted();
        backend.answer("api/daily/clue/team", MEMBERS);
        ReportOrderCarMemberActivity team = start(ReportOrderCarMemberActivity.class, intent);
        assertNotNull(sent("clue/team", "status=30&team_id=9"));
        // The member screen's header holds the team name and its count of 30, followed by the
        // member's 40% share, name and count of 12.
        assertEquals(Arrays.asList("返回", "一组", "30", "40%", "小李", "12"), texts(team));
    }

    @Test
    public void intentPoolScreenStartedByIntentAsksForTheTeamsSources() throws Exception {
        // Started directly with tag, status and team_id extras. The team request still carries
        // status 20, and the source request carries team_id 9.
        ReportIntentPoolActivity pool = start(ReportIntentPoolActivity.class,
                new Intent().putExtra("tag", "reportintentpool").putExtra("status", 20).putExtra("team_id", 9));
        assertNotNull(sent("clue/team", "status=20"));
        assertNotNull(sent("clue/rate", "team_id=9"));
        assertTrue(tab(pool, 1).containsAll(Arrays.asList("意向池", "一组", "展厅", "10", "网络", "30")));
    }

    @Test
    public void poolErrorsAreShown() throws Exception {
        // The team endpoint answers with a server error and the grade endpoint with HTML that
        // cannot be parsed as JSON.
        backend.answer("api/daily/clue/team", "{\"error_code\":9,\"error_msg\":\"线索池统计中\"}")
                .answer("api/daily/customer/rate", "<html>502</html>");
        ReportIntentPoolTabActivity pool = start(ReportIntentPoolTabActivity.class,
                new Intent().putExtra("tag", "reportintentpool").putExtra("status", 20));
        assertTrue(ShadowToast.showedToast("线索池统计中"));
        // Exactly two toasts appear: the server's message and one from the grade tab's parse
        // failure.
        assertEquals(2, ShadowToast.shownToastCount());   // the grade tab, made beside it, shows its transport failure
        List<String> shown = tab(pool, 1);
        assertFalse(shown.contains("一组"));
        assertFalse(shown.contains("H级"));
    }

    /** Shows the tab at position and returns what the screen shows. */
    static List<String> tab(Activity activity, int position) throws InterruptedException {
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(position);
        // Lets the page change and any loading finish before the texts are collected.
        settle();
        return texts(activity);
    }
}
