/*
 * Shows a division's teams and members as one list under a pull-to-refresh layout, and lets users
 * with the right permission create a team through a dialog. initData reads the division id and
 * name from the intent extras, sets up the presenters and the adapter, and starts an automatic
 * refresh. Each refresh asks SalesGroupPresenter for page 1 of that division, and the success
 * callback builds a flat list of section titles followed by team and member rows. The refresh
 * layout's content switches between that list, an empty view and a no-network view. Event bus
 * messages and a created team trigger the same refresh, and row clicks open detail screens that
 * carry the division name.
 */
package com.dorrivex.mgccar.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.model.GroudInformation;
import com.dorrivex.mgccar.model.event.BaseMessageBean;
import com.dorrivex.mgccar.model.event.EventBusAction;
import com.dorrivex.mgccar.model.event.MySingleMessageBean;
import com.dorrivex.mgccar.personal.SPUtil;
import com.dorrivex.mgccar.personal.adapter.SalesGroupAdapter1;
import com.dorrivex.mgccar.personal.groupbean.GroupBeanTitle;
import com.dorrivex.mgccar.personal.iview.ISaleCreateGroupView;
import com.dorrivex.mgccar.personal.iview.ISalesGroupView;
import com.dorrivex.mgccar.personal.presenter.SaleCreateGroupPresenter;
import com.dorrivex.mgccar.personal.presenter.SalesGroupPresenter;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.widget.CreateGroupDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 销售部小组列表
 */
