/*
 * Shows the member list either for a division or for one group, depending on whether the launch
 * extras carry a non-empty groupName. Without a group name it fetches staff by divisionId through
 * StaffListPresenter.getStaffListData into StaffListAdapter. With one it fetches members by
 * groupId into StaffListAdapter1, and a toolbar popup lets the user rename or delete the group
 * through EditUpdateSaleMemberPresenter. Every refresh (on resume, pull, the retry control or an
 * edit-people event) asks for the first batch again, and the presenter callbacks swap the
 * SmartRefreshLayout content between the list, an empty view and a no-network view. Rename and
 * delete successes post UPDATE_SALE_GROUP_ACTION, and a delete also closes the screen.
 */
package com.dorrivex.mgccar.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.model.GroudInformation;
import com.dorrivex.mgccar.model.TeamMemberInfo;
import com.dorrivex.mgccar.model.event.BaseMessageBean;
import com.dorrivex.mgccar.model.event.EventBusAction;
import com.dorrivex.mgccar.model.event.MySingleMessageBean;
import com.dorrivex.mgccar.personal.SPUtil;
import com.dorrivex.mgccar.personal.adapter.StaffListAdapter;
import com.dorrivex.mgccar.personal.adapter.StaffListAdapter1;
import com.dorrivex.mgccar.personal.iview.IEditUpdateSaleMemberView;
import com.dorrivex.mgccar.personal.iview.IStaffListView;
import com.dorrivex.mgccar.personal.presenter.EditUpdateSaleMemberPresenter;
import com.dorrivex.mgccar.personal.presenter.StaffListPresenter;
import com.dorrivex.mgccar.util.MemberStaffPopWindow;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.widget.CustomDialog;
import com.dorrivex.mgccar.widget.EditgroupDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：员工名单
 */
