/*
 * Binds a sectioned list through the quick-adapter library's section base class. Header rows show
 * the section's header text. Each body row shows a label marked wired or wireless, plus all of its
 * SN codes, one per line.
 */
package com.dorrivex.mgccar.gps.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.GpsItemBean;
import com.dorrivex.mgccar.model.GpsPassRecordBean;
import com.dorrivex.mgccar.model.GpsPassRecordSectionBean;

import java.util.List;

public class GpsPassRecordAdapter extends BaseSectionQuickAdapter<GpsPassRecordSectionBean, BaseViewHolder> {

    /**
     * The first argument is the header layout passed to the base class; the body layout is given
     * through the three-argument constructor.
     */
    public GpsPassRecordAdapter(int sectionHeadResId) {
        super(sectionHeadResId);
    }

    public GpsPassRecordAdapter(int sectionHeadResId, List<GpsPassRecordSectionBean> data) {
        super(sectionHeadResId, data);
    }

    public GpsPassRecordAdapter(int sectionHeadResId, int layoutResId, List<GpsPassRecordSectionBean> data) {
        super(sectionHeadResId, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GpsPassRecordSectionBean item) {
        // A null item leaves the row's views as they were.
        if(item != null) {
            GpsPassRecordBean.GpsPassRecordSonBean gpsPassRecordSonBean = item.gpsPassRecordSonBean;

            StringBuilder sb = new StringBuilder();
            // Builds the SN text; for codes 123 and 456 the result is "SN:123\nSN:456", with no
            // trailing newline.
            for(int i = 0; i < gpsPassRecordSonBean.getDataList().size(); i++) {
                GpsItemBean gpsItemBean = gpsPassRecordSonBean.getDataList().get(i);
                sb.append("SN:");
                sb.append(gpsItemBean.getSn_code());
                // 除了最后一个SN码，都多加一个换行符
                if(i != gpsPassRecordSonBean.getDataList().size() - 1) {
                    sb.append("\n");
                }

            }

            // Type 1 is shown as wired, and any other value as wireless; both branches set the
            // same SN text.
            if(gpsPassRecordSonBean.getType() == 1) {
                helper.setText(R.id.tv_lable, gpsPassRecordSonBean.getLable() + "- 有线")
                        .setText(R.id.tv_sn, sb.toString());
            } else {
                helper.setText(R.id.tv_lable, gpsPassRecordSonBean.getLable() + "- 无线")
                        .setText(R.id.tv_sn, sb.toString());
            }
        }
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, GpsPassRecordSectionBean item) {
        if(item != null) {
            // Header rows only show the section's header string.
            helper.setText(R.id.tv_lable_title, item.header);
        }
    }
}
