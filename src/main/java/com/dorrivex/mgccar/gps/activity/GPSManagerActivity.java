/*
 * Shows a list of organizations with their GPS device counts, loaded through
 * GpsManagerListPresenter, and sends taps to the detail, apply and apply-record screens. initData
 * binds an empty list to GpsManagerListAdpater and asks the presenter for data. The presenter
 * answers through handleGpsManageListSucceed or handlerGpsManageListFailure. On success each
 * organization becomes one header entity (type 1) followed by the content entities (type 2) that
 * completeData builds, all appended to the shared infoEntities list the adapter shows. A
 * GPS_APPLY_SUCCESS event or a tap on the error view repeats the request through refreshData.
 */
package com.dorrivex.mgccar.gps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.gps.adapter.GpsManagerListAdpater;
import com.dorrivex.mgccar.gps.iview.IGpsManagerView;
import com.dorrivex.mgccar.gps.presenter.GpsManagerListPresenter;
import com.dorrivex.mgccar.model.GpsManagerInfo;
import com.dorrivex.mgccar.model.GpsManagerInfoEntity;
import com.dorrivex.mgccar.model.LoginInfo;
import com.dorrivex.mgccar.model.event.BaseMessageBean;
import com.dorrivex.mgccar.model.event.EventBusAction;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.widget.ErrorView;

import java.util.ArrayList;
import java.util.List;

/**
 * GPS管理界面
 */
