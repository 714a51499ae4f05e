/*
 * Lets a user choose a department, and a team within it where one exists, plus a role, then submit
 * the choice. initData prefetches the role and department data with type 100 and no picker.
 * Tapping the department or role row fetches again behind a loading dialog with type 102 or 101.
 * userAndRoleRequestSuccess stores the data and opens the matching picker. The pickers write the
 * chosen ids into department_id, team_id and role_id and update the labels, which commintData
 * checks before passing the ids to presenter. On success the returned LoginInfo replaces the
 * app-wide and persisted login, and the user is sent to the profile step or the main screen.
 */
package com.dorrivex.mgccar.personal.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dorrivex.mgccar.MainActivity;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.model.LoginInfo;
import com.dorrivex.mgccar.model.UserRoleAndTeamBean;
import com.dorrivex.mgccar.personal.SPUtil;
import com.dorrivex.mgccar.personal.iview.IChooseRoleAndTeamView;
import com.dorrivex.mgccar.personal.iview.IConsuummateInfoSecondChooseDepartementView;
import com.dorrivex.mgccar.personal.presenter.ChooseRoleAndTeamPresenter;
import com.dorrivex.mgccar.personal.presenter.ConsummateInfoSecondChooseDepartmentPresenter;
import com.dorrivex.mgccar.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ConsummateInfoSecondChooseDepartmentActivity extends BaseCompatActivity
        implements IChooseRoleAndTeamView, IConsuummateInfoSecondChooseDepartementView {

    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.rl_department)
    LinearLayout rlDepartment;
    @BindView(R.id.rl_role)
    LinearLayout rlRole;
    @BindView(R.id.tv_succed)
    TextView tvSucced;
    private ChooseRoleAndTeamPresenter chooseRoleAndTeamPresenter;
    private LoginInfo loginInfo;
    ConsummateInfoSecondChooseDepartmentPresenter presenter;
    @BindView(R.id.tv_role)
    TextView tvRole;
    private UserRoleAndTeamBean.Role selectRole;
    private UserRoleAndTeamBean.Department selectDepartment;
    private UserRoleAndTeamBean userRoleAndTeamBean;
    private UserRoleAndTeamBean.Team selectTeam;
    /**
     * Sent as-is on submit; each stays 0 until chosen, and team_id 0 also means no team was
     * picked.
     */
    int department_id;
    int team_id;
    int role_id;

    @Override
    protected void initData() {
        super.initData();
        loginInfo = MyApplication.getApplication().getLoginInfo();
        presenter = new ConsummateInfoSecondChooseDepartmentPresenter(this);
        chooseRoleAndTeamPresenter = new ChooseRoleAndTeamPresenter(this);
        addPresenter(chooseRoleAndTeamPresenter, presenter);
        // With false, the callback stores the data and returns before opening any picker.
        chooseRoleAndTeamPresenter.getUserRoleAndTeam(false, 100);
        rlDepartment.setOnClickListener(this);
        rlRole.setOnClickListener(this);
        tvSucced.setOnClickListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_consummate_info_choose_department;
    }

    @Override
    protected void onSingleClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.rl_department:
                // Closed again in both userAndRoleRequestSuccess and userAndRoleRequestError, so
                // every fetch has to end in one of them.
                showLoadingDialog();
                chooseRoleAndTeamPresenter.getUserRoleAndTeam(true, 102);
                break;
            case R.id.rl_role:
                showLoadingDialog();
                chooseRoleAndTeamPresenter.getUserRoleAndTeam(true, 101);
                break;
            case R.id.tv_succed:
                commintData();
                break;
        }
    }

    /**
     * Checks the label text rather than the ids; only the pickers fill the labels, so a non-empty
     * label means its ids were set.
     */
    private void commintData() {

        if (TextUtils.isEmpty(tvDepartment.getText().toString().trim())) {
            ToastUtil.showToast("请选择部门");
            return;
        }
        if (TextUtils.isEmpty(tvRole.getText().toString())) {
            ToastUtil.showToast("请选择角色");
            return;
        }
        // team_id is 0 either for a department without teams or when the "none" entry was picked.
        presenter.consumentInfoDepartment(department_id, team_id, role_id);

    }

    /**
     * Needs userRoleAndTeamBean to be loaded, which the callback ensures before calling this. A
     * department with no teams is taken at once with team_id 0; otherwise a second picker asks for
     * the team.
     */
    private void showSlectDepartmentDialog() {
        new SelectTitleDialog.Builder(this).
                setTitle(getString(R.string.select_department)).
                setDataList(userRoleAndTeamBean.department).
                setClickItem(new SelectTitleDialog.SelectItemClickListener<UserRoleAndTeamBean.Department>() {
                    @Override
                    public void selectCurrentItem(UserRoleAndTeamBean.Department department) {
                        if (department.team == null || department.team.size() == 0) {
                            tvDepartment.setText(department.name);
                            selectDepartment = department;
                            selectTeam = null;
                            department_id = department.id;
                            team_id = 0;
                        } else {
                            new SelectTitleDialog.Builder(ConsummateInfoSecondChooseDepartmentActivity.this).
                                    setTitle(getString(R.string.please_select_group)).
                                    setDataList(department.team).
                                    setClickItem(new SelectTitleDialog.SelectItemClickListener<UserRoleAndTeamBean.Team>() {
                                        @Override
                                        public void selectCurrentItem(UserRoleAndTeamBean.Team team) {
                                            // Id 0 is the "none" entry added in
                                            // userAndRoleRequestSuccess. For example, department
                                            // "Sales" with team "A" (id 5) shows "Sales(A)" and
                                            // sends team_id 5, while "none" shows "Sales" and
                                            // sends 0.
                                            if (team.id == 0) {
                                                tvDepartment.setText(department.name);
                                            } else {
                                                tvDepartment.setText(department.name + "(" + team.name + ")");
                                            }
                                            selectDepartment = department;
                                            selectTeam = team;
                                            department_id = department.id;
                                            team_id = team.id;
                                        }
                                    }).createDialog();
                        }
                    }
                }).createDialog();
    }

    /**
     * Needs userRoleAndTeamBean to be loaded; choosing a role sets the label and role_id, which
     * are later checked and submitted by commintData.
     */
    private void showSelectRoleDialog() {
        new SelectTitleDialog.Builder(this).
                setTitle(getString(R.string.please_select_rolue)).
                setDataList(userRoleAndTeamBean.role).
                setClickItem(new SelectTitleDialog.SelectItemClickListener<UserRoleAndTeamBean.Role>() {
                    @Override
                    public void selectCurrentItem(UserRoleAndTeamBean.Role role) {
                        tvRole.setText(role.name);
                        selectRole = role;
                        role_id = role.id;
                    }
                }).createDialog();
    }

    /**
     * Replaces the stored data on every fetch, including the prefetch. Each department with
     * is_team 1 and a non-empty team list gets an extra "none" team with id 0.
     */
    @Override
    public void userAndRoleRequestSuccess(UserRoleAndTeamBean bean, boolean isShowdialog, int showDialogType) {
        userRoleAndTeamBean = bean;
        if (userRoleAndTeamBean != null) {
            List<UserRoleAndTeamBean.Department> departmentList = bean.department;
            for (UserRoleAndTeamBean.Department departmentBean : departmentList) {
                if (departmentBean.is_team == 1) {
                    if (departmentBean.team != null && departmentBean.team.size() > 0) {
                        // Append a "none" team (id 0) so the user can pick the department without a team
                        UserRoleAndTeamBean.Team team = new UserRoleAndTeamBean.Team();
                        team.id = 0;
                        team.name = "无";
                        if (departmentBean.team == null) {
                            List<UserRoleAndTeamBean.Team> teamList = new ArrayList<>();
                            teamList.add(team);
                            departmentBean.team = teamList;
                        } else {
                            departmentBean.team.add(team);
                        }
                    }
                }
            }
        }
        // Runs before the early return, so a loading dialog opened by a row tap is closed even
        // when no picker follows.
        closeLoadingDialog();
        if (!isShowdialog || userRoleAndTeamBean == null) {
            return;

        }
        // 100 is the silent prefetch from initData, 101 opens the role picker and 102 the
        // department picker.
        switch (showDialogType) {
            case 100:
                break;
            case 101:
                showSelectRoleDialog();
                break;
            case 102:
                showSlectDepartmentDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void userAndRoleRequestError(String message, boolean isShow) {
        // Only the toast depends on isShow; the loading dialog is closed either way.
        if (isShow) {
            ToastUtil.showToast(message);
        }
        closeLoadingDialog();
    }


    @Override
    public void commintDepartmentSucceed(LoginInfo lofin) {
        MyApplication.getApplication().setLoginInfo(lofin);
        SPUtil.putString("login_account", JSON.toJSONString(lofin));
        Intent intent;
        if (TextUtils.isEmpty(lofin.name)) {
            intent = new Intent(ConsummateInfoSecondChooseDepartmentActivity.this, ConsummateInfoSecondActivity.class);
        } else {
            intent = new Intent(ConsummateInfoSecondChooseDepartmentActivity.this, MainActivity.class);
        }
        startActivity(intent);
        // Removes this screen from the back stack whichever screen was opened.
        finish();
    }

    @Override
    public void commintDepartmentErroe(String msg) {
        ToastUtil.showToast(msg);
    }
}
