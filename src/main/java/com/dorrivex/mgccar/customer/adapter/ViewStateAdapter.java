/*
 * Renders a vertical progress timeline of ViewStateResponse.ListBean entries in item_view_state
 * rows. Each row splits modify_time into a month-day label and an hour-minute label and shows
 * modify_des as its title. Below that it shows either a plain description or a block holding the
 * description, return reason and remark. The first data row hides view_id and gets its own point
 * drawable, and the row at the last data index hides its connector line. Any material_list is
 * shown in a nested three-column grid bound by ViewStateImgAdapter.
 */
package com.dorrivex.mgccar.customer.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.ViewStateResponse;

import java.text.SimpleDateFormat;
import java.util.List;

//带状态的进度
public class ViewStateAdapter extends BaseQuickAdapter<ViewStateResponse.ListBean, BaseViewHolder> {
    /**
     * Used for the nested grid's layout manager and passed, together with activity, to each image
     * adapter.
     */
    public Context context;
    private Activity activity;


    public ViewStateAdapter(Activity activity, Context context, List<ViewStateResponse.ListBean> data) {
        super(R.layout.item_view_state, data);
        this.context = context;
        this.activity = activity;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, ViewStateResponse.ListBean loanStatusItem) {
        // Data index with header views excluded, so the first real entry is 0 even when headers
        // exist.
        int pos = baseViewHolder.getAdapterPosition() - getHeaderLayoutCount();

        if (pos == 0) {
            // INVISIBLE hides the view but keeps its space in the layout, unlike GONE.
            baseViewHolder.getView(R.id.view_id).setVisibility(View.INVISIBLE);
        } else {
            baseViewHolder.setVisible(R.id.view_id, true);
        }
        RecyclerView rcy_img = baseViewHolder.getView(R.id.rcy_img);
        View vLine = baseViewHolder.getView(R.id.view_line);
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        // modify_time is read as seconds. Multiplying by 1000L makes a long millisecond value, so
        // 1,700,000,000 becomes 1,700,000,000,000 instead of overflowing int. Both formats use the
        // default time zone.
        String date = sdf.format(loanStatusItem.modify_time * 1000L);
        SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm");
        String time = sdf1.format(loanStatusItem.modify_time * 1000L);

        // With neither reason nor remark, only dec_content is shown. Otherwise ll_contract is
        // shown, and its description, reason and remark rows each appear only when their text is
        // not empty.
        if (TextUtils.isEmpty(loanStatusItem.reason) && TextUtils.isEmpty(loanStatusItem.remark)) { //没有退回原因和备注时正常显示
            baseViewHolder.setGone(R.id.ll_contract, true);
            baseViewHolder.setGone(R.id.dec_content,false);
            baseViewHolder.setText(R.id.dec_content, loanStatusItem.info_desc);
        } else {//有退回原因或备注
            baseViewHolder.setGone(R.id.ll_contract, false);
            baseViewHolder.setGone(R.id.dec_content,true);
            if (TextUtils.isEmpty(loanStatusItem.info_desc)) {
                baseViewHolder.setGone(R.id.tv_contract_em, true);
            } else {
                baseViewHolder.setGone(R.id.tv_contract_em, false);
                baseViewHolder.setText(R.id.tv_contract_em, loanStatusItem.info_desc);
            }
            if (!TextUtils.isEmpty(loanStatusItem.reason)) {
                baseViewHolder.setGone(R.id.ll_reson, false);
                baseViewHolder.setText(R.id.tv_reson, loanStatusItem.reason);
            } else {
                baseViewHolder.setGone(R.id.ll_reson, true);
            }
            if (!TextUtils.isEmpty(loanStatusItem.remark)) {
                baseViewHolder.setGone(R.id.ll_remark, false);
                baseViewHolder.setText(R.id.tv_remark, loanStatusItem.remark);
            } else {
                baseViewHolder.setGone(R.id.ll_remark, true);
            }
        }


        baseViewHolder.setText(R.id.tv_time_date, date).
                setText(R.id.tv_time_time, time).setText(R.id.tv_title_state, loanStatusItem.modify_des);
        if (pos == 0) {
            baseViewHolder.getView(R.id.tv_point).setBackgroundResource(R.drawable.bg_demo_ahaha_shape);
        } else {
            baseViewHolder.getView(R.id.tv_point).setBackgroundResource(R.drawable.bg_d0d0d0_shape);
        }
        if (baseViewHolder.getLayoutPosition() == getData().size() - 1) {//最后一个item
            vLine.setVisibility(View.INVISIBLE);
        } else {
            vLine.setVisibility(View.VISIBLE);
        }
        // A new layout manager and image adapter are set on every bind, because a recycled grid
        // may still hold an earlier entry's materials.
        if (loanStatusItem.material_list != null && loanStatusItem.material_list.size() > 0) {
            baseViewHolder.setGone(R.id.rcy_img,false);
            rcy_img.setLayoutManager(new GridLayoutManager(context, 3));
            ViewStateImgAdapter imageAdapter = new ViewStateImgAdapter(activity, context, loanStatusItem.material_list);
            rcy_img.setAdapter(imageAdapter);
        } else {
            baseViewHolder.setGone(R.id.rcy_img, true);
        }
    }
}
