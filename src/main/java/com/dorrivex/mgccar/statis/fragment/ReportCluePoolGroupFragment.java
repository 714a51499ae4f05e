/*
 * Shows a per-group list of clue-pool or intent-pool counts for a new report, loaded once when the
 * fragment is set up. initData reads the values newInstance stored, wires the presenter, a header
 * row, the list and two fallback views, then calls onRefresh, which asks the presenter for group
 * data under the stored status. The presenter answers through getAddClueGroupSucceed or
 * getAddClueGroupError, which hide the loading view, update the header total and swap the refresh
 * layout's content between the list, the empty view and the retry view. Tapping a group opens a
 * member screen chosen by the tag string.
 */
package com.dorrivex.mgccar.statis.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseFragment;
import com.dorrivex.mgccar.model.ReportPoolPoolResponse;
import com.dorrivex.mgccar.statis.Iview.IReportGroupView;
import com.dorrivex.mgccar.statis.activity.ReportCluePoolTabMemberSourceActivity;
import com.dorrivex.mgccar.statis.activity.ReportIntentPoolTabMemberActivity;
import com.dorrivex.mgccar.statis.adapter.AddNewReportDataAdapter;
import com.dorrivex.mgccar.statis.presenter.ReportReportPoolGroupPresenter;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 新报表 意向池 线索池 小组
 */
public class ReportCluePoolGroupFragment extends BaseFragment implements OnRefreshListener, IReportGroupView, AddNewReportDataAdapter.OnClickCustom {
    @BindView(R.id.ryl_statis)
    RecyclerView rylStatis;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout srRefresh;
    @BindView(R.id.loading_view)
    LoadingView loadingView;

