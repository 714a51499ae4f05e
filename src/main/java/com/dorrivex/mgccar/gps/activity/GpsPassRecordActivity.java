/*
 * Shows the GPS pass records of one apply entry as a sectioned list. The apply id comes from the
 * "apply_id" extra, and a missing or zero id closes the screen. getGpsPassRecordList shows loading
 * and asks GpsPassRecordPresenter. Its success callback passes the items through completData,
 * which groups them by organization and then by label and type, and flattens them into header and
 * content sections for GpsPassRecordAdapter.
 */
package com.dorrivex.mgccar.gps.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.gps.adapter.GpsPassRecordAdapter;
import com.dorrivex.mgccar.gps.iview.IPassRecordView;
import com.dorrivex.mgccar.gps.presenter.GpsPassRecordPresenter;
import com.dorrivex.mgccar.model.GpsItemBean;
import com.dorrivex.mgccar.model.GpsPassRecordBean;
import com.dorrivex.mgccar.model.GpsPassRecordResponse;
import com.dorrivex.mgccar.model.GpsPassRecordSectionBean;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.widget.ErrorView;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请gps通過記錄
 * <p>
 * The type Gps pass record activity.
 */
public class GpsPassRecordActivity extends BaseCompatActivity implements IPassRecordView {

    /**
     * The Recycler.
     */
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * The Errorview.
     */
    @BindView(R.id.errorview)
    ErrorView errorview;

    GpsPassRecordAdapter adapter;
    private GpsPassRecordPresenter presenter;
    /**
     * 0 means no id was supplied, and initBaseView finishes the activity in that case.
     */
    private long applyId = 0;

    @Override
    protected void initBaseView() {
        super.initBaseView();
        setToolbar(getString(R.string.str_gps_pass_record));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
            applyId = bundle.getLong("apply_id", 0);
        if (applyId == 0) {
            finish();
            return;
        }
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // Header sections and content sections use separate layouts, and the adapter starts with
        // no data.
        adapter = new GpsPassRecordAdapter(R.layout.item_gps_pass_record_list_lable, R.layout.item_gps_pass_record_list_content, null);
        recycler.setAdapter(adapter);
        errorview.setOnClickListener(v -> {
            getGpsPassRecordList();
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getGpsPassRecordList();
    }

    private void getGpsPassRecordList() {
        if (presenter == null) {
            // Created on the first request and reused when the error view triggers a retry.
            presenter = new GpsPassRecordPresenter(this);
            presenter.bindContext(this);
            addPresenter(presenter);
        }
        errorview.showLoadingView();
        presenter.getGpsPassRecordList(applyId);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_gps_pass_record;
    }


    @Override
    protected void onSingleClick(View v) {
        if (v.getId() == R.id.iv_toolbar_back) onBackPressed();
    }

    @Override
    public void getGpsPassRecordListSuccess(GpsPassRecordResponse response) {

        errorview.showContent();
        // A null or empty response gives an empty section list, which switches to the no-data
        // view.
        adapter.setList(completData(response.getData()));

        if (adapter.getData() == null || adapter.getData().size() == 0) {
            errorview.showNoDataView();
        }
    }

    @Override
    public void getGpsPassRecordListError(int errCode, String errMessage) {
        // The content is restored first, then replaced by the no-network view only for code
        // 100001; other codes show a toast.
        errorview.showContent();
        if (errCode == 100001) {
            errorview.showNoNetworView();
        } else {
            ToastUtil.showToast(errMessage);
        }

    }

    /**
     * Groups items by organization and, inside each one, by label and type, keeping the order in
     * which each group first appears. Example: items (org 1, label 2, type 0), (org 1, label 2,
     * type 0), (org 1, label 2, type 1), (org 5, label 2, type 0) give five sections: header for
     * org 1, a section with two items, a section with one item, header for org 5, and a section
     * with one item.
     */
    private List<GpsPassRecordSectionBean> completData(List<GpsItemBean> response) {
        List<GpsPassRecordBean> gpsPassRecordBeanList = new ArrayList<>();
        List<GpsPassRecordSectionBean> dataList = new ArrayList<>();
        if (response != null && response.size() > 0) {
            for (GpsItemBean gpsItemBean : response) {
                GpsPassRecordBean gpsPassRecordBean = new GpsPassRecordBean(gpsItemBean.getOrganization_id(), gpsItemBean.getOrganization_name());
                int orgindex;
                // The organization lookup relies on GpsPassRecordBean equality against a probe
                // built from the item's id and name.
                if ((orgindex = gpsPassRecordBeanList.indexOf(gpsPassRecordBean)) != -1) {
                    gpsPassRecordBean = gpsPassRecordBeanList.get(orgindex);
                    GpsPassRecordBean.GpsPassRecordSonBean sonBean = new GpsPassRecordBean.GpsPassRecordSonBean(gpsItemBean.getOrganization_id(), gpsItemBean.getLabel_id(), gpsItemBean.getType());
                    int labIndex;
                    // Within an organization, items share a section only when the son bean built
                    // from organization id, label id and type matches.
                    if ((labIndex = gpsPassRecordBean.getSonBeanList().indexOf(sonBean)) != -1) {
                        gpsPassRecordBean.getSonBeanList().get(labIndex).getDataList().add(gpsItemBean);
                    } else {

                        sonBean.setLable(gpsItemBean.getLabel_name());
                        sonBean.setDataList(new ArrayList<>());
                        sonBean.getDataList().add(gpsItemBean);
                        gpsPassRecordBean.getSonBeanList().add(sonBean);
                    }

                } else {
                    // The first item of an organization creates both its group and its first label
                    // section.
                    gpsPassRecordBean.setSonBeanList(new ArrayList<>());
                    GpsPassRecordBean.GpsPassRecordSonBean sonBean = new GpsPassRecordBean.GpsPassRecordSonBean(gpsItemBean.getOrganization_id(), gpsItemBean.getLabel_id(), gpsItemBean.getType());
                    sonBean.setLable(gpsItemBean.getLabel_name());
                    sonBean.setDataList(new ArrayList<>());
                    sonBean.getDataList().add(gpsItemBean);
                    gpsPassRecordBean.getSonBeanList().add(sonBean);
                    gpsPassRecordBeanList.add(gpsPassRecordBean);
                }

            }
        }
        // Flattening emits one header section with the organization name, then one section for
        // each label-and-type group.
        for (GpsPassRecordBean gpsPassRecordBean : gpsPassRecordBeanList) {
            dataList.add(new GpsPassRecordSectionBean(true, gpsPassRecordBean.getOrganizationName()));
            for (GpsPassRecordBean.GpsPassRecordSonBean sonBean : gpsPassRecordBean.getSonBeanList()) {
                dataList.add(new GpsPassRecordSectionBean(sonBean));
            }
        }
        return dataList;
    }

}
