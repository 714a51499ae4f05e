/*
 * Runs one screen in two modes, inviting a new member or editing an existing one, chosen by the
 * "fromType" intent extra. Setup fills the form in edit mode, creates the presenter for that mode,
 * and then fetches the department, team and role list in the background. Tapping the department or
 * role row opens a picker from that cached list, or fetches the list first and opens the picker
 * from the success callback. The picks are kept in selectDepartment, selectTeam and selectRole,
 * which commit checks and sends to the presenter that the mode created. Presenter callbacks close
 * the loading dialog, post an EventBus message, and then either leave the screen or open a member
 * list.
 */
package com.dorrivex.mgccar.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.model.EditPeople;
import com.dorrivex.mgccar.model.InviteMemberAdd;
import com.dorrivex.mgccar.model.LoginInfo;
import com.dorrivex.mgccar.model.MemberDetailInfo;
import com.dorrivex.mgccar.model.UserRoleAndTeamBean;
import com.dorrivex.mgccar.model.event.EventBusAction;
import com.dorrivex.mgccar.model.event.MySingleMessageBean;
import com.dorrivex.mgccar.personal.SPUtil;
import com.dorrivex.mgccar.personal.interfaces.ISelectTitle;
import com.dorrivex.mgccar.widget.SelectTextDialog;
import com.dorrivex.mgccar.personal.iview.IEditPeopleView;
import com.dorrivex.mgccar.personal.iview.IInviteMemberView;
import com.dorrivex.mgccar.personal.iview.IUserRoleAndTeamView;
import com.dorrivex.mgccar.personal.presenter.EditorPeoplePresenter;
import com.dorrivex.mgccar.personal.presenter.InviteMemberPresenter;
import com.dorrivex.mgccar.personal.presenter.UserRoleAndTeamPresenter;
import com.dorrivex.mgccar.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements three view interfaces so one instance gets callbacks from the invite, edit and
 * role-list presenters.
 */
public class InviteMemberActivity extends BaseCompatActivity implements IInviteMemberView, IEditPeopleView, IUserRoleAndTeamView {

    public interface InviteMemberFrom {
        /**
         * 邀请成员 来源
         */
        int InviteMemberType = 100;
        /**
         * 编辑成员 来源
         */
        int EditPeopleType = 101;
    }

