/*
 * Loads the division list through DivisionalmanagementPresenter and shows it in a
 * SmartRefreshLayout whose content is swapped between a blank placeholder, the list container, an
 * error view and a no-network view. initBaseView inflates those views and wires the adapter.
 * initData creates the presenter and starts the first load with onRefresh, which shows a loading
 * dialog and calls requestNumber. The presenter answers through requestSuccess or requestError,
 * and each of these closes the dialog and picks the content view. Tapping an item opens a team or
 * staff screen, and invite or edit events from the event bus trigger a reload.
 */
package com.dorrivex.mgccar.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.model.DivisionalManagement;
import com.dorrivex.mgccar.model.event.BaseMessageBean;
import com.dorrivex.mgccar.model.event.EventBusAction;
import com.dorrivex.mgccar.personal.SPUtil;
import com.dorrivex.mgccar.personal.adapter.DivisionalManagementListAdapter;
import com.dorrivex.mgccar.personal.iview.IDivisionalManagementView;
import com.dorrivex.mgccar.personal.presenter.DivisionalmanagementPresenter;
import com.dorrivex.mgccar.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class DivisionalManagementActivity extends BaseCompatActivity implements IDivisionalManagementView, OnRefreshListener {
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout srRefresh;
    @BindView(R.id.rv_department)
    RecyclerView rvDepartment;
    @BindView(R.id.tv_invite_new_member)
    TextView tvInviteNewMember;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    private DivisionalmanagementPresenter divisionalMPresenter;
    private DivisionalManagement divisionalManagement;
    private DivisionalManagementListAdapter departmentAdapter;
    /**
     * Alternate contents for srRefresh: inflated once in initBaseView, then passed to
     * setRefreshContent as the state changes.
     */
    View noNetworkView, errorView, blankView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_divisional_management;
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        setToolbar(getString(R.string.str_divisional_management));
        noNetworkView = getLayoutInflater().inflate(R.layout.manager_no_net_view, null);
        errorView = getLayoutInflater().inflate(R.layout.manager_empty_persion_view, null);
        blankView = getLayoutInflater().inflate(R.layout.view_blank, null);
        // The retry button reloads through onRefresh, so divisionalMPresenter must already have
        // been created in initData by the time it is tapped.
        noNetworkView.findViewById(R.id.tv_refresh).setOnClickListener(v -> onRefresh(srRefresh));

        checkPermision();
        srRefresh.setEnableLoadMore(false);
        // The pull gesture is turned off, so loads happen only through explicit onRefresh calls:
        // from initData, the retry button and the event bus handler.
        srRefresh.setEnableRefresh(false);
        srRefresh.setOnRefreshListener(this);
        rvDepartment.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; requestSuccess fills it with setList.
        departmentAdapter = new DivisionalManagementListAdapter(null);
        rvDepartment.setAdapter(departmentAdapter);
        // The activity itself is the listener, and onSingleClick has a case for this id that opens
        // InviteMemberActivity.
        findViewById(R.id.tv_invite_new_member).setOnClickListener(this);

        departmentAdapter.setItemClickListener((position, item) -> gotoActivity(item.is_team, item.id, item.name));

        // Until the first response arrives, the blank view is shown instead of the list.
        srRefresh.setRefreshContent(blankView);
    }

    private void checkPermision() {
        // If SPUtil reports this permission the invite button is shown; otherwise it is GONE, so
        // it takes no space in the layout.
        if (SPUtil.checkHavePermission("1018")) {
            tvInviteNewMember.setVisibility(View.VISIBLE);
        } else {
            tvInviteNewMember.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        divisionalMPresenter = new DivisionalmanagementPresenter(this);
        divisionalMPresenter.bindContext(this);
        onRefresh(srRefresh);
    }

    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_invite_new_member:
                Bundle bundle = new Bundle();
                bundle.putInt("fromType", 100);
                Intent intent = new Intent(this, InviteMemberActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.iv_toolbar_back:
                finish();
                break;
        }
    }

    /**
     * Routing uses isTeam: 1 opens SalesGroupActivity, and 0 or any other value opens
     * StaffListActivity. Both receive divisionalId and divisionName as extras.
     */
    private void gotoActivity(int isTeam, int divisionalId, String title) {
        Intent intent;
        if (isTeam == 1) {
            intent = new Intent(this, SalesGroupActivity.class);
        } else {
            intent = new Intent(this, StaffListActivity.class);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("divisionalId", divisionalId);
        bundle.putString("divisionName", title);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onMainThreadEventBus(BaseMessageBean messageBean) {
        super.onMainThreadEventBus(messageBean);
        // A successful invite or member edit elsewhere posts one of these actions, and the list
        // reloads so it reflects the change.
        if (messageBean != null && messageBean.getAction().equals(EventBusAction.INVITE_MEMBERS_ACTION.getAction())) {
            onRefresh(srRefresh);
        } else if (messageBean != null && messageBean.getAction().equals(EventBusAction.EDIT_PEOPLE_SUCCESS_ACTION.getAction())) {
            onRefresh(srRefresh);
        }
    }

    @Override
    public void requestSuccess(DivisionalManagement modle) {
        srRefresh.finishRefresh(true);
        divisionalManagement = modle;
        srRefresh.setRefreshContent(rlContent);
        closeLoadingDialog();
        if (modle != null) {
            departmentAdapter.setList(modle.data);
        } else {
            srRefresh.setRefreshContent(errorView);
        }
    }

    @Override
    public void requestError(int errorCode, String error) {
        srRefresh.finishRefresh(false);
        closeLoadingDialog();
        ToastUtil.showToast(error);
        // The code 100001 selects the no-network view, whose retry button reloads. Any other code
        // shows the error view. A toast with the message is shown in both cases.
        if (errorCode == 100001) {
            srRefresh.setRefreshContent(noNetworkView);
        } else {
            srRefresh.setRefreshContent(errorView);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Every load opens the loading dialog, and requestSuccess or requestError closes it.
        showLoadingDialog();
        divisionalMPresenter.requestNumber();
    }

    @Override
    protected void onDestroy() {
        // Drops references to the presenter, adapter and inflated views after the base teardown
        // has run.
        super.onDestroy();
        if (departmentAdapter != null) {
            departmentAdapter = null;
        }
        if (divisionalMPresenter != null) {
            divisionalMPresenter = null;
        }
        if (departmentAdapter != null) {
            departmentAdapter = null;
        }
        errorView = null;
        noNetworkView = null;
        blankView = null;
    }
}
