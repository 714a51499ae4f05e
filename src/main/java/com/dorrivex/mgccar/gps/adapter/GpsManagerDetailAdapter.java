/*
 * Binds one row per labeled GPS group, listing the SN codes of its wired devices and of its
 * wireless devices in two separate blocks. Each block, titled with the label name plus a wired or
 * wireless suffix, appears only when its list is non-empty. A divider appears only when both
 * blocks are shown.
 */
package com.dorrivex.mgccar.gps.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.GPSListBean;
import com.dorrivex.mgccar.model.GpsManagerDetailsBean;

import java.util.List;

public class GpsManagerDetailAdapter extends BaseQuickAdapter<GpsManagerDetailsBean, BaseViewHolder> {

    public GpsManagerDetailAdapter(List<GpsManagerDetailsBean> data) {
        super(R.layout.item_gps_manager_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GpsManagerDetailsBean gpsManagerDetailsBean) {
        if (gpsManagerDetailsBean != null) {
            List<GPSListBean.GpsBean> wiredList = gpsManagerDetailsBean.getWiredData();
            List<GPSListBean.GpsBean> wireLessList = gpsManagerDetailsBean.getWirelessData();

            //有线
            if (wiredList != null && wiredList.size() > 0) {
                // Visibility is set in both branches on every bind, since a recycled row may still
                // show the previous label's block.
                baseViewHolder.getView(R.id.tv_wired).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.tv_wired_list).setVisibility(View.VISIBLE);
                baseViewHolder.setText(R.id.tv_wired, gpsManagerDetailsBean.getLableName() + "-有线");
                StringBuilder wiredBuilder = new StringBuilder();
                // Codes are joined one per line with no trailing newline, so two devices with
                // codes A and B give "SN:A", a line break, then "SN:B".
                for (int i = 0; i < wiredList.size(); i++) {
                    GPSListBean.GpsBean gpsBean = wiredList.get(i);
                    wiredBuilder.append("SN:").append(gpsBean.getSn_code());
                    if (i != wiredList.size() - 1) {
                        wiredBuilder.append("\n");
                    }
                }
                baseViewHolder.setText(R.id.tv_wired_list, wiredBuilder.toString());
            } else {
                baseViewHolder.getView(R.id.tv_wired).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.tv_wired_list).setVisibility(View.GONE);
            }

            //无线
            if (wireLessList != null && wireLessList.size() > 0) {
                baseViewHolder.getView(R.id.tv_wireless).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.tv_wireless_list).setVisibility(View.VISIBLE);
                baseViewHolder.setText(R.id.tv_wireless, gpsManagerDetailsBean.getLableName() + "-无线");
                StringBuilder wireLessBuilder = new StringBuilder();
                // Built the same way as the wired list: one "SN:" line per device, with no break
                // after the last.
                for (int i = 0; i < wireLessList.size(); i++) {
                    GPSListBean.GpsBean gpsBean = wireLessList.get(i);
                    wireLessBuilder.append("SN:").append(gpsBean.getSn_code());
                    if (i != wireLessList.size() - 1) {
                        wireLessBuilder.append("\n");
                    }
                }
                baseViewHolder.setText(R.id.tv_wireless_list, wireLessBuilder.toString());
            } else {
                baseViewHolder.getView(R.id.tv_wireless).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.tv_wireless_list).setVisibility(View.GONE);
            }

            //显示分割线
            if (wireLessList != null && wireLessList.size() > 0 && (wiredList != null && wiredList.size() > 0)) {
                // The divider separates the two blocks, so it is hidden when only one block or
                // neither is shown.
                baseViewHolder.getView(R.id.view_line).setVisibility(View.VISIBLE);
            } else {
                baseViewHolder.getView(R.id.view_line).setVisibility(View.GONE);
            }
        }
    }
}