public class SalesGroupActivity extends BaseCompatActivity implements CreateGroupDialog.ClickDialogWindow, ISaleCreateGroupView, ISalesGroupView, SalesGroupAdapter1.ClickItemList, OnRefreshListener {

    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.tv_create_group)
    TextView tvCreateGroup;
    @BindView(R.id.srl_swipeLayout)
    SmartRefreshLayout srRefresh;
    @BindView(R.id.ryl_group_list)
    RecyclerView rylGroupList;

    /**
     * Alternative contents for srRefresh, inflated without a parent so that setRefreshContent can
     * place them.
     */
    View noNetworkView;
    View errorView;
    View blankView;
    SalesGroupAdapter1 salesGroupAdapter;
    CreateGroupDialog creategroupDialog;
    /**
     * Stays 0 when the intent has no extras, and it is passed as is to every group request.
     */
    int divisionId;
    SalesGroupPresenter salesGroupPresenter;
    SaleCreateGroupPresenter saleCreateGroup;
    /**
     * Stays empty when there are no extras, but Bundle.getString sets it to null when extras exist
     * without that key.
     */
    String divisionName = "";


    @Override
    protected void initData() {
        super.initData();
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                divisionId = bundle.getInt("divisionalId");
                divisionName = bundle.getString("divisionName");
            }
        }
        // The presenters and the adapter are built here, before autoRefresh, so the refresh
        // callback can use them.
        bindListener();
        checkPermission();
        // The listener is attached before autoRefresh so that the automatic refresh reaches
        // onRefresh.
        srRefresh.setOnRefreshListener(this);
        srRefresh.autoRefresh();
        noNetworkView = getLayoutInflater().inflate(R.layout.manager_no_net_view, null);
        errorView = getLayoutInflater().inflate(R.layout.manager_empty_persion_view, null);
        blankView = getLayoutInflater().inflate(R.layout.view_blank, null);
        // The retry button on the no-network view runs the same refresh as a pull gesture.
        noNetworkView.findViewById(R.id.tv_refresh).setOnClickListener(v -> {//点击刷新
            onRefresh(srRefresh);
        });
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
    }

    private void bindListener() {
        salesGroupPresenter = new SalesGroupPresenter(this);
        saleCreateGroup = new SaleCreateGroupPresenter(this);
        addPresenter(saleCreateGroup, salesGroupPresenter);
        saleCreateGroup.bindContext(this);
        salesGroupPresenter.bindContext(this);
        tvCreateGroup.setOnClickListener(this);
        imageView.setOnClickListener(this);

        rylGroupList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data, and getSaleGroupSucceed fills it.
        salesGroupAdapter = new SalesGroupAdapter1(this, null);
        salesGroupAdapter.setClickCustom(this);
        rylGroupList.setAdapter(salesGroupAdapter);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sales_group;
    }

    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.imageView://返回
                finish();
                break;
            case R.id.tv_create_group://创建小组
                createGroup();
                break;
        }
    }


    /**
     * 检测权限是否可创建小组
     */
    private void checkPermission() {
        // The create button shows only when SPUtil reports the stored permission with this code.
        if (SPUtil.checkHavePermission("1016")) {
            tvCreateGroup.setVisibility(View.VISIBLE);
        } else {
            tvCreateGroup.setVisibility(View.GONE);
        }
    }

    private void createGroup() {
        showCreateGroudDialog();
    }

    /**
     * 创建小组 弹出对话窗
     */
    public void showCreateGroudDialog() {
        // A new dialog is built on each tap and kept in a field, so that clickDialogItem can read
        // its name input and close it.
        creategroupDialog = new CreateGroupDialog(this, R.style.BaseDialogTheme);
        creategroupDialog.setClicDialog(this);
        creategroupDialog.show();
    }

    @Override
    public void getSaleGroupInfoError(int errorCord, String error) {
        ToastUtil.showToast(error);
        srRefresh.finishLoadMore(false);
        srRefresh.finishRefresh(false);
        ToastUtil.showToast(error);
        // Error code 100001 puts the no-network view in place, and any other code puts the empty
        // view.
        if (errorCord == 100001) {
            srRefresh.setRefreshContent(noNetworkView);
        } else {
            srRefresh.setRefreshContent(errorView);
        }
    }

    @Override
    public void getSaleGroupSucceed(boolean isfresh, GroudInformation groudInformation) {
        srRefresh.finishLoadMore(true);
        srRefresh.finishRefresh(true);
        // Load more is turned off because every request asks for page 1 and replaces the list.
        srRefresh.setEnableLoadMore(false);

        // For example, 2 teams and 3 members give 7 rows: a title, 2 teams, a title, then 3
        // members. A section whose list is null or empty gets no title.
        List<MultiItemEntity> dalist = new ArrayList<>();
        if (groudInformation.team_data != null && groudInformation.team_data.size() > 0) {
            GroupBeanTitle groupBeanTitle1 = new GroupBeanTitle("销售部");
            dalist.add(groupBeanTitle1);
            dalist.addAll(groudInformation.team_data);
        }
        if (groudInformation.employee_data != null && groudInformation.employee_data.size() > 0) {
            GroupBeanTitle groupBeanTitle2 = new GroupBeanTitle("成员");
            dalist.add(groupBeanTitle2);
            dalist.addAll(groudInformation.employee_data);
        }
        // A refresh replaces the data, and an empty result also clears the adapter. Otherwise the
        // rows are appended.
        if (isfresh) {
            if (dalist.size() > 0) {
                salesGroupAdapter.setList(dalist);
            } else {
                salesGroupAdapter.setList(null);
                srRefresh.setRefreshContent(errorView);
            }
        } else {
            salesGroupAdapter.addData(dalist);
        }
        // The content is decided from the adapter's final data, so this check overrides the empty
        // view set above when rows exist.
        if (salesGroupAdapter.getData() == null || salesGroupAdapter.getData().size() == 0) {
            srRefresh.setRefreshContent(errorView);
        } else {
            srRefresh.setRefreshContent(rylGroupList);//如果有数据，则显示recyclerView
        }
    }

    @Override
    public void onMainThreadEventBus(BaseMessageBean messageBean) {
        super.onMainThreadEventBus(messageBean);
        //编辑信息后调用刷新
        if (messageBean != null && messageBean.getAction().equals(EventBusAction.EDIT_PEOPLE_SUCCESS_ACTION.getAction())) {
            onRefresh(srRefresh);
        }
        //小组更新后调用刷新
        if (messageBean != null && messageBean.getAction().equals(EventBusAction.UPDATE_SALE_GROUP_ACTION.getAction())) {
            onRefresh(srRefresh);
        }
    }

    @Override
    public void createGroupError(int errorCord, String error) {

        ToastUtil.showToast(error);
        srRefresh.finishLoadMore(false);
        srRefresh.finishRefresh(false);
        // Only error code 100001 changes the content, so on other failures the current list stays
        // visible.
        srRefresh.setEnableLoadMore(false);
        if (errorCord == 100001) {
            srRefresh.setRefreshContent(noNetworkView);
        }
    }

    @Override
    public void createGroupSucceed() {
        ToastUtil.showToast("创建成功");
        // The list is reloaded so that the new team appears under the division.
        onRefresh(srRefresh);
    }

    @Override
    public void clickMemberItem(View v, GroudInformation.EmployeeDataBean employeeDataBean) {
        // A member row opens MembersDetailActivity with the employee id, the division name and
        // fromType 1.
        Intent intent = new Intent(this, MembersDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("divisionName", divisionName);
        bundle.putInt("employee_id", employeeDataBean.id);
        bundle.putInt("fromType", 1);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void clickGroupItem(View v, GroudInformation.TeamDataBean teamDataBean) {
        // A team row opens StaffListActivity with the team id and name, the division name,
        // fromType 1 and the tag "sale".
        Intent intent = new Intent(this, StaffListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("divisionName", divisionName);
        bundle.putInt("team_id", teamDataBean.id);
        bundle.putString("groupName", teamDataBean.name);
        bundle.putInt("fromType", 1);
        bundle.putString("tag", "sale");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Every refresh requests page 1 with the replace flag set, so the list is always rebuilt
        // from scratch.
        salesGroupPresenter.ggetSaleInfo(true, divisionId, 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MySingleMessageBean event) {
        // Any MySingleMessageBean triggers a reload, and the null check skips it if srRefresh is
        // not bound yet.
        if (srRefresh != null) {
            onRefresh(srRefresh);
        }
    }

    @Override
    public void clickDialogItem(View v, String tag) {
        switch (v.getId()) {
            case R.id.tv_create_cancel:
                creategroupDialog.cancel();
                break;
            case R.id.tv_create_name:
                // An empty name keeps the dialog open with a toast. A non-empty name sends the
                // request and closes the dialog, and the result arrives in createGroupSucceed or
                // createGroupError.
                String groupName = creategroupDialog.text_group_name.getText().toString().trim();
                if (TextUtils.isEmpty(groupName)) {
                    ToastUtil.showToast("请输入小组名称");
                } else {
                    saleCreateGroup.CreateSaleGroupName(divisionId, groupName);
                    creategroupDialog.cancel();
                }
                break;
        }
    }
}
