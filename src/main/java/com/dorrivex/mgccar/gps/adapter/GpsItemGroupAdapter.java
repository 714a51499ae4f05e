/*
 * Shows GPS items grouped under section headers; each content row gives a label name with its
 * wired and wireless counts. When built with isMore true, headers show an arrow, and both headers
 * and rows call the one no-argument click callback; otherwise the arrow is hidden.
 */
package com.dorrivex.mgccar.gps.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.GpsItemGroupBean;
import com.dorrivex.mgccar.model.GpsItemSection;

import java.util.List;

public class GpsItemGroupAdapter extends BaseSectionQuickAdapter<GpsItemSection, BaseViewHolder> {
    /**
     * Fixed at construction; decides whether rows and headers are clickable and whether the header
     * arrow shows.
     */
    private boolean isMore = false;

    public GpsItemGroupAdapter(List<GpsItemSection> data, boolean isMore) {
        // The first layout is for content rows, the second for section headers.
        super(R.layout.item_gps_apply_detail_list_content, R.layout.item_gps_item_group_title, data);
        this.isMore = isMore;
    }

    public interface IItemClikListener {
        void onItemClickListener();
    }

    private IItemClikListener iItemClikListener;

    public void setiItemClikListener(IItemClikListener iItemClikListener) {
        this.iItemClikListener = iItemClikListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, GpsItemSection gpsItemSection) {
        if (isMore) {
            helper.itemView.setOnClickListener(v -> {
                if (iItemClikListener != null) {
                    iItemClikListener.onItemClickListener();
                }
            });
        }

        if (gpsItemSection != null) {
            // Content rows read the label bean carried by the section. A null section leaves the
            // row as it was.
            GpsItemGroupBean.GpsItemLabelBean labelBean = gpsItemSection.gpsItemLabelBean;

            helper.setText(R.id.tv_label_name, labelBean.getLabel_name());

            TextView tvonline = helper.getView(R.id.tv_online);
            TextView tvHaveLine = helper.getView(R.id.tv_haveline);

            // Each count is appended to its wired or wireless prefix, so a wired count of 2 reads
            // as that prefix followed by 2.
            tvHaveLine.setText(String.valueOf("有线：" + labelBean.getWiredCount()));
            tvonline.setText(String.valueOf("无线：" + labelBean.getWirelessCount()));
        }
    }

    @Override
    protected void convertHeader(BaseViewHolder baseViewHolder, GpsItemSection gpsItemSection) {
        // Only header sections carry a title. The arrow's visibility is set on each bind so that
        // recycled headers follow isMore.
        if (gpsItemSection.isHeader()) {
            if (isMore) {
                baseViewHolder.getView(R.id.iv_arrow).setVisibility(View.VISIBLE);
                baseViewHolder.itemView.setOnClickListener(v -> {
                    if (iItemClikListener != null) {
                        iItemClikListener.onItemClickListener();
                    }
                });
            } else {
                baseViewHolder.getView(R.id.iv_arrow).setVisibility(View.GONE);
            }
            baseViewHolder.setText(R.id.tv_title, gpsItemSection.header);
        }


    }
}
