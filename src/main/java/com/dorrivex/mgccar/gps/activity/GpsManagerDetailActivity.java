/*
 * Shows the GPS devices of one organization, grouped by label into wired and wireless lists. The
 * organization id and title come as intent extras from the manager list, and the activity closes
 * unless the id is positive. getGpsListBean shows loading and asks GpsManagerListBeanPresenter,
 * which answers through getGPSListBeanSuccess or getGPSListBeanError. On success, SwitchData
 * groups the devices and hands them to GpsManagerDetailAdapter.
 */
package com.dorrivex.mgccar.gps.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.gps.adapter.GpsManagerDetailAdapter;
import com.dorrivex.mgccar.gps.iview.IGpsDetailView;
import com.dorrivex.mgccar.gps.presenter.GpsManagerListBeanPresenter;
import com.dorrivex.mgccar.model.GPSListBean;
import com.dorrivex.mgccar.model.GpsManagerDetailsBean;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.widget.ErrorView;

import java.util.ArrayList;
import java.util.List;

public class GpsManagerDetailActivity extends BaseCompatActivity implements IGpsDetailView {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.errorview)
    ErrorView errorview;

    GpsManagerDetailAdapter adapter;
    /**
     * Reused across reloads; SwitchData clears and rebuilds it.
     */
    List<GpsManagerDetailsBean> dataList;
    String title;
    long organizationId;
    GpsManagerListBeanPresenter presenter;

    @Override

    protected void initBaseView() {
        super.initBaseView();
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            title = bundle.getString("title", "");
            // A missing key reads as 0, which the check below treats as invalid.
            organizationId = bundle.getLong("orginization_id", 0);
        }
        if (organizationId <= 0) {
            finish();
            // Returning early leaves the toolbar, the retry listener and the adapter unset.
            return;
        }
        setToolbar(title);
        // A tap on the error view sends the same request again.
        errorview.setOnClickListener(v -> getGpsListBean());
        adapter = new GpsManagerDetailAdapter(null);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);

    }


    @Override
    protected void initData() {
        super.initData();
        getGpsListBean();
    }

    private void getGpsListBean() {
        errorview.showLoadingView();
        // The presenter is created on the first request and reused for retries.
        if (presenter == null) {
            presenter = new GpsManagerListBeanPresenter(this);
            addPresenter(presenter);
            presenter.bindContext(this);
        }
        presenter.getGpsManagerList(organizationId);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_gps_manager_detail;
    }


    @Override
    protected void onSingleClick(View v) {
        if (v.getId() == R.id.iv_toolbar_back) {
            onBackPressed();
        }
    }


    @Override
    public void getGPSListBeanSuccess(GPSListBean gpsListBean) {
        errorview.showContent();
        // showContent runs first, so the no-data view replaces it only when the list is missing or
        // empty.
        if (gpsListBean.getData() == null || gpsListBean.getData().size() <= 0) {
            errorview.showNoDataView();

        } else {

            SwitchData(gpsListBean.getData());

        }
    }

    /**
     * Groups devices by label in order of first appearance. indexOf finds an existing group
     * through GpsManagerDetailsBean equality against a probe built from the label id. Type 1 goes
     * to the wired list and any other type to the wireless list. Example: (label 3, type 1),
     * (label 3, type 0), (label 4, type 1) give two groups: label 3 with one wired and one
     * wireless device, and label 4 with one wired device.
     */
    private void SwitchData(List<GPSListBean.GpsBean> data) {
        if (dataList == null)
            dataList = new ArrayList<>();

        dataList.clear();
        if (data != null) {
            for (GPSListBean.GpsBean gpsBean : data) {
                GpsManagerDetailsBean gpsManagerDetailsBean = new GpsManagerDetailsBean(gpsBean.getLabel_id());
                int index;
                if ((index = dataList.indexOf(gpsManagerDetailsBean)) != -1) {
                    gpsManagerDetailsBean = dataList.get(index);
                    if (gpsBean.getType() == 1) {
                        gpsManagerDetailsBean.getWiredData().add(gpsBean);
                    } else {
                        gpsManagerDetailsBean.getWirelessData().add(gpsBean);
                    }
                } else {

                    // A new group takes its name from the first device seen with that label and
                    // starts with two empty lists.
                    gpsManagerDetailsBean.setLableName(gpsBean.getLabel_name());
                    gpsManagerDetailsBean.setWirelessData(new ArrayList<>());
                    gpsManagerDetailsBean.setWiredData(new ArrayList<>());
                    if (gpsBean.getType() == 1) {
                        gpsManagerDetailsBean.getWiredData().add(gpsBean);
                    } else {
                        gpsManagerDetailsBean.getWirelessData().add(gpsBean);
                    }
                    dataList.add(gpsManagerDetailsBean);
                }
            }
        }
        adapter.setList(dataList);
    }

    @Override
    public void getGPSListBeanError(int code, String msg) {
        // Code 100001 shows the no-network view; any other code shows a toast and restores the
        // content.
        if (code == 100001) {
            errorview.showNoNetworView();
        } else {
            ToastUtil.showToast(msg);
            errorview.showContent();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null)
            adapter = null;
    }
}
