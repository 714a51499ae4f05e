/*
 * Renders a flat list that mixes organization header rows and label rows, chosen by each entity's
 * item type. Headers show the organization name; label rows show wired and wireless GPS counts.
 * Taps on either kind of row go to one OnClickFaCustom callback with that row's own bean, so the
 * receiver must tell the two bean types apart.
 */
package com.dorrivex.mgccar.gps.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.GpsManagerInfo;
import com.dorrivex.mgccar.model.GpsManagerInfoEntity;

import java.util.List;

public class GpsManagerListAdpater extends BaseMultiItemQuickAdapter<GpsManagerInfoEntity, BaseViewHolder> {

    public GpsManagerListAdpater(List<GpsManagerInfoEntity> data) {
        super(data);

        // 1: 机构标题，2: 标签内容
        addItemType(1, R.layout.item_gpsmanager_list_head);
        addItemType(2, R.layout.item_gpsmanager_list_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, GpsManagerInfoEntity data) {
        if (data == null) {
            return;
        }

        // The view type comes from the entity's item type registered above; any type other than 1
        // or 2 binds nothing.
        if (helper.getItemViewType() == 1) {
            initDataForHead(helper, data);
        } else if (helper.getItemViewType() == 2) {
            initDataForContent(helper, data);
        }

    }

    private void initDataForHead(BaseViewHolder helper, GpsManagerInfoEntity data) {
        // A header entity is read through dataBean; when it is null the row keeps whatever it last
        // showed.
        GpsManagerInfo.DataBean dataBean = data.dataBean;
        if (dataBean != null) {
            helper.setText(R.id.tv_origin_name, dataBean.organization_name);
            helper.getView(R.id.click_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickFaCustom != null) {
                        mOnClickFaCustom.onCustomClick(dataBean);
                    }
                }
            });
        }
    }

    private void initDataForContent(BaseViewHolder helper, GpsManagerInfoEntity data) {
        GpsManagerInfo.DataBean.InnerDataBean innerDataBean = data.innerDataBean;
        if (innerDataBean != null) {
            helper.setText(R.id.tv_label_name, innerDataBean.label_name);

            TextView tvonline = helper.getView(R.id.tv_online);
            TextView tvHaveLine = helper.getView(R.id.tv_haveline);

            // A positive count is shown as plain text. Zero or less uses a string resource
            // formatted with the count and parsed as HTML, so that resource's markup decides how
            // the empty case looks.
            if (innerDataBean.gps_count_have > 0) {
                tvHaveLine.setText(String.valueOf("有线：" + innerDataBean.gps_count_have));
            } else {
                tvHaveLine.setText(Html.fromHtml(getContext().getString(R.string.text_gps_list_have_line, innerDataBean.gps_count_have)));
            }

            if (innerDataBean.gps_count_online > 0) {
                tvonline.setText(String.valueOf("无线：" + innerDataBean.gps_count_online));
            } else {
                tvonline.setText(Html.fromHtml(getContext().getString(R.string.text_gps_list_no_line, innerDataBean.gps_count_online)));
            }

            // Label rows pass their InnerDataBean here, while header rows pass a DataBean.
            helper.getView(R.id.click_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickFaCustom != null) {
                        mOnClickFaCustom.onCustomClick(innerDataBean);
                    }
                }
            });
        }
    }

    /**
     * Takes Object because header rows and label rows pass different bean types.
     */
    public interface OnClickFaCustom {
        void onCustomClick(Object data);
    }

    private OnClickFaCustom mOnClickFaCustom;

    public void setOnClickCustom(OnClickFaCustom onClickCustom) {
        mOnClickFaCustom = onClickCustom;
    }
}