public class StaffListActivity extends BaseCompatActivity implements IStaffListView, StaffListAdapter.ClickStaffList, StaffListAdapter1.ClickStaffList1, MemberStaffPopWindow.ClickPopWindow, IEditUpdateSaleMemberView, OnRefreshListener, EditgroupDialog.ClickDialogWindow {
    @BindView(R.id.ryl_staff_list)
    RecyclerView rylStaffList;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout srRefresh;
    @BindView(R.id.iv_toolbar_confirm)
    ImageView ivToolbarConfirm;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.ll_title_member)
    LinearLayout llTitleMember;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.iv_iv)
    TextView iv_iv;

    StaffListAdapter staffListAdapter;
    StaffListAdapter1 staffListAdapter1;
    MemberStaffPopWindow mPopupWindow;
    StaffListPresenter staffListPresenter;//员工名单
    EditgroupDialog editgroupDialog;
    View noNetworkView;
    View errorView;
    View blankView;
    /**
     * Advanced by one after each batch that returns at least one row.
     */
    private int currentPage = 1;
    private int totalPage = 1;
    int divisionId;
    int groupId;
    /**
     * An empty value means division mode. It chooses the adapter, the toolbar title, the popup and
     * which fetch onRefresh runs, and clickItem overwrites it from the toolbar text.
     */
    String groupName = "";
    View popView;
    String divisionName;
    /**
     * When non-empty, and the permission check passes, the toolbar edit button is shown.
     */
    String tag;
    /**
     * Holds the name sent for renaming until editUpdateSuccess writes it to the toolbar title.
     */
    String templateGroupName;
    EditUpdateSaleMemberPresenter editUpdateSaleMemberPresenter;

    /**
     * Refreshes each time the screen becomes visible again, so the list reloads after returning
     * from MembersDetailActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        srRefresh.autoRefresh();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_staff_lists;
    }

    @Override
    protected void initData() {
        super.initData();
        iv_toolbar_back.setOnClickListener(this);
        editUpdateSaleMemberPresenter = new EditUpdateSaleMemberPresenter(this);
        addPresenter(editUpdateSaleMemberPresenter);
        editUpdateSaleMemberPresenter.bindContext(this);
        popView = getLayoutInflater().inflate(R.layout.pop_window_monthly_date, null);
        Intent intent = getIntent();
        // Reads the extras "tag", "divisionalId", "divisionName", "team_id" and "groupName"; the
        // int extras default to 0 when absent.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // An empty or missing value leaves the field as it was: null for tag, "" for
                // groupName.
                if (!TextUtils.isEmpty(bundle.getString("tag"))) {
                    tag = bundle.getString("tag");
                }
                divisionId = bundle.getInt("divisionalId");
                divisionName = bundle.getString("divisionName");
                groupId = bundle.getInt("team_id");
                if (!TextUtils.isEmpty(bundle.getString("groupName"))) {
                    groupName = bundle.getString("groupName");
                }
            }
        }
        // The popup is created only in group mode, with the group name.
        if (!TextUtils.isEmpty(groupName)) {
            tv_toolbar_title.setText(groupName);
            mPopupWindow = new MemberStaffPopWindow(this, groupName);
            mPopupWindow.setClickPopWindow1(this);
        } else {
            tv_toolbar_title.setText("人员管理");
        }

        // The edit button appears only when tag is non-empty and
        // SPUtil.checkHavePermission("1094") returns true; in every other case it is hidden.
        if (!TextUtils.isEmpty(tag)) {
            if(SPUtil.checkHavePermission("1094")){
                ivToolbarConfirm.setVisibility(View.VISIBLE);
                ivToolbarConfirm.setImageResource(R.drawable.edit);
                ivToolbarConfirm.setOnClickListener(this);
            }else {
                ivToolbarConfirm.setVisibility(View.GONE);
            }

        } else {
            ivToolbarConfirm.setVisibility(View.GONE);
        }
        srRefresh.setOnRefreshListener(this);
        srRefresh.autoRefresh();

        // These alternate content views are inflated once and swapped in by the result callbacks;
        // the no-network view's refresh control reruns onRefresh.
        noNetworkView = getLayoutInflater().inflate(R.layout.manager_no_net_view, null);
        errorView = getLayoutInflater().inflate(R.layout.manager_empty_persion_view, null);
        blankView = getLayoutInflater().inflate(R.layout.view_blank, null);
        noNetworkView.findViewById(R.id.tv_refresh).setOnClickListener(v -> onRefresh(srRefresh));
        //员工名单初始化
        staffListPresenter = new StaffListPresenter(this);
        addPresenter(staffListPresenter);
        rylStaffList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must match the mode, because the division callbacks only touch
        // staffListAdapter and the group callbacks only touch staffListAdapter1; both start with
        // no data.
        if (TextUtils.isEmpty(groupName)) {
            staffListAdapter = new StaffListAdapter(null);
            staffListAdapter.setClickCustom(this);
            rylStaffList.setAdapter(staffListAdapter);
        } else {
            staffListAdapter1 = new StaffListAdapter1(null);
            staffListAdapter1.setClickCustom1(this);
            rylStaffList.setAdapter(staffListAdapter1);
        }

    }

    @Override
    protected void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                finish();
                break;
            case R.id.iv_toolbar_confirm:
                showPopWindow();
                break;

        }
    }

    /**
     * Toggles the popup, dropping it down from iv_iv.
     */
    private void showPopWindow() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            mPopupWindow.showAsDropDown(iv_iv, 0, 0);
        }
    }


    /**
     * Load-more is switched off on every result, and the spinner that matches isRrefresh is
     * finished. A refresh replaces the rows and a load-more appends them. If the adapter ends up
     * empty the empty view is shown: for example, a refresh returning zero employees calls setList
     * with an empty list and then shows errorView.
     */
    @Override
    public void GetStaffListSucceed(boolean isRrefresh, GroudInformation groudInformation) {
        srRefresh.setEnableLoadMore(false);
        if (isRrefresh) {
            srRefresh.finishRefresh(true);
        } else {
            srRefresh.finishLoadMore(true);
        }
        if (groudInformation != null) {
            llTitleMember.setVisibility(View.VISIBLE);
            if (isRrefresh) {

                staffListAdapter.setList(groudInformation.employee_data);
            } else {
                staffListAdapter.addData(groudInformation.employee_data);
            }
            if (null != groudInformation.employee_data && groudInformation.employee_data.size() > 0) {
                currentPage++;
            }
            if (null == staffListAdapter.getData() || staffListAdapter.getData().size() == 0) {
                srRefresh.setRefreshContent(errorView);
            } else {
                srRefresh.setRefreshContent(llList);
            }
        } else {
            // A null response shows the empty view without touching the adapter.
            srRefresh.setRefreshContent(errorView);
        }

    }

    /**
     * Both refresh and load-more are closed as failed and the message is shown. Error code 100001
     * shows the no-network view; any other code shows the empty view.
     */
    @Override
    public void GetStaffListError(int errorCord, String msg) {
        srRefresh.finishLoadMore(false);
        srRefresh.finishRefresh(false);
        srRefresh.setEnableLoadMore(false);
        ToastUtil.showToast(msg);
        if (errorCord == 100001) {
            srRefresh.setRefreshContent(noNetworkView);
        } else {
            srRefresh.setRefreshContent(errorView);
        }
    }

    /**
     * The group-mode counterpart of GetStaffListSucceed, reading groupMemberInfo.data into
     * staffListAdapter1 with the same replace, append and empty-view rules.
     */
    @Override
    public void getGroupMemberSucceed(boolean isRrefresh, TeamMemberInfo groupMemberInfo) {
        srRefresh.setEnableLoadMore(false);
        if (isRrefresh) {
            srRefresh.finishRefresh(true);
        } else {
            srRefresh.finishLoadMore(true);
        }
        if (groupMemberInfo != null) {
            llTitleMember.setVisibility(View.VISIBLE);
            if (isRrefresh) {
                staffListAdapter1.setList(groupMemberInfo.data);
            } else {
                staffListAdapter1.addData(groupMemberInfo.data);
            }
            if (null != groupMemberInfo.data && groupMemberInfo.data.size() > 0) {
                currentPage++;
            }
            if (null == staffListAdapter1.getData() || staffListAdapter1.getData().size() == 0) {
                srRefresh.setRefreshContent(errorView);
            } else {
                srRefresh.setRefreshContent(llList);
            }
        } else {
            srRefresh.setRefreshContent(errorView);
        }
    }

    /**
     * The spinners are finished as successful even on error. The no-network view replaces the
     * content only for code 100001 while the adapter is empty. For example, code 100001 with five
     * rows already shown just shows a toast and keeps the list. Any other code shows a toast and
     * the empty view.
     */
    @Override
    public void getGroupMemberError(boolean isRefresh, int errorCord, String msg) {
        srRefresh.setEnableLoadMore(false);
        if (isRefresh) {
            srRefresh.finishRefresh(true);
        } else {
            srRefresh.finishLoadMore(true);
        }
        if (errorCord == 100001 && (null == staffListAdapter1.getData() || staffListAdapter1.getData().size() == 0)) {
            srRefresh.setRefreshContent(noNetworkView);
        } else {
            ToastUtil.showToast(msg);
            if (errorCord != 100001) srRefresh.setRefreshContent(errorView);
        }
    }

    /**
     * Only EDIT_PEOPLE_SUCCESS_ACTION triggers a reload; other actions are handled only by the
     * superclass.
     */
    @Override
    public void onMainThreadEventBus(BaseMessageBean messageBean) {
        super.onMainThreadEventBus(messageBean);
        if (messageBean != null) {
            if (messageBean.getAction().equals(EventBusAction.EDIT_PEOPLE_SUCCESS_ACTION.getAction())) {
                onRefresh(srRefresh);
            }
        }
    }

    /**
     * Row tap in division mode: opens MembersDetailActivity with the employee id and fromType 0,
     * and adds groupName only when it is set.
     */
    @Override
    public void clickItem(View v, GroudInformation.EmployeeDataBean staffList) {
        Intent intent = new Intent(this, MembersDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("divisionName", divisionName);
        if (!TextUtils.isEmpty(groupName)) {
            bundle.putString("groupName", groupName);
        }
        bundle.putInt("employee_id", staffList.id);
        bundle.putInt("fromType", 0);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Row tap in group mode: the same extras as division mode, except that fromType is not sent.
     */
    @Override
    public void clickItem(View v, TeamMemberInfo.DataBean staffList) {
        Intent intent = new Intent(this, MembersDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("divisionName", divisionName);
        if (!TextUtils.isEmpty(groupName)) {
            bundle.putString("groupName", groupName);
        }
        bundle.putInt("employee_id", staffList.id);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * Always requests the first batch (isRefresh true). Division mode passes divisionId with 0;
     * group mode passes groupId.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (TextUtils.isEmpty(groupName)) {
            staffListPresenter.getStaffListData(true, divisionId, 0);
        } else {
            staffListPresenter.getGroupMemberInfo(true, groupId);
        }
    }

    /**
     * Popup callback. groupName is re-read from the toolbar so that a rename applied earlier shows
     * in the delete prompt and the rename dialog. The popup is dismissed before either action. The
     * "修改" tag opens the rename dialog. The "删除" tag asks for confirmation and, only on the
     * positive button, calls deleteSaleMember(groupId).
     */
    @Override
    public void clickItem(View v, String tag) {
        groupName = tv_toolbar_title.getText().toString();
        String deleteQuestion = "确认删除" + groupName + "?";
        if (tag.equals("修改")) {
            if (mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            }
            showEditerGroudDialog(groupName);
        } else if (tag.equals("删除")) {
            if (mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            }
            new CustomDialog.Builder(this).chooseConfirmOrYes(true).setDialogContent(deleteQuestion).setPositiveButton((dialog, which) -> editUpdateSaleMemberPresenter.deleteSaleMember(groupId)).create();
        }
    }

    /**
     * Creates a new rename dialog on each call, prefilled with the name and reporting back through
     * clickDialogItem.
     */
    private void showEditerGroudDialog(String groupName) {
        editgroupDialog =
                new EditgroupDialog(this, R.style.BaseDialogTheme, groupName);
        editgroupDialog.setClicDialog(this);
        editgroupDialog.show();
    }

    /**
     * The toolbar shows the new name only once the server confirms; the event tells other screens
     * to reload group data.
     */
    @Override
    public void editUpdateSuccess(String msg) {
        tv_toolbar_title.setText(templateGroupName);
        ToastUtil.showToast(msg);
        EventBus.getDefault().post(new MySingleMessageBean(EventBusAction.UPDATE_SALE_GROUP_ACTION.getAction()));
    }

    @Override
    public void editUpdateError(String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * Other screens are notified before this screen closes, since the group it shows no longer
     * exists.
     */
    @Override
    public void deleteSuccess(String msg) {
        ToastUtil.showToast(msg);
        EventBus.getDefault().post(new MySingleMessageBean(EventBusAction.UPDATE_SALE_GROUP_ACTION.getAction()));
        finish();
    }

    @Override
    public void deleteError(String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * OK with empty input shows a toast and leaves the dialog open. Otherwise it stores the name
     * for editUpdateSuccess, sends the rename and dismisses without waiting for the result.
     */
    @Override
    public void clickDialogItem(View v, String content) {
        switch (v.getId()) {
            case R.id.tv_update_cancel:
                editgroupDialog.dismiss();
                break;
            case R.id.tv_update_ok:
                //修改小组名称
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showToast("请输入小组名称");
                    return;
                }
                templateGroupName = content;
                editUpdateSaleMemberPresenter.editSaleName(groupId, content);
                editgroupDialog.dismiss();
                break;


        }
    }

}
