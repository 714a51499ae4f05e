/*
 * Robolectric tests drive the team-management screens: the department list, sales groups, staff
 * lists, inviting or editing a member, member details, deactivation, and creating, renaming or
 * deleting a group. Every test begins from a stored login with all permissions and a backend that
 * answers each department endpoint with the JSON constants below. Screens are chained by starting
 * each next activity with the intent the previous one fired. Assertions check the exact form
 * bodies sent, the latest toast, the visible texts and whether a screen finishes. The static
 * helpers read list rows and picker dialogs so the tests can tap real views.
 */
package com.dorrivex.mgccar.personal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivex.mgccar.AppTest;
import com.dorrivex.mgccar.Fixtures;
import com.dorrivex.mgccar.MainActivity;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.personal.activity.DivisionalManagementActivity;
import com.dorrivex.mgccar.personal.activity.InviteMemberActivity;
import com.dorrivex.mgccar.personal.activity.MembersDetailActivity;
import com.dorrivex.mgccar.personal.activity.SalesGroupActivity;
import com.dorrivex.mgccar.personal.activity.StaffListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Team jobs: departments and staff, invite, edit or deactivate a member, sales groups. */
public class TeamJobsTest extends AppTest {
    /**
     * Two departments: id 3 is a team department with five employees, id 4 is not. The browse test
     * expects rows labelled name(empAmount), such as 销售部(5). Tapping id 3 opens the group screen,
     * while id 4 opens the staff list with is_team=0.
     */
    static final String DEPARTMENTS = "{\"error_code\":0,\"data\":[{\"id\":3,\"name\":\"销售部\",\"empAmount\":5,\"is_team\":1},"
            + "{\"id\":4,\"name\":\"财务部\",\"empAmount\":2,\"is_team\":0}]}";
    /**
     * One team, id 11 with three members, and one employee, id 21. In the group list the tests
     * reach this team through adapter position 1.
     */
    static final String SALES = "{\"error_code\":0,\"team_data\":[{\"id\":11,\"name\":\"一组\",\"teamAmount\":3}],"
            + "\"employee_data\":[{\"id\":21,\"name\":\"李四\",\"role_name\":\"销售经理\"}]}";
    /**
     * The single member of team 11, shown once the team's staff list opens.
     */
    static final String TEAM = "{\"error_code\":0,\"data\":[{\"id\":31,\"name\":\"张三\",\"role_name\":\"销售顾问\"}]}";
    /**
     * Feeds the invite pickers. Department 3 has team 11, so picking it opens a second team
     * picker. Department 4 has an empty team list, so after picking it the next step is the role.
     * Roles 5 and 6 are the role choices.
     */
    static final String BASIC = "{\"error_code\":0,\"department\":[{\"id\":3,\"name\":\"销售部\",\"is_team\":1,"
            + "\"team\":[{\"id\":11,\"name\":\"一组\"}]},{\"id\":4,\"name\":\"财务部\",\"is_team\":0,\"team\":[]}],"
            + "\"role\":[{\"id\":5,\"name\":\"销售顾问\"},{\"id\":6,\"name\":\"销售经理\"}]}";
    /**
     * Member 21 with role 6, gender 1 (shown as 男) and department 4. The edit test expects these
     * values to be sent back unchanged in the update body.
     */
    static final String DETAIL = "{\"error_code\":0,\"id\":21,\"name\":\"李四\",\"phone\":\"13900000021\",\"role_id\":6,"
            + "\"role_name\":\"销售经理\",\"gender\":1,\"department_id\":4,\"department_name\":\"财务部\"}";

    /**
     * Runs before every test, so each test starts logged in and with every department endpoint
     * answered.
     */
    @Before
    public void storedLogin() throws Exception {
        login(Fixtures.login(Fixtures.ALL_PERMISSIONS, 1));
        // The answer calls chain, so one statement registers all five default replies. Individual
        // tests override single paths afterwards.
        backend.answer("api/department/list", DEPARTMENTS).answer("api/department/employee/list", SALES)
                .answer("api/department/team/employee", TEAM).answer("api/department/basic/data", BASIC)
                .answer("api/department/employee/detail", DETAIL);
    }

