/*
 * Shows a current-month per-group report list in a refresh container whose adapter carries a
 * header row with a total count. initData wires up the presenter, adapter, header and fallback
 * views, then calls onRefresh, which is also what the no-network retry button calls. Errors come
 * back through getAddGroupError, which ends the active indicator and picks a toast, the no-network
 * view or the error view.
 */
package com.dorrivex.mgccar.statis.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseFragment;
import com.dorrivex.mgccar.model.CluePoolInfo;
import com.dorrivex.mgccar.statis.Iview.IAddNewReportDataView;
import com.dorrivex.mgccar.statis.adapter.AddNewReportDataAdapter;
import com.dorrivex.mgccar.statis.presenter.AddNewReportDataPresenter;
import com.dorrivex.mgccar.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DailyReportCurrentMonthGroupFragment extends BaseFragment implements OnRefreshListener, IAddNewReportDataView, AddNewReportDataAdapter.OnClickCustom {

    @BindView(R.id.ryl_statis)
    RecyclerView rylStatis;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout srRefresh;

    String tag;
    AddNewReportDataPresenter presenter;
    AddNewReportDataAdapter adapter;
    TextView tv_total_num;
    View view, noNetworkView, errorView;

    /**
     * Factory that puts the tag and a lazy_mode flag of false into the arguments Bundle, which the
     * framework keeps when it recreates the fragment.
     */
    public static DailyReportCurrentMonthGroupFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putBoolean("lazy_mode", false);
        args.putString("tag", tag);
        DailyReportCurrentMonthGroupFragment fragment = new DailyReportCurrentMonthGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        // The presenter holds this fragment as its view, and addPresenter hands it to the base
        // class.
        presenter = new AddNewReportDataPresenter(this);
        addPresenter(presenter);
        // Inflated without a parent because the adapter attaches it as a list header; tv_total_num
        // is kept so the count can be set later without another lookup.
        view = getLayoutInflater().inflate(R.layout.item_rate_report, null);
        tv_total_num = view.findViewById(R.id.tv_rate_total_num);
        srRefresh.setOnRefreshListener(this);
        // The listener stays registered while both gestures are off, so onRefresh runs only when
        // it is called directly.
        srRefresh.setEnableRefresh(false);
        srRefresh.setEnableLoadMore(false);
        List<CluePoolInfo> cluePoolInfos = new ArrayList<>();
        CluePoolInfo cluePoolInfo = new CluePoolInfo();
        cluePoolInfo.origin_name = "小组";
        CluePoolInfo cluePoolInfo1 = new CluePoolInfo();
        cluePoolInfo1.origin_name = "小组";
        CluePoolInfo cluePoolInfo2 = new CluePoolInfo();
        cluePoolInfo2.origin_name = "小组";
        cluePoolInfos.add(cluePoolInfo);
        cluePoolInfos.add(cluePoolInfo1);
        cluePoolInfos.add(cluePoolInfo2);
        rylStatis.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with null data, which is why getAddGroupError checks for null as well as an empty
        // list when deciding whether anything is on screen.
        adapter = new AddNewReportDataAdapter(null, 0);
        rylStatis.setAdapter(adapter);
        adapter.addHeaderView(view);
        adapter.setOnClickCustom(this);
        noNetworkView = getLayoutInflater().inflate(R.layout.manager_no_net_view, null);
        errorView = getLayoutInflater().inflate(R.layout.manager_empy_view, null);
        // The retry button on the no-network view re-enters the same onRefresh path that ends
        // initData.
        noNetworkView.findViewById(R.id.tv_refresh).setOnClickListener(v -> onRefresh(srRefresh));
        onRefresh(srRefresh);
    }

    @Override
    protected int getBaseLayoutId() {
        return R.layout.activity_reportlist_member_group_data;
    }

    @Override
    protected void onSingleClick(View v) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }


    @Override
    public void getAddGroupSucceed(boolean isRrefresh) {

    }

    @Override
    public void getAddGroupError(boolean isRefresh, int requestCode, String msg) {
        // isRefresh tells which request failed, so only that indicator is finished.
        if (isRefresh) {
            srRefresh.finishRefresh(true);
        } else {
            srRefresh.finishLoadMore(true);
        }
        // 100001: no network; only shown when there is nothing else to display
        if (requestCode == 100001 && (adapter.getData() == null || adapter.getData().size() == 0)) {
            srRefresh.setRefreshContent(noNetworkView);
        } else {
            // Example: code 100001 with rows already shown only toasts and keeps the list; any
            // other code, such as 500, toasts and then replaces the content with the error view.
            ToastUtil.showToast(msg);
            if (requestCode != 100001) {
                srRefresh.setRefreshContent(errorView);
            }
        }
    }

    @Override
    public void onCustomItemClick(View v, int team_id, int poolGroupNmu, String name) {

    }
}