    ReportReportPoolGroupPresenter presenter;
    AddNewReportDataAdapter adapter;
    /**
     * Decides which member activity a group tap opens; only the strings "reportintentpool" and
     * "reportcluepool" are matched.
     */
    String tag;
    /**
     * Pool total from the caller; shown in the header and given to the adapter until the first
     * response replaces both with the server count.
     */
    int poolNum;
    View view;
    TextView tv_total_num;
    /**
     * Starts at 1 and goes up by one after each successful response whose list is non-empty.
     */
    int currentPage = 1;
    int status;
    View errorView, noNetworkView;
    /**
     * Stores the values in the arguments bundle under the keys initData reads back, so they
     * survive re-creation of the fragment.
     */
    public static ReportCluePoolGroupFragment newInstance(String tag, int poolGroupNmu, int status) {
        Bundle args = new Bundle();
        args.putBoolean("lazy_mode", false);
        args.putString("tag", tag);
        args.putInt("poolNum", poolGroupNmu);
        args.putInt("status", status);
        ReportCluePoolGroupFragment fragment = new ReportCluePoolGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        // Without arguments tag stays null and poolNum and status stay 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            tag = bundle.getString("tag", "");
            poolNum = bundle.getInt("poolNum");
            status = bundle.getInt("status");
        }
        presenter = new ReportReportPoolGroupPresenter(this);
        addPresenter(presenter);
        // The header row is inflated without a parent and added to the adapter below; its total
        // text starts at poolNum.
        view = getLayoutInflater().inflate(R.layout.item_rate_report, null);
        tv_total_num = view.findViewById(R.id.tv_total_num);
        tv_total_num.setText(String.valueOf(poolNum));
        rylStatis.setLayoutManager(new LinearLayoutManager(getActivity()));
        srRefresh.setOnRefreshListener(this);
        // Both gestures are disabled, so onRefresh runs only from initData and from the retry
        // button on the no-network view.
        srRefresh.setEnableRefresh(false);
        srRefresh.setEnableLoadMore(false);
        // The adapter starts with a null list and poolNum as its total; setTotalNum later swaps in
        // the server count.
        adapter = new AddNewReportDataAdapter(null, poolNum);
        rylStatis.setAdapter(adapter);
        adapter.addHeaderView(view);
        adapter.setOnClickCustom(this);
        // Both fallback views are inflated once and reused; the retry control reruns the same
        // request as the first load.
        noNetworkView = getLayoutInflater().inflate(R.layout.manager_no_net_view, null);
        errorView = getLayoutInflater().inflate(R.layout.manager_empy_view, null);
        noNetworkView.findViewById(R.id.tv_refresh).setOnClickListener(v -> {
            onRefresh(srRefresh);
        });
        // The first load comes last because onRefresh needs the presenter and loadingView that are
        // set up above.
        onRefresh(srRefresh);
    }

    @Override
    protected int getBaseLayoutId() {
        return R.layout.activity_reportlist_member_group_data;
    }

    @Override
    protected void onSingleClick(View v) {

    }

    /**
     * Always requests in refresh mode (true), so a success replaces the rows instead of appending
     * them.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
            loadingView.setVisibility(View.VISIBLE);
            presenter.getReportCluePoolGroup( true,status);

    }

    /**
     * Builds a bundle with team_id, tag, the group count as poolGroupNmu, status and groupName; a
     * tag of "reportintentpool" opens ReportIntentPoolTabMemberActivity and "reportcluepool" opens
     * ReportCluePoolTabMemberSourceActivity.
     */
    @Override
    public void onCustomItemClick(View view, int team_id, int poolGroupNm, String groupName) {
        Bundle bundle = new Bundle();
        bundle.putInt("team_id", team_id);
        bundle.putString("tag", tag);
        bundle.putInt("poolGroupNmu", poolGroupNm);
        bundle.putInt("status", status);
        bundle.putString("groupName", groupName);
        Intent intent = null;
        if (tag.equals("reportintentpool")) {
            intent = new Intent(getActivity(), ReportIntentPoolTabMemberActivity.class);
        } else if (tag.equals("reportcluepool")) {
            intent = new Intent(getActivity(), ReportCluePoolTabMemberSourceActivity.class);

        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The header and the adapter both take response.count. A non-null list, even an empty one,
     * shows the list; a null list shows the empty view. A refresh with count 12 and three groups
     * sets the header to 12, replaces the rows with those three and moves currentPage from 1 to 2.
     */
    @Override
    public void getAddClueGroupSucceed(boolean loadOrRefresh, ReportPoolPoolResponse addClueResponse) {
        loadingView.setVisibility(View.GONE);
        // Load-more is switched off again on every response, keeping the list to a single page.
        srRefresh.setEnableLoadMore(false);
        tv_total_num.setText(String.valueOf(addClueResponse.count));
        if (loadOrRefresh) {
            srRefresh.finishRefresh(true);
        } else {
            srRefresh.finishLoadMore(true);
        }
        if (addClueResponse.list != null) {
            srRefresh.setRefreshContent(rylStatis);
            adapter.setTotalNum(addClueResponse.count);
            if (loadOrRefresh) {
                adapter.setList(addClueResponse.list);
            } else {
                adapter.addData(addClueResponse.list);
            }
            if (addClueResponse != null && addClueResponse.list.size() > 0)
                currentPage = currentPage + 1;
        } else {
            srRefresh.setRefreshContent(errorView);
        }
    }

    /**
     * Code 100001 with no rows loaded shows the retry view and no toast; with rows already shown
     * it only toasts and keeps the list. Any other code toasts and replaces the content with the
     * empty view, even over existing rows.
     */
    @Override
    public void getAddClueGroupError(boolean loadOrRefresh, int errorCord, String errormessage) {
        loadingView.setVisibility(View.GONE);
        if (loadOrRefresh) {
            srRefresh.finishRefresh(true);
        } else {
            srRefresh.finishLoadMore(true);
        }
        if (errorCord == 100001 && (adapter.getData() == null || adapter.getData().size() == 0)) {
            srRefresh.setRefreshContent(noNetworkView);
        } else {
            ToastUtil.showToast(errormessage);
            if (errorCord != 100001) {
                srRefresh.setRefreshContent(errorView);
            }
        }
    }
}