    /** The item view (or its child with the given id) at the adapter position of a list. */
    static View item(RecyclerView list, int position, int childId) {
        // The row must already be laid out. findViewHolderForAdapterPosition returns null for a
        // position with no bound holder, and this line would then throw a NullPointerException.
        View itemView = list.findViewHolderForAdapterPosition(position).itemView;
        // A childId of 0 means the whole row view rather than a child of it.
        return childId == 0 ? itemView : itemView.findViewById(childId);
    }

    /**
     * Looks up the RecyclerView by id in the activity and delegates to the list overload.
     */
    static View item(Activity activity, int listId, int position, int childId) {
        return item((RecyclerView) activity.findViewById(listId), position, childId);
    }

    /** Picks the entry with this title in the open SelectTitleDialog. */
    static void pick(String title) throws InterruptedException {
        // Reads the most recently shown dialog, so it must run after the click that opens the
        // picker. The settle after each pick lets a follow-up picker appear, such as the team list
        // after a department.
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycler);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View v = item(list, i, 0);
            if (((TextView) v.findViewById(R.id.tv_title)).getText().toString().equals(title)) {
                v.performClick();
                settle();
                return;
            }
        }
        // Fails the test when no row carries the title, instead of silently picking nothing.
        throw new AssertionError("no " + title);
    }

    /** The latest start of this screen (skipping others, e.g. permission requests). */
    Intent started(Class<?> cls) {
        Intent found = null;
        // Drains every pending started intent and keeps the last one whose component matches.
        // Non-matching intents are consumed too, and the result is null if none matched.
        for (Intent i = nextStarted(); i != null; i = nextStarted()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) found = i;
        }
        return found;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void browseDepartmentsGroupsAndStaff() throws Exception {
        DivisionalManagementActivity departments = start(DivisionalManagementActivity.class);
        // The labels join name and empAmount from DEPARTMENTS, for example 销售部 with 5 gives
        // 销售部(5).
        assertTrue(texts(departments).containsAll(asList("销售部(5)", "财务部(2)")));

        click(item(departments, R.id.rv_department, 0, 0));
        SalesGroupActivity groups = start(SalesGroupActivity.class, nextStarted());
        // The group screen must ask for the tapped department, id 3.
        assertTrue(backend.request("api/department/employee/list").getBody().readUtf8().contains("department_id=3"));
        assertTrue(texts(groups).containsAll(asList("一组(3)", "李四", "销售经理")));

        // Position 1 of the group list is team 11. Tapping its account_feedback child opens that
        // team's staff list, whose request must mention 11.
        click(item(groups, R.id.ryl_group_list, 1, R.id.account_feedback));
        StaffListActivity team = start(StaffListActivity.class, nextStarted());
        assertTrue(backend.request("api/department/team/employee").getBody().readUtf8().contains("11"));
        assertTrue(texts(team).containsAll(asList("一组", "张三", "销售顾问")));

        // Clears the recorded requests so the lookup below can only find the request made after
        // tapping department 4. Otherwise it would find the earlier one for department 3.
        backend.requests.clear();
        click(item(departments, R.id.rv_department, 1, 0));
        StaffListActivity staff = start(StaffListActivity.class, nextStarted());
        // A non-team department sends is_team=0 along with its id.
        assertTrue(backend.request("api/department/employee/list").getBody().readUtf8().contains("department_id=4&is_team=0"));
        assertTrue(texts(staff).containsAll(asList("人员管理", "李四")));
    }

    @Test
    public void departmentListShowsServerErrorAndOfflineRefresh() throws Exception {
        // A nonzero error_code makes the screen toast the error_msg and show the empty-list
        // placeholder.
        backend.answer("api/department/list", "{\"error_code\":300,\"error_msg\":\"无权查看\"}");
        DivisionalManagementActivity departments = start(DivisionalManagementActivity.class);
        assertEquals("无权查看", toast());
        assertTrue(texts(departments).contains("暂无数据"));

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        DivisionalManagementActivity offline = start(DivisionalManagementActivity.class);
        assertEquals("网络连接失败，请检查您的网络", toast());
        shadowOf(cm).setActiveNetworkInfo(network);
        backend.answer("api/department/list", DEPARTMENTS);
        // The refresh view retries the load. With the network back and the normal reply restored,
        // the list fills.
        click(offline.findViewById(R.id.tv_refresh));
        assertTrue(texts(offline).contains("销售部(5)"));
    }

    @Test
    public void inviteMember() throws Exception {
        DivisionalManagementActivity departments = start(DivisionalManagementActivity.class);
        click(departments.findViewById(R.id.tv_invite_new_member));
        InviteMemberActivity invite = start(InviteMemberActivity.class, nextStarted());
        ((EditText) invite.findViewById(R.id.edt_user_account)).setText("13900000099");
        ((EditText) invite.findViewById(R.id.edt_user_name)).setText("王五");
        click(invite.findViewById(R.id.rl_department));
        pick("销售部");
        pick("一组");
        click(invite.findViewById(R.id.rl_role));
        pick("销售顾问");
        // After picking department 3 and then team 11, the department field shows
        // department(team).
        assertEquals("销售部(一组)", ((TextView) invite.findViewById(R.id.tv_department)).getText().toString());
        // Clears the recorded requests so only what the commit sends is checked.
        backend.requests.clear();
        click(invite.findViewById(R.id.tv_commit));

        String body = backend.request("api/department/employee/invite").getBody().readUtf8();
        // The name appears percent-encoded as UTF-8. Department 3, team 11 and role 5 come from
        // the picks. Gender and is_administrator were never set, so both are sent as 0.
        assertEquals("phone=13900000099&name=%E7%8E%8B%E4%BA%94&department_id=3&team_id=11&role_id=5&gender=0&is_administrator=0", body);
        assertEquals("邀请成功", toast());
        assertTrue(invite.isFinishing());
        // A successful invite reloads the department list. Because requests were cleared at 151,
        // this is a fresh request.
        assertNotNull(backend.request("api/department/list"));
    }

    @Test
    public void inviteRefusesMissingAccountNameOrDepartment() throws Exception {
        // Commit checks run in order: account, name, department, then role. Each refusal toasts
        // one message and stops there.
        InviteMemberActivity invite = start(InviteMemberActivity.class);
        click(invite.findViewById(R.id.tv_commit));
        assertEquals("请输入用户账号", toast());
        ((EditText) invite.findViewById(R.id.edt_user_account)).setText("13900000099");
        click(invite.findViewById(R.id.tv_commit));
        assertEquals("请输入用户姓名", toast());
        ((EditText) invite.findViewById(R.id.edt_user_name)).setText("王五");
        click(invite.findViewById(R.id.tv_commit));
        assertEquals("请选择部门", toast());
        click(invite.findViewById(R.id.rl_department));
        pick("销售部");
        // The team picker offers a 无 entry. Choosing it still counts as a department, so the next
        // refusal is the missing role.
        pick("无");
        click(invite.findViewById(R.id.tv_commit));
        assertEquals("请选择角色", toast());
        // None of the refused commits may reach the invite endpoint.
        assertNull(backend.request("api/department/employee/invite"));
    }

    @Test
    public void inviteShowsServerError() throws Exception {
        backend.answer("api/department/employee/invite", "{\"error_code\":1002,\"error_msg\":\"该手机号已注册\"}");
        InviteMemberActivity invite = start(InviteMemberActivity.class);
        ((EditText) invite.findViewById(R.id.edt_user_account)).setText("13900000099");
        ((EditText) invite.findViewById(R.id.edt_user_name)).setText("王五");
        click(invite.findViewById(R.id.rl_department));
        // 财务部 has no teams in BASIC, so no team picker follows and the role can be picked next.
        pick("财务部");
        click(invite.findViewById(R.id.rl_role));
        pick("销售顾问");
        click(invite.findViewById(R.id.tv_commit));
        assertEquals("该手机号已注册", toast());
        // On a server error the invite screen stays open so the input can be corrected.
        assertTrue(!invite.isFinishing());
    }

    @Test
    public void memberDetailsEdit() throws Exception {
        // The extras name department 4, so the list holds employee 21 from SALES.
        StaffListActivity staff = start(StaffListActivity.class, new Intent().putExtra("divisionalId", 4).putExtra("divisionName", "财务部"));
        click(item(staff, R.id.ryl_staff_list, 0, R.id.ll_memberList_item));
        MembersDetailActivity detail = start(MembersDetailActivity.class, nextStarted());
        assertTrue(backend.request("api/department/employee/detail").getBody().readUtf8().contains("employee_id=21"));
        assertTrue(texts(detail).containsAll(asList("成员详情", "13900000021", "李四", "销售经理", "财务部", "男")));

        click(detail.findViewById(R.id.tv_edit));
        InviteMemberActivity edit = start(InviteMemberActivity.class, nextStarted());
        assertTrue(texts(edit).contains("编辑成员"));
        ((EditText) edit.findViewById(R.id.edt_user_name)).setText("李四四");
        backend.requests.clear();
        click(edit.findViewById(R.id.tv_commit));
        // In the update body, team_id is 0 because department 4 has no team. old_role_id and
        // role_id are both 6 because the role was not changed.
        assertEquals("id=21&name=%E6%9D%8E%E5%9B%9B%E5%9B%9B&department_id=4&team_id=0&old_role_id=6&role_id=6&gender=1&is_administrator=0",
                backend.request("api/department/employee/update").getBody().readUtf8());
        assertEquals("修改成功", toast());
        // back to the open list of this department (singleTask), not a new one with no department
        Intent back = nextStarted();
        assertEquals(StaffListActivity.class.getName(), back.getComponent().getClassName());
        // Reads the launch mode from the manifest. Single-task makes the return reuse the open
        // list of department 4.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
        assertNotNull(backend.request("api/department/employee/list"));
    }

    @Test
    public void editingMyselfUpdatesStoredLoginAndMineTab() throws Exception {
        // The detail now reports id 7 instead of 21. getDetail answers with the login fixture, and
        // the edit must then rewrite the stored login and the Mine tab.
        backend.answer("api/department/employee/detail", DETAIL.replace("\"id\":21", "\"id\":7"))
                .answer("api/user/getDetail", Fixtures.login(Fixtures.ALL_PERMISSIONS, 1));
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.ll_main_mine));
        assertTrue(texts(main).contains("王经理"));
        MembersDetailActivity detail = start(MembersDetailActivity.class, new Intent().putExtra("employee_id", 7));
        click(detail.findViewById(R.id.tv_edit));
        // Uses started rather than nextStarted because other intents may have been fired before
        // the edit screen.
        InviteMemberActivity edit = start(InviteMemberActivity.class, started(InviteMemberActivity.class));
        ((EditText) edit.findViewById(R.id.edt_user_name)).setText("王总");
        click(edit.findViewById(R.id.tv_commit));
        // The stored login JSON must now carry the edited name.
        assertTrue(stored("login_account").contains("\"name\":\"王总\""));
        assertTrue(texts(main).contains("王总"));
    }

    @Test
    public void deactivateMember() throws Exception {
        MembersDetailActivity detail = start(MembersDetailActivity.class, new Intent().putExtra("employee_id", 21));
        click(detail.findViewById(R.id.tv_cancellation));
        // Deactivation asks for confirmation first. The confirm button of the latest dialog sends
        // the request.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_custom_confirm));
        assertEquals("user_id=21", backend.request("api/department/employee/delete").getBody().readUtf8());
        assertEquals("注销成功", toast());
        assertTrue(detail.isFinishing());
        // After deactivating, the detail screen finishes and the staff list is started.
        assertEquals(StaffListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void memberDetailErrorsAreShown() throws Exception {
        // Both the detail load and the delete fail, each with its own message.
        backend.answer("api/department/employee/detail", "{\"error_code\":500,\"error_msg\":\"成员不存在\"}")
                .answer("api/department/employee/delete", "{\"error_code\":501,\"error_msg\":\"无权注销\"}");
        MembersDetailActivity detail = start(MembersDetailActivity.class, new Intent().putExtra("employee_id", 21));
        assertEquals("成员不存在", toast());
        click(detail.findViewById(R.id.tv_cancellation));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_custom_confirm));
        assertEquals("无权注销", toast());
        // A failed deactivation leaves the detail screen open.
        assertTrue(!detail.isFinishing());
    }

    @Test
    public void createSalesGroup() throws Exception {
        SalesGroupActivity groups = start(SalesGroupActivity.class, new Intent().putExtra("divisionalId", 3));
        click(groups.findViewById(R.id.tv_create_group));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Committing with an empty name only toasts a prompt.
        click(dialog.findViewById(R.id.tv_create_name));
        assertEquals("请输入小组名称", toast());
        ((EditText) dialog.findViewById(R.id.et_group_name)).setText("二组");
        // Clears the recorded requests so the create and reload requests below are fresh.
        backend.requests.clear();
        click(dialog.findViewById(R.id.tv_create_name));
        assertEquals("department_id=3&name=%E4%BA%8C%E7%BB%84", backend.request("api/department/team/create").getBody().readUtf8());
        assertEquals("创建成功", toast());
        // A successful create reloads the group list.
        assertNotNull(backend.request("api/department/employee/list"));
    }

    /** Opens the team's "修改"/"删除" pop-up and picks an entry. */
    void teamMenu(StaffListActivity team, int position) throws InterruptedException {
        // The toolbar confirm icon opens the pop-up menu. Position 0 is rename and position 1 is
        // delete.
        click(team.findViewById(R.id.iv_toolbar_confirm));
        // The pop-up is found through the application shadow because it is not a Dialog.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        click(item((RecyclerView) popup.getContentView().findViewById(R.id.lsvMore), position, R.id.ll_pop_item));
    }

    @Test
    public void renameSalesGroup() throws Exception {
        SalesGroupActivity groups = start(SalesGroupActivity.class, new Intent().putExtra("divisionalId", 3));
        click(item(groups, R.id.ryl_group_list, 1, R.id.account_feedback));
        StaffListActivity team = start(StaffListActivity.class, nextStarted());
        backend.requests.clear();
        teamMenu(team, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_group_name)).setText("精英组");
        click(dialog.findViewById(R.id.tv_update_ok));
        // The rename sends team 11 and the new name percent-encoded as UTF-8.
        assertEquals("team_id=11&name=%E7%B2%BE%E8%8B%B1%E7%BB%84", backend.request("api/department/team/update").getBody().readUtf8());
        // The staff list's title shows the new name without reopening the screen.
        assertTrue(texts(team).contains("精英组"));
        assertNotNull(backend.request("api/department/employee/list"));
    }

    @Test
    public void deleteSalesGroup() throws Exception {
        SalesGroupActivity groups = start(SalesGroupActivity.class, new Intent().putExtra("divisionalId", 3));
        click(item(groups, R.id.ryl_group_list, 1, R.id.account_feedback));
        StaffListActivity team = start(StaffListActivity.class, nextStarted());
        backend.requests.clear();
        teamMenu(team, 1);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_custom_confirm));
        // Deleting team 11 sends only its id.
        assertEquals("team_id=11", backend.request("api/department/team/delete").getBody().readUtf8());
        // The deleted team's staff list closes, and a group-list reload is expected.
        assertTrue(team.isFinishing());
        assertNotNull(backend.request("api/department/employee/list"));
    }
}
