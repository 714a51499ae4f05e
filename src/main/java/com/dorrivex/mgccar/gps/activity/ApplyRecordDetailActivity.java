/*
 * Shows the details of one apply record, identified by the apply_id extra: the recipient's name,
 * phone, address and remark, then a list of requested items, and, only when the record's status is
 * 3, a list of sent items plus the courier name and tracking number. initBaseView reads the id and
 * wires the lists, and initData starts the first load through a presenter that is created when
 * first needed. The presenter answers through getGPSApplyDetailSuccess or getGPSApplyDetailError.
 * Tapping the error view repeats the same load, and the toGpsSendRecord callback opens
 * GpsPassRecordActivity for the same apply_id.
 */
package com.dorrivex.mgccar.gps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.gps.adapter.ApplyGpsDetailListAdapter;
import com.dorrivex.mgccar.gps.iview.IApplyGpsDetailView;
import com.dorrivex.mgccar.gps.presenter.GPSApplyDetailPresenter;
import com.dorrivex.mgccar.model.ApplyGpsDetailOtherBean;
import com.dorrivex.mgccar.model.ApplyGpsDetailTitleBean;
import com.dorrivex.mgccar.model.CompactOrPledgeEntity;
import com.dorrivex.mgccar.model.GPSApplyDetailResponse;
import com.dorrivex.mgccar.model.GpsItemBean;
import com.dorrivex.mgccar.model.GpsItemGroupBean;
import com.dorrivex.mgccar.model.GpsItemSection;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.widget.ErrorView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ApplyRecordDetailActivity extends BaseCompatActivity implements IApplyGpsDetailView, ApplyGpsDetailListAdapter.IApplyGpsDetailListItemClick {

    @BindView(R.id.tv_name_phone)
    TextView tvNamePhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_remark_lable)
    TextView tvRemarkLable;
    @BindView(R.id.tv_remart)
    TextView tvRemart;
    @BindView(R.id.tv_apply_record)
    TextView tvApplyRecord;
    @BindView(R.id.rv_apply_record_list)
    RecyclerView rvApplyRecordList;
    @BindView(R.id.tv_pass_record)
    TextView tvPassRecord;
    @BindView(R.id.rv_pass_record_list)
    RecyclerView rvPassRecordList;
    @BindView(R.id.tv_receive_type)
    TextView tvReceiveType;
    @BindView(R.id.rv_receive_type_list)
    RecyclerView rvReceiveTypeList;
    @BindView(R.id.errorview)
    ErrorView errorview;

    /**
     * Stays 0 when the extra or the whole bundle is missing; initBaseView treats 0 as no record
     * and closes the screen. Each request and the sent-record screen reuse this id.
     */
    long applyId = 0;  //申请记录id
    /**
     * Created on the first load and then kept, so retries from the error view reuse one presenter.
     */
    GPSApplyDetailPresenter presenter;
    /**
     * Requested-items list; its rows are replaced as a whole on each successful load.
     */
    ApplyGpsDetailListAdapter applyAdapter;
    /**
     * Sent-items list, built with the extra true flag and with this activity as its item click
     * listener.
     */
    ApplyGpsDetailListAdapter passAdapter;

    @Override
    protected void initBaseView() {
        super.initBaseView();
        setToolbar(getString(R.string.str_apply_record));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            applyId = bundle.getLong("apply_id", 0);
        }
        // A missing extra and an explicit 0 both end here; returning skips the list and click
        // setup below.
        if (applyId == 0) {
            finish();
            return;
        }

        //申请记录列表
        rvApplyRecordList.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; rows arrive through setList in getGPSApplyDetailSuccess.
        applyAdapter = new ApplyGpsDetailListAdapter(new LinkedList());
        rvApplyRecordList.setAdapter(applyAdapter);
        //寄送记录列表
        rvPassRecordList.setLayoutManager(new LinearLayoutManager(this));
        passAdapter = new ApplyGpsDetailListAdapter(new LinkedList(), true);
        // Clicks are wired here only for the sent-items list; no listener is set on the requested
        // list.
        passAdapter.setOnItemClick(this);
        rvPassRecordList.setAdapter(passAdapter);

        //刷新事件
        errorview.setOnClickListener(view -> {
            // getApplyRecordDetailInfo shows the loading view itself, so the retry handler needs
            // nothing else.
            getApplyRecordDetailInfo();
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getApplyRecordDetailInfo();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_gps_apply_detail;
    }

    @Override
    protected void onSingleClick(View v) {
        // Only the toolbar back button is handled; any other view id does nothing here.
        if (v.getId() == R.id.iv_toolbar_back) {
            this.onBackPressed();
        }

    }


    /**
     * 获取申请记录详情
     */
    private void getApplyRecordDetailInfo() {
        // The loading view goes up before the request, and both callbacks call showContent to
        // leave it.
        errorview.showLoadingView();
        // Built, bound and registered with addPresenter once; later calls only send the request.
        if (presenter == null) {
            presenter = new GPSApplyDetailPresenter(this);
            presenter.bindContext(this);
            addPresenter(presenter);
        }
        presenter.getGpsApplyDetailInfo(applyId);
    }


    @Override
    public void getGPSApplyDetailSuccess(GPSApplyDetailResponse gpsListBean) {
        errorview.showContent();
        if (gpsListBean != null) {
            if (gpsListBean.getVo() != null) {
                GPSApplyDetailResponse.Vo voBean = gpsListBean.getVo();
                //收件人
                tvNamePhone.setText(voBean.getReceive_name() + "   " + voBean.getPhone());
                tvAddress.setText(voBean.getAddress());
                // An empty or null remark hides both the label and the value, so no blank remark
                // row is left.
                if (!TextUtils.isEmpty(voBean.getRemark())) {
                    tvRemarkLable.setVisibility(View.VISIBLE);
                    tvRemart.setVisibility(View.VISIBLE);
                    tvRemart.setText(voBean.getRemark());
                } else {
                    tvRemarkLable.setVisibility(View.GONE);
                    tvRemart.setVisibility(View.GONE);
                }
            }

            //申请记录列表
            List<GpsItemBean> dataList = gpsListBean.getData();
            List<CompactOrPledgeEntity> compactList = gpsListBean.getData_compact();
            List<CompactOrPledgeEntity> pledgeEntityList = gpsListBean.getData_pledge();
            // Flattened rows for the adapter: each non-empty group adds a title row and then its
            // items, in the fixed order GPS, "合同纸", "抵押材料". Example: 2 GPS items, no contract
            // items and 1 pledge item give 5 rows: the "GPS" title, 2 GPS rows, the "抵押材料" title
            // and 1 pledge row.
            List<MultiItemEntity> list = new ArrayList();
            if (dataList != null && dataList.size() > 0) {
                list.add(new ApplyGpsDetailTitleBean("GPS"));
                list.addAll(dataList);
            }
            if (compactList != null && compactList.size() > 0) {
                list.add(new ApplyGpsDetailTitleBean("合同纸"));
                list.addAll(compactList);
            }
            if (pledgeEntityList != null && pledgeEntityList.size() > 0) {
                list.add(new ApplyGpsDetailTitleBean("抵押材料"));
                list.addAll(pledgeEntityList);
            }
            if (list.size() > 0) {
                tvApplyRecord.setVisibility(View.VISIBLE);
                rvApplyRecordList.setVisibility(View.VISIBLE);
            } else {
                tvApplyRecord.setVisibility(View.GONE);
                rvApplyRecordList.setVisibility(View.GONE);
            }
            // setList runs even for an empty list, so rows from an earlier load are cleared.
            applyAdapter.setList(list);
            GPSApplyDetailResponse.Vo vo = gpsListBean.getVo();
            //只有状态为3时才显示寄送记录
            if (vo != null && vo.getStatus() == 3) {
                // Sent GPS items come from their own data_pass field, while sent contract and
                // pledge rows are taken from the requested lists and filtered below.
                List<GpsItemBean> passDataList = gpsListBean.getData_pass();
                List<MultiItemEntity> sendList = new ArrayList();
                if (passDataList != null && passDataList.size() > 0) {
                    ApplyGpsDetailTitleBean bean = new ApplyGpsDetailTitleBean("GPS");
                    // setGPS(true) is set on this title only; the GPS title in the requested list
                    // keeps the default.
                    bean.setGPS(true);
                    sendList.add(bean);
                    sendList.addAll(passDataList);
                }

                // Only entries with out_count above 0 count as sent. Example: contract entries
                // with out_count 0 and 2 keep just the second under one "合同纸" title; if every
                // entry is 0, no title is added.
                if (compactList != null && compactList.size() > 0) {
                    List<MultiItemEntity> realList = new ArrayList();
                    for (CompactOrPledgeEntity compactBean : compactList) {
                        if (compactBean.getOut_count() > 0) {
                            realList.add(compactBean);
                        }
                    }
                    if (realList.size() > 0) {
                        sendList.add(new ApplyGpsDetailTitleBean("合同纸"));
                        sendList.addAll(realList);
                    }
                }
                if (pledgeEntityList != null && pledgeEntityList.size() > 0) {
                    List<MultiItemEntity> realList = new ArrayList();
                    for (CompactOrPledgeEntity pledgeEntity : pledgeEntityList) {
                        if (pledgeEntity.getOut_count() > 0) {
                            realList.add(pledgeEntity);
                        }
                    }
                    if (realList.size() > 0) {
                        sendList.add(new ApplyGpsDetailTitleBean("抵押材料"));
                        sendList.addAll(realList);
                    }
                }
                if (sendList.size() > 0) {
                    tvPassRecord.setVisibility(View.VISIBLE);
                    rvPassRecordList.setVisibility(View.VISIBLE);
                } else {
                    tvPassRecord.setVisibility(View.GONE);
                    rvPassRecordList.setVisibility(View.GONE);
                }
                // When the status is not 3 this adapter is not touched, so its earlier rows stay
                // in the hidden list.
                passAdapter.setList(sendList);

            } else {
                tvPassRecord.setVisibility(View.GONE);
                rvPassRecordList.setVisibility(View.GONE);
            }

            // Same condition as the sent list, so the courier section and the sent list appear or
            // hide together.
            if (vo != null && vo.getStatus() == 3) {
                tvReceiveType.setVisibility(View.VISIBLE);
                rvReceiveTypeList.setVisibility(View.VISIBLE);
                //寄送方式
                List<MultiItemEntity> receiveList = new ArrayList();
                // Two fixed label and value rows, courier company and then tracking number, added
                // whatever their values are.
                receiveList.add(new ApplyGpsDetailOtherBean("快递公司", vo.getExpress_name()));
                receiveList.add(new ApplyGpsDetailOtherBean("快递单号", vo.getExpress_code()));
                // A new layout manager and adapter are set on every successful load instead of
                // updating an existing adapter.
                rvReceiveTypeList.setLayoutManager(new LinearLayoutManager(this));
                rvReceiveTypeList.setAdapter(new ApplyGpsDetailListAdapter(receiveList));
            } else {
                tvReceiveType.setVisibility(View.GONE);
                rvReceiveTypeList.setVisibility(View.GONE);
            }

        }


    }

    /**
     * 转分组列表信息
     */
    private List<GpsItemSection> getGpsItemSection(List<GpsItemGroupBean> groupBeans, boolean isMore) {
        // Flattens groups into section rows: one row per group carrying its organization name and
        // isMore, followed by one row per label in list order. A null input gives an empty list.
        List<GpsItemSection> gpsItemSectionList = new ArrayList<>();
        if (groupBeans != null) {
            for (GpsItemGroupBean group : groupBeans) {
                gpsItemSectionList.add(new GpsItemSection(true, group.getOrganization_name(), isMore));
                for (GpsItemGroupBean.GpsItemLabelBean item : group.getLabelBeanList()) {
                    gpsItemSectionList.add(new GpsItemSection(item));
                }
            }
        }
        return gpsItemSectionList;
    }


    /**
     * 按部门分组信息
     */
    private List<GpsItemGroupBean> groupData(List<GpsItemBean> gpsItemBeans) {
        // Merges items by organization and then by label, adding gps_count to the wireless count
        // when type is 0 and to the wired count for any other type. Matching uses indexOf, so it
        // depends on the equals of GpsItemGroupBean and GpsItemLabelBean. Example: (org A, label
        // X, type 0, 2), (org A, label X, type 1, 3) and (org A, label Y, type 0, 1) give one
        // group A, with X at 2 wireless and 3 wired and Y at 1 wireless.
        List<GpsItemGroupBean> groupBeans = new ArrayList<>();
        if (gpsItemBeans != null && gpsItemBeans.size() > 0) {
            for (GpsItemBean itemBean : gpsItemBeans) {
                // Probe group built from the item's organization; it is added only when no equal
                // group exists yet.
                GpsItemGroupBean itemGroupBean = new GpsItemGroupBean(itemBean.getOrganization_id(), itemBean.getOrganization_name());
                int indexGroup = groupBeans.indexOf(itemGroupBean);
                if (indexGroup != -1) {
                    // Switch to the stored group so counts build up on it and not on the probe.
                    itemGroupBean = groupBeans.get(indexGroup);
                    GpsItemGroupBean.GpsItemLabelBean gpsItemLabelBean = new GpsItemGroupBean.GpsItemLabelBean(itemBean.getLabel_name(), itemBean.getLabel_id());
                    int indexLable = itemGroupBean.getLabelBeanList().indexOf(gpsItemLabelBean);
                    if (indexLable != -1) {
                        gpsItemLabelBean = itemGroupBean.getLabelBeanList().get(indexLable);
                        if (itemBean.getType() == 0) {
                            gpsItemLabelBean.setWirelessCount(itemBean.getGps_count() + gpsItemLabelBean.getWirelessCount());
                        } else {
                            gpsItemLabelBean.setWiredCount(itemBean.getGps_count() + gpsItemLabelBean.getWiredCount());
                        }
                    } else {
                        if (itemBean.getType() == 0) {
                            gpsItemLabelBean.setWirelessCount(itemBean.getGps_count());
                        } else {
                            gpsItemLabelBean.setWiredCount(itemBean.getGps_count());
                        }

                        // A new label starts with this item's count and joins the existing group's
                        // list.
                        itemGroupBean.getLabelBeanList().add(gpsItemLabelBean);
                    }

                } else {
                    // The first item of a new organization starts the group with a one-label list.
                    List<GpsItemGroupBean.GpsItemLabelBean> gpsItemLabelBeanList = new ArrayList<>();
                    GpsItemGroupBean.GpsItemLabelBean gpsItemLabelBean = new GpsItemGroupBean.GpsItemLabelBean(itemBean.getLabel_name(), itemBean.getLabel_id());
                    if (itemBean.getType() == 0) {
                        gpsItemLabelBean.setWirelessCount(itemBean.getGps_count());
                    } else {
                        gpsItemLabelBean.setWiredCount(itemBean.getGps_count());
                    }
                    gpsItemLabelBeanList.add(gpsItemLabelBean);
                    itemGroupBean.setLabelBeanList(gpsItemLabelBeanList);
                    groupBeans.add(itemGroupBean);
                }
            }
        }
        return groupBeans;
    }


    @Override
    public void getGPSApplyDetailError(int errorCode, String errorMsg) {
        // The loading view is left first; a code of 100001 then switches to the no-network view,
        // and any other code shows the message as a toast over the content.
        errorview.showContent();
        if (errorCode == 100001) {
            errorview.showNoNetworView();
        } else {
            ToastUtil.showToast(errorMsg);
        }
    }

    @Override
    public void toGpsSendRecord() {
        // Passes the same apply_id under the same key this screen reads.
        Intent intent = new Intent(this, GpsPassRecordActivity.class);
        Bundle bun = new Bundle();
        bun.putLong("apply_id", applyId);
        intent.putExtras(bun);
        startActivity(intent);
    }
}