    @BindView(R.id.edt_user_account)
    EditText edtUserAccount;
    @BindView(R.id.edt_user_name)
    EditText edtUserName;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.cb_set_manager)
    CheckBox cbSetManager;
    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWomen;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.rl_user_account)
    RelativeLayout rlUserAccount;
    @BindView(R.id.tv_start1)
    TextView tvStart1;
    @BindView(R.id.tv_start2)
    TextView tvStart2;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.rl_user_name)
    RelativeLayout rlUserName;
    @BindView(R.id.tv_start3)
    TextView tvStart3;
    @BindView(R.id.rl_department)
    RelativeLayout rlDepartment;
    @BindView(R.id.tv_start4)
    TextView tvStart4;
    @BindView(R.id.rl_role)
    RelativeLayout rlRole;
    @BindView(R.id.tv_start5)
    TextView tvStart5;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Defaults to invite mode, so only an explicit EditPeopleType extra switches to edit mode.
     */
    private int fromType = InviteMemberFrom.InviteMemberType;
    private InviteMemberPresenter inviteMemberPresenter;
    private EditorPeoplePresenter editorPeoplePresenter;

    /**
     * Member being edited, read from the "member" extra; in invite mode it is never read, because
     * every use is guarded by the fromType check.
     */
    private MemberDetailInfo mMemberDetailInfo;

    private UserRoleAndTeamPresenter userRoleAndTeamPresenter;
    /**
     * Cached result of the role and team request; it stays null until a request succeeds, and a
     * row tap checks it to decide whether to fetch first.
     */
    private UserRoleAndTeamBean userRoleAndTeamBean;
    /**
     * Current picks from the dialogs; selectTeam stays null for a department without teams, and
     * commit then sends team id 0.
     */
    private UserRoleAndTeamBean.Department selectDepartment;
    private UserRoleAndTeamBean.Role selectRole;
    private UserRoleAndTeamBean.Team selectTeam;
    /**
     * Logged-in user, compared by id with the edited member to decide whether the local account
     * data must be refreshed.
     */
    private LoginInfo loginInfo;
    /**
     * 0员工
     * 1销售
     */
    private int fromEdit = 0;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_invite_member;
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        // Extras are optional; without them the screen stays in invite mode and fromEdit stays 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fromType = bundle.getInt("fromType", InviteMemberFrom.InviteMemberType);
            fromEdit = bundle.getInt("fromEdit", 0);
        }
        loginInfo = MyApplication.getApplication().getLoginInfo();
        if (fromType == InviteMemberFrom.EditPeopleType) {
            mMemberDetailInfo = (MemberDetailInfo) bundle.getSerializable("member");
            setToolbar(getString(R.string.str_edit_people));
            editorPeoplePresenter = new EditorPeoplePresenter(this);
            rlPassword.setVisibility(View.GONE);
            rlPassword.setVisibility(View.GONE);
            // The account cannot change while editing, so the field is disabled, made unfocusable
            // and shown in grey.
            edtUserAccount.setEnabled(false);
            edtUserAccount.setFocusable(false);
            if (mMemberDetailInfo != null) {
                edtUserAccount.setTextColor(getResources().getColor(R.color.color_999999));
                edtUserAccount.setText(mMemberDetailInfo.phone);
                edtUserName.setText(mMemberDetailInfo.name);
                tvRole.setText(mMemberDetailInfo.role_name);
                // The role is preselected only when both id and name are present, so a member with
                // role id 0 or an empty name must pick a role before commit passes.
                if (mMemberDetailInfo.role_id != 0 && !TextUtils.isEmpty(mMemberDetailInfo.role_name)) {
                    selectRole = new UserRoleAndTeamBean.Role();
                    selectRole.id = mMemberDetailInfo.role_id;
                    selectRole.name = mMemberDetailInfo.role_name;
                }
                // The same rule applies to the department: without a preset id and name, commit
                // rejects until one is picked.
                if (mMemberDetailInfo.department_id != 0 && !TextUtils.isEmpty(mMemberDetailInfo.department_name)) {
                    selectDepartment = new UserRoleAndTeamBean.Department();
                    selectDepartment.id = mMemberDetailInfo.department_id;
                    selectDepartment.name = mMemberDetailInfo.department_name;
                }

                // The label adds the team in parentheses, e.g. department "Sales" with team
                // "North" shows "Sales(North)"; without a team name only the department name
                // shows.
                if (mMemberDetailInfo.team_id != 0) {
                    if (mMemberDetailInfo.team_id != 0 && !TextUtils.isEmpty(mMemberDetailInfo.team_name)) {
                        selectTeam = new UserRoleAndTeamBean.Team();
                        selectTeam.id = mMemberDetailInfo.team_id;
                        selectTeam.name = mMemberDetailInfo.team_name;
                        tvDepartment.setText(mMemberDetailInfo.department_name + "(" + mMemberDetailInfo.team_name + ")");
                    } else {
                        tvDepartment.setText(mMemberDetailInfo.department_name);
                    }
                } else {
                    tvDepartment.setText(mMemberDetailInfo.department_name);
                }
                // Gender 0 maps to the woman button and any other value to man, which matches
                // commit sending 1 for man and 0 otherwise.
                if (mMemberDetailInfo.gender == 0) {
                    rbWomen.setChecked(true);
                } else {
                    rbMan.setChecked(true);
                }
                if (mMemberDetailInfo.is_administrator == 1) {
                    cbSetManager.setChecked(true);
                } else {
                    cbSetManager.setChecked(false);
                }
            }
        } else {
            setToolbar(getString(R.string.str_invite_people));
            inviteMemberPresenter = new InviteMemberPresenter(this);
            inviteMemberPresenter.bindContext(this);
        }
        // Created in both modes, because the department and role pickers are used for invites and
        // for edits.
        userRoleAndTeamPresenter = new UserRoleAndTeamPresenter(this);
        userRoleAndTeamPresenter.bindContext(this);

        // onSingleClick switches on these same ids to route the taps.
        rlDepartment.setOnClickListener(this);
        rlRole.setOnClickListener(this);
        findViewById(R.id.tv_commit).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Background prefetch with no dialog; the 100 type is never looked at, because
        // isShowDialog is false.
        userRoleAndTeamPresenter.getUserRoleAndTeam(false, 100);
    }

    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_toolbar_back:
                finish();
                break;
            case R.id.rl_department:
                // Uses the cached list when it is present; otherwise it shows a loader and lets
                // userAndRoleRequestSuccess open the dialog.
                if (userRoleAndTeamBean != null) {
                    showSlectDepartmentDialog();
                } else {
                    showLoadingDialog();
                    // 102: show the department dialog once loaded
                    userRoleAndTeamPresenter.getUserRoleAndTeam(true, 102);
                }
                break;
            case R.id.rl_role:
                if (userRoleAndTeamBean != null) {
                    showSelectRoleDialog();
                } else {
                    showLoadingDialog();
                    // 101: show the role dialog once loaded
                    userRoleAndTeamPresenter.getUserRoleAndTeam(true, 101);
                }
                break;
            case R.id.tv_commit:
                commitDataClick();
                break;
        }
    }

    /**
     * 选择部门
     */
    private void showSlectDepartmentDialog() {
        // Two-level picker: a department without teams is taken at once and clears any earlier
        // team. A department with teams opens a second picker, and the choice only sticks once a
        // team is picked, so dismissing that step keeps the previous selection.
        new SelectTextDialog.Builder(InviteMemberActivity.this)
                .setTitle(getString(R.string.str_please_select_member_department))
                .setDataList(userRoleAndTeamBean.department)
                .setClickItem(department -> {
                    if (department.team == null || department.team.size() == 0) {
                        tvDepartment.setText(department.name);
                        selectDepartment = department;
                        selectTeam = null;
                    } else {
                        new SelectTextDialog.Builder(InviteMemberActivity.this)
                                .setTitle(getString(R.string.str_please_select_member_group))
                                .setDataList(department.team)
                                .setClickItem(team -> {
                                    // Team id 0 is the "无" entry added in
                                    // userAndRoleRequestSuccess; it shows just the department name
                                    // but is still stored in selectTeam, so validation counts a
                                    // team as chosen and commit sends team id 0.
                                    if (team.id == 0) {
                                        tvDepartment.setText(department.name);
                                    } else {
                                        tvDepartment.setText(department.name + "(" + team.name + ")");
                                    }
                                    selectDepartment = department;
                                    selectTeam = team;
                                }).createDialog();
                    }
                }).createDialog();

    }

    /**
     * Single-level picker over the cached roles; the pick replaces both the label and selectRole.
     */
    private void showSelectRoleDialog() {
        new SelectTextDialog.Builder(InviteMemberActivity.this)
                .setTitle(getString(R.string.str_please_select_member_rolue))
                .setDataList(userRoleAndTeamBean.role)
                .setClickItem(role -> {
                    tvRole.setText(role.name);
                    selectRole = role;
                }).createDialog();
    }

    /**
     * Checks run in order and stop at the first failure with a toast: account, name, department
     * label, department and team pick, role label, and role pick.
     */
    private void commitDataClick() {
        String userAccount = edtUserAccount.getText().toString().trim();
        String userName = edtUserName.getText().toString().trim();
        // Sex is 1 only when the man button is checked, so no selection counts as 0.
        int sex = rbMan.isChecked() ? 1 : 0;
        int isAdministrator = cbSetManager.isChecked() ? 1 : 0;
        if (TextUtils.isEmpty(userAccount)) {
            ToastUtil.showToast(R.string.str_please_input_user_account);
            return;
        }
        if (TextUtils.isEmpty(userName)) {
            ToastUtil.showToast(R.string.str_please_input_username);
            return;
        }
        if (TextUtils.isEmpty(tvDepartment.getText().toString())) {
            ToastUtil.showToast(R.string.str_please_select_department);
            return;
        }
        // Rejects a department whose team list is non-empty until a team is picked. A department
        // built from the edit extras carries no team list, so a preset department passes without a
        // team.
        if (selectDepartment == null || (selectDepartment != null && selectDepartment.team != null && selectDepartment.team.size() > 0 && selectTeam == null)) {
            ToastUtil.showToast(R.string.str_please_select_department);
            return;
        }
        if (TextUtils.isEmpty(tvRole.getText().toString())) {
            ToastUtil.showToast(R.string.str_please_select_rolue);
            return;
        }
        if (selectRole == null) {
            ToastUtil.showToast(R.string.str_please_select_rolue);
            return;
        }
        // The loader stays up until a success or error callback closes it.
        showLoadingDialog();
        if (fromType == InviteMemberFrom.EditPeopleType) {
            // Edit sends the member's original role id next to the newly chosen one; the account
            // is not sent, since it cannot change here.
            editorPeoplePresenter.commitEditorPeople(mMemberDetailInfo.id, userName, selectDepartment.id
                    , selectTeam == null ? 0 : selectTeam.id, mMemberDetailInfo.role_id, selectRole.id, sex, isAdministrator);
        } else {
            inviteMemberPresenter.commitInviteMember(userAccount, userName, selectDepartment.id, selectTeam == null ? 0 : selectTeam.id, selectRole.id, sex, isAdministrator);
        }
    }

    /**
     * The screen is not finished here; it opens the staff list when fromEdit is 0 and the sales
     * group screen otherwise, with FLAG_ACTIVITY_SINGLE_TOP set.
     */
    @Override
    public void editPeopleSuccess(EditPeople modle) {
        closeLoadingDialog();
        ToastUtil.showToast("修改成功");
        EventBus.getDefault().post(new MySingleMessageBean(EventBusAction.EDIT_PEOPLE_SUCCESS_ACTION.getAction()));
        notifyUserInfo();
        Intent intent;
        if (fromEdit == 0) {
            intent = new Intent(this, StaffListActivity.class);
        } else {
            intent = new Intent(this, SalesGroupActivity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * 编辑成员成功
     */
    private void notifyUserInfo() {
        // Runs only when the edited member is the logged-in user. The cached login info takes the
        // name field's text, is saved as JSON under "login_account", and a second event is posted.
        if (fromType == InviteMemberFrom.EditPeopleType && mMemberDetailInfo.id == loginInfo.id) {
            //实时更新编辑员工信息
            loginInfo.name = edtUserName.getText().toString();
            SPUtil.putString("login_account", JSON.toJSONString(loginInfo));
            EventBus.getDefault().post(new MySingleMessageBean(EventBusAction.EDIT_USER_INFO_SUCCESS_ACTION.getAction()));
        }
    }

    @Override
    public void editPeopleError(String error) {
        closeLoadingDialog();
        ToastUtil.showToast(error);
    }

    /**
     * An invite success posts the invite event and then closes the screen, returning to the
     * caller.
     */
    @Override
    public void inviteMemberSuccess(InviteMemberAdd modle) {
        closeLoadingDialog();
        ToastUtil.showToast("邀请成功");
        EventBus.getDefault().post(new MySingleMessageBean(EventBusAction.INVITE_MEMBERS_ACTION.getAction()));
        finish();
    }

    @Override
    public void inviteMemberError(String error) {
        closeLoadingDialog();
        ToastUtil.showToast(error);
    }

    /**
     * Before caching, each department with is_team == 1 and at least one team gets an extra team
     * appended with id 0 and name "无", so the team picker offers a no-team choice; for example,
     * teams [A, B] become [A, B, 无].
     */
    @Override
    public void userAndRoleRequestSuccess(UserRoleAndTeamBean bean, boolean isShowDialog, int showDialogType) {
        userRoleAndTeamBean = bean;
        if (userRoleAndTeamBean != null) {
            for (UserRoleAndTeamBean.Department bean_ : bean.department) {
                if (bean_.is_team == 1 && bean_.team != null && bean_.team.size() > 0) {
                    UserRoleAndTeamBean.Team team = new UserRoleAndTeamBean.Team();
                    team.id = 0;
                    team.name = "无";
                    if (bean_.team == null) {
                        List<UserRoleAndTeamBean.Team> teams = new ArrayList<>();
                        teams.add(team);
                        bean_.team = teams;
                    } else {
                        bean_.team.add(team);
                    }
                }
            }
        }
        closeLoadingDialog();
        // A dialog opens only for requests made from a row tap: 102 opens the department picker,
        // 101 the role picker, and any other type opens nothing.
        if (isShowDialog) {
            if (userRoleAndTeamBean != null) {
                switch (showDialogType) {
                    case 102:
                        showSlectDepartmentDialog();
                        break;
                    case 101:
                        showSelectRoleDialog();
                        break;
                }
            }
        }
    }

    @Override
    public void userAndRoleRequestError(String message, boolean isShow) {
        if (isShow) {
            ToastUtil.showToast(message);
        }
        closeLoadingDialog();
    }

    /**
     * Wraps a plain string as an ISelectTitle and returns it from getTitle.
     */
    public class SelectBean implements ISelectTitle {
        public String title;

        public SelectBean(String title) {
            this.title = title;
        }

        @Override
        public String getTitle() {
            return title;
        }
    }
}