public class GPSManagerActivity extends BaseCompatActivity implements IGpsManagerView, GpsManagerListAdpater.OnClickFaCustom {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_subscribe_gps)
    TextView tvSubscribeGps;
    @BindView(R.id.errorview)
    ErrorView errorview;
    /**
     * Flat row list shared with the adapter, holding organization headers and merged label rows in
     * display order.
     */
    private List<GpsManagerInfoEntity> infoEntities;
    GpsManagerListAdpater adpater;
    /**
     * Read once in initData; when it is null, no first request is sent.
     */
    LoginInfo loginInfo;
    GpsManagerListPresenter presenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_gps_manager;
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        setToolbar(getString(R.string.str_gps_manager));
        tvToolbarConfirm.setText(getString(R.string.str_apply_record));
        tvToolbarConfirm.setVisibility(View.VISIBLE);
        ivToolbarConfirm.setVisibility(View.GONE);
        // A tap on the error view puts it back into the loading state and sends the request again.
        errorview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorview.showLoadingView();
                refreshData();
            }
        });
        // The loading state stays until a presenter callback replaces it with content, the no-data
        // view or the no-network view.
        errorview.showLoadingView();
        // The activity is the listener, and onSingleClick dispatches on the view id.
        tvSubscribeGps.setOnClickListener(this);
    }

    /**
     * Creates a presenter only if none exists yet, so retries and event refreshes reuse the one
     * from initData. It always asks with the refresh flag, so the old rows are cleared first.
     */
    private void refreshData() {
        if (presenter == null) {
            presenter = new GpsManagerListPresenter(this);
            addPresenter(presenter);
        }
        presenter.getGpsManagerList(true);
    }

    @Override
    protected void initData() {
        super.initData();
        presenter = new GpsManagerListPresenter(this);
        addPresenter(presenter);
        infoEntities = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adpater = new GpsManagerListAdpater(infoEntities);
        adpater.setOnClickCustom(this);
        rvList.setAdapter(adpater);
        loginInfo = MyApplication.getApplication().getLoginInfo();
        // Without login info no request is made here, so the loading view stays until the error
        // view is tapped.
        if (null != loginInfo) {
            presenter.getGpsManagerList(true);
        }

    }

    @Override
    protected void onSingleClick(View v) {
        Intent applyGpsIntent;
        // The toolbar confirm button was relabelled as the apply-record entry in initBaseView, so
        // it opens the record list instead of confirming anything.
        switch (v.getId()) {

            case R.id.iv_toolbar_back:
                onBackPressed();
                break;
            case R.id.tv_subscribe_gps:
                applyGpsIntent = new Intent(this, ApplyGpsActivity.class);
                startActivity(applyGpsIntent);
                break;
            case R.id.tv_toolbar_confirm:
                Intent applyRecordIntent = new Intent(this, ApplyRecordListActivity.class);
                startActivity(applyRecordIntent);

                break;
            default:
                break;
        }
    }

    @Override
    public void handleGpsManageListSucceed(boolean isRefresh, GpsManagerInfo response) {
        // A refresh replaces the rows; otherwise new rows are appended after those already shown.
        if(isRefresh){
            infoEntities.clear();
        }
        List<GpsManagerInfo.DataBean> data = response.data;
        // Each organization gives a header entity that wraps the DataBean itself, followed by the
        // content rows completeData appends for its inner_data.
        if (null != data && data.size() > 0) {
            errorview.showContent();
            for (int i = 0; i < data.size(); i++) {
                GpsManagerInfo.DataBean dataBean = data.get(i);
                GpsManagerInfoEntity gpsManagerInfoEntityHead = new GpsManagerInfoEntity(1, dataBean);
                infoEntities.add(gpsManagerInfoEntityHead);
                List<GpsManagerInfo.DataBean.InnerDataBean> inner_data = data.get(i).inner_data;
                String organization_name = dataBean.organization_name;
                completeData(inner_data, organization_name);
                // The adapter gets the same shared list again after each organization is appended.
                adpater.setList(infoEntities);
            }
        } else {
            // Missing or empty data clears the adapter and shows the no-data view instead of a
            // list.
            adpater.setList(null);
            errorview.showNoDataView();
        }

    }

    /**
     * Turns the inner entries into content rows. When two adjacent entries share label_id they
     * merge into one row, the second entry; otherwise each entry is its own row. Type 0 copies
     * gps_count into gps_count_online and type 1 copies it into gps_count_have, and the parent's
     * organization_name is copied so a tap can open the detail screen. Example: [label 5 type 0
     * count 3, label 5 type 1 count 7, label 9 type 0 count 2] gives two rows: the second entry
     * with online 3 and have 7, then the third with online 2.
     */
    private void completeData(List<GpsManagerInfo.DataBean.InnerDataBean> inner_data, String organization_name) {
        for (int a = 0; a < inner_data.size(); a++) {
            GpsManagerInfo.DataBean.InnerDataBean innerDataBean = inner_data.get(a);
            // Only an entry that has a successor can merge; the last entry goes to the final
            // branch.
            if (a < inner_data.size() - 1) {
                int b = a + 1;
                if (b < inner_data.size()) {
                    GpsManagerInfo.DataBean.InnerDataBean innerDataBean1 = inner_data.get(b);
                    // Merging looks only at direct neighbours, so entries with the same label must
                    // arrive next to each other. A third entry with the same label starts a new
                    // row.
                    if (innerDataBean.label_id == innerDataBean1.label_id) {
                        if (innerDataBean.type == 0) {
                            // The first entry's count is moved onto its partner, so the merged row
                            // carries both the online and the have figures.
                            innerDataBean1.gps_count_online = innerDataBean.gps_count;
                        } else if (innerDataBean.type == 1) {
                            innerDataBean1.gps_count_have = innerDataBean.gps_count;
                        }
                        if (innerDataBean1.type == 0) {
                            innerDataBean1.gps_count_online = innerDataBean1.gps_count;
                        } else if (innerDataBean1.type == 1) {
                            innerDataBean1.gps_count_have = innerDataBean1.gps_count;
                        }
                        innerDataBean1.organization_name = organization_name;
                        GpsManagerInfoEntity gpsManagerInfoEntityContent = new GpsManagerInfoEntity(2, innerDataBean1);
                        infoEntities.add(gpsManagerInfoEntityContent);
                        // Setting a to b and continuing lets the loop's increment step past the
                        // partner already consumed.
                        a = b;
                        continue;
                    } else {
                        if (innerDataBean.type == 0) {
                            innerDataBean.gps_count_online = innerDataBean.gps_count;
                        } else if (innerDataBean.type == 1) {
                            innerDataBean.gps_count_have = innerDataBean.gps_count;
                        }
                        innerDataBean.organization_name = organization_name;
                        GpsManagerInfoEntity gpsManagerInfoEntityContent = new GpsManagerInfoEntity(2, innerDataBean);
                        infoEntities.add(gpsManagerInfoEntityContent);
                    }
                } else {
                    continue;
                }
            } else {
                // The last unmerged entry fills its own count field in the same way before it is
                // added.
                if (innerDataBean.type == 0) {
                    innerDataBean.gps_count_online = innerDataBean.gps_count;
                } else if (innerDataBean.type == 1) {
                    innerDataBean.gps_count_have = innerDataBean.gps_count;
                }
                innerDataBean.organization_name = organization_name;
                GpsManagerInfoEntity gpsManagerInfoEntityContent = new GpsManagerInfoEntity(2, innerDataBean);
                infoEntities.add(gpsManagerInfoEntityContent);
                // The last entry ends the loop once it has been added.
                break;
            }
        }

    }

    @Override
    public void handlerGpsManageListFailure(String error_msg, int errorCode) {
        // Code 100001 switches to the no-network view. Any other error restores the content and
        // shows the message as a toast.
        if (errorCode == 100001) {
            errorview.showNoNetworView();
        } else {
            errorview.showContent();
            ToastUtil.showToast(error_msg);
        }
    }

    @Override
    public void onMainThreadEventBus(BaseMessageBean messageBean) {
        super.onMainThreadEventBus(messageBean);
        // The base class sees every event first; here only the apply-success action triggers a
        // reload, and other actions are ignored.
        if (messageBean != null) {
            // 订阅gps成功刷新数据
            if(messageBean.getAction().equals(EventBusAction.GPS_APPLY_SUCCESS.getAction())){
                refreshData();
            }
        }
    }

    /**
     * Header rows and content rows both open GpsManagerDetailActivity with the organization name
     * as title and the organization id. The extra keys, including the spelling "orginization_id",
     * must match what that activity reads. Null or other data types do nothing.
     */
    @Override
    public void onCustomClick(Object data) {
        Intent intent = null;
        Bundle bundle = null;
        if (data != null) {
            if (data instanceof GpsManagerInfo.DataBean) {
                GpsManagerInfo.DataBean dataBean = (GpsManagerInfo.DataBean) data;
                bundle = new Bundle();
                bundle.putString("title", dataBean.organization_name);
                bundle.putLong("orginization_id", dataBean.organization_id);
                intent = new Intent(this, GpsManagerDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);

            } else if (data instanceof GpsManagerInfo.DataBean.InnerDataBean) {

                GpsManagerInfo.DataBean.InnerDataBean dataBean = (GpsManagerInfo.DataBean.InnerDataBean) data;
                bundle = new Bundle();
                bundle.putString("title", dataBean.organization_name);
                bundle.putLong("orginization_id", dataBean.organization_id);
                intent = new Intent(this, GpsManagerDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

}
