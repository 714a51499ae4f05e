/*
 * Shows the user's apply records as a paged list with pull-to-refresh and load-more, lets a record
 * be deleted, and opens its details. currentPage is the page the next request asks for: refresh
 * resets it to 1, and each successful response that has items moves it on by one. Deletion goes
 * through the same presenter, which is created when first needed, with a loading dialog shown from
 * the request until either delete callback. A tapped row opens ApplyRecordDetailActivity with the
 * record's apply_id.
 */
package com.dorrivex.mgccar.gps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.gps.adapter.ApplyRecordListAdapter;
import com.dorrivex.mgccar.gps.iview.IApplyGpsListView;
import com.dorrivex.mgccar.gps.presenter.GpsApplyRecordListPresenter;
import com.dorrivex.mgccar.model.GpsApplyRecordBeanResponse;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.widget.ErrorView;
import com.qmaiche.networklib.entity.BaseResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ApplyRecordListActivity extends BaseCompatActivity implements IApplyGpsListView, OnRefreshListener, OnLoadMoreListener, ApplyRecordListAdapter.ApplyRecordDeleteClick, ApplyRecordListAdapter.ApplyRecordItemClick {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.errorview)
    ErrorView errorview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ApplyRecordListAdapter adapter;
    /**
     * Next page to request, starting at 1; load-more sends it as it stands.
     */
    private int currentPage = 1;
    private GpsApplyRecordListPresenter presenter;

    @Override
    protected void initBaseView() {
        super.initBaseView();
        setToolbar(getString(R.string.str_apply_record));
        // Starts with no data; rows come from getGPSApplyListBeanSuccess.
        adapter = new ApplyRecordListAdapter(null);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        adapter.setApplyRecordDeleteClick(this);
        adapter.setApplyRecordItemClick(this);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Retry asks for currentPage, which is not reset here.
        errorview.setOnClickListener(view -> {
            errorview.showLoadingView();
            getGpsApplyRecordList();
        });
    }

    @Override
    protected void initData() {
        super.initData();
        errorview.showLoadingView();
        getGpsApplyRecordList();
    }


    /**
     * 获取申请记录列表
     */
    private void getGpsApplyRecordList() {
        getPresent();
        presenter.getGpsManagerList(currentPage);
    }

    /**
     * Creates the presenter once; both listing and deletion call this, so either can run first.
     */
    private void getPresent() {
        if (presenter == null) {
            presenter = new GpsApplyRecordListPresenter(this);
            addPresenter(presenter);
            presenter.bindContext(this);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_gps_apply_list;
    }

    @Override
    protected void onSingleClick(View v) {
        if (v.getId() == R.id.iv_toolbar_back) {
            this.onBackPressed();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getGpsApplyRecordList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh restarts paging at page 1, and the page-1 response then replaces the rows.
        currentPage = 1;
        getGpsApplyRecordList();
    }

    @Override
    public void applyDeleteOption(int position, GpsApplyRecordBeanResponse.GpsApplyRecordBean recordBean) {
        if (recordBean != null) {
            // Records with status 1 are refused here with an "under review, do not delete" toast,
            // and no request is sent.
            if (recordBean.getStatus() == 1) {
                ToastUtil.showToast("审核中、请勿删除");
            } else {
                getPresent();
                showLoadingDialog();
                // The position and the record travel through the presenter, so the success
                // callback knows which row to remove.
                presenter.deleteGpsApplyRecord(recordBean.getApply_id(), position, recordBean);
            }
        }
    }

    @Override
    public void getGPSApplyListBeanSuccess(GpsApplyRecordBeanResponse gpsListBean) {
        errorview.showContent();
        // Both indicators are finished because this one callback serves refresh and load-more
        // alike.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Replace or append follows the page number in the response, not currentPage. Example:
        // after refresh, page 1 with 10 rows replaces the list and currentPage becomes 2; the next
        // load-more receives page 2, appends it, and currentPage becomes 3.
        if (gpsListBean.getCurrent_page() == 1) {
            adapter.setList(gpsListBean.getData());
        } else {
            adapter.addData(gpsListBean.getData());
        }
        // An empty page leaves currentPage unchanged, so a later load-more asks for that page
        // again.
        if (gpsListBean.getData() != null && gpsListBean.getData().size() > 0) {
            currentPage++;
        }
        // The no-data view appears only when the adapter holds nothing after the merge.
        if (adapter.getData() == null || adapter.getData().size() == 0) {
            errorview.showNoDataView();
        }
    }

    @Override
    public void getApplyGPSListBeanError(int errorCode, String errorMsg) {
        errorview.showContent();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // The no-network view replaces an empty list only; with rows on screen, any error, 100001
        // included, is shown as a toast and the rows stay.
        if (errorCode == 100001 && (adapter.getData() == null || adapter.getData().size() == 0)) {
            errorview.showNoNetworView();
        } else {
            ToastUtil.showToast(errorMsg);
        }
    }

    @Override
    public void deleteApplyRecordSuccess(BaseResponse response, int position, GpsApplyRecordBeanResponse.GpsApplyRecordBean gpsApplyRecordBean) {
        closeLoadingDialog();
        // error_code 0 marks success; any other code shows the server's message and keeps the row.
        if (response != null && response.error_code == 0) {
            if (adapter != null) {
                // Removes the row by the position captured when delete was tapped.
                adapter.remove(position);
            }
            if (adapter.getData() == null || adapter.getData().size() == 0) {
                errorview.showNoDataView();
            }
            ToastUtil.showToast("删除成功");
        } else {
            ToastUtil.showToast(response.error_msg);
        }
    }

    @Override
    public void deleteApplyRecordError(int errorCode, String errorMsg) {
        closeLoadingDialog();
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void applyRecordItemClick(int postion, GpsApplyRecordBeanResponse.GpsApplyRecordBean recordBean) {
        if (recordBean != null) {
            Bundle bundle = new Bundle();
            // Same key ApplyRecordDetailActivity reads; an apply_id of 0 makes that screen close
            // at once.
            bundle.putLong("apply_id", recordBean.getApply_id());
            Intent intent = new Intent(this, ApplyRecordDetailActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }

    }
}
