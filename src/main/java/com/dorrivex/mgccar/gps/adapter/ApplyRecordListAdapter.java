/*
 * Binds each GPS apply record to a row showing its creation time, organization name and status
 * text, and tints the status label's border and text by status code. Delete taps and row taps go
 * to optional callbacks, set through the two setters, with the row's current position and its
 * record.
 */
package com.dorrivex.mgccar.gps.adapter;

import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.GpsApplyRecordBeanResponse;
import com.dorrivex.mgccar.util.Util;

import java.util.List;

public class ApplyRecordListAdapter extends BaseQuickAdapter<GpsApplyRecordBeanResponse.GpsApplyRecordBean, BaseViewHolder> {

    public ApplyRecordListAdapter(List<GpsApplyRecordBeanResponse.GpsApplyRecordBean> data) {
        super(R.layout.item_gps_apply_record_list, data);
    }

    /**
     * Receives the record whose delete icon was tapped, with its adapter position at tap time.
     */
    public interface ApplyRecordDeleteClick {
        void applyDeleteOption(int position, GpsApplyRecordBeanResponse.GpsApplyRecordBean applyRecordBean);
    }

    public interface ApplyRecordItemClick {
        void applyRecordItemClick(int position, GpsApplyRecordBeanResponse.GpsApplyRecordBean applyRecordBean);
    }

    private ApplyRecordDeleteClick applyRecordDeleteClick;
    private ApplyRecordItemClick applyRecordItemClick;

    public void setApplyRecordDeleteClick(ApplyRecordDeleteClick applyRecordDeleteClick) {
        this.applyRecordDeleteClick = applyRecordDeleteClick;
    }

    public void setApplyRecordItemClick(ApplyRecordItemClick applyRecordItemClick) {
        this.applyRecordItemClick = applyRecordItemClick;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GpsApplyRecordBeanResponse.GpsApplyRecordBean gpsApplyRecordBean) {
        if (gpsApplyRecordBean != null) {
            baseViewHolder.setText(R.id.tv_time, gpsApplyRecordBean.getCreate_time())
                    .setText(R.id.tv_org_name, gpsApplyRecordBean.getOrganization_name())
                    .setText(R.id.tv_status, gpsApplyRecordBean.getStatus_value());

            TextView textView = baseViewHolder.getView(R.id.tv_status);
            // mutate() gives this row its own copy of the background, so changing its stroke does
            // not recolor other rows that share the same drawable resource.
            GradientDrawable gd = (GradientDrawable) textView.getBackground().mutate();
            int color;
            // Status codes 1, 2 and 3 each map to their own color; any other code falls back to
            // the status-1 color.
            switch (gpsApplyRecordBean.getStatus()) {
                case 1:
                    color = getContext().getResources().getColor(R.color.apply_gps_record_approveing);
                    break;
                case 2:
                    color = getContext().getResources().getColor(R.color.apply_gps_record_unpass);
                    break;
                case 3:
                    color = getContext().getResources().getColor(R.color.apply_gps_record_sended);
                    break;
                default:
                    color = getContext().getResources().getColor(R.color.apply_gps_record_approveing);
                    break;
            }

            // The border is 1 dp wide, converted to pixels, and drawn in the same color as the
            // text.
            gd.setStroke(Util.dip2px(1), color);
            textView.setTextColor(color);

            // Listeners are set again on every bind because rows are recycled. Reading
            // getAdapterPosition at tap time gives the row's position after any insertions or
            // removals, not its position when bound. A null callback makes the tap do nothing.
            baseViewHolder.getView(R.id.iv_delete).setOnClickListener(v -> {
                if (applyRecordDeleteClick != null) {
                    applyRecordDeleteClick.applyDeleteOption(baseViewHolder.getAdapterPosition(), gpsApplyRecordBean);
                }
            });

            baseViewHolder.getView(R.id.item_click).setOnClickListener(v -> {
                if (applyRecordItemClick != null) {
                    applyRecordItemClick.applyRecordItemClick(baseViewHolder.getAdapterPosition(), gpsApplyRecordBean);
                }
            });
        }
    }
}
