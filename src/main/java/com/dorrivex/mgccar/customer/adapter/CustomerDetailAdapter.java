/*
 * Shows a customer's progress as a vertical timeline. Each row gives a status description, time,
 * reason and a round status icon, plus a nested three-column grid of the material images handled
 * by ImageAdapter. A line under each row links entries and is hidden on the last one. When a row
 * has material, an image count is shown; otherwise the grid and count are hidden.
 */
package com.dorrivex.mgccar.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.ScheDetail;
import com.dorrivex.mgccar.util.GlideLoader;
import com.dorrivex.mgccar.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情adapter
 */
public class CustomerDetailAdapter extends BaseQuickAdapter<ScheDetail.DataBean, BaseViewHolder> {

    /**
     * Used to build the nested grid's layout manager and its ImageAdapter.
     */
    public Context context;
    List<ScheDetail.DataBean> data = new ArrayList<>();


    public CustomerDetailAdapter(Context context, List<ScheDetail.DataBean> data) {
        super(R.layout.item_customer_detail, data);
        this.context = context;
    }

    /**
     * Registered through setOnClickListener.
     */
    private SetOnItemClickListener onItemClickListener;

    public interface SetOnItemClickListener {
        void clickItem(View v, ScheDetail.DataBean dataBean);
    }

    public void setOnClickListener(SetOnItemClickListener onClickListener) {
        this.onItemClickListener = onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, ScheDetail.DataBean dataBean) {
        ImageView img = holder.getView(R.id.iv_state);

        holder.setText(R.id.tv_state, dataBean.modify_des);

        // The status icon is loaded from the color field as a circular image.
        GlideLoader.loadCircleImage(dataBean.color, img);
        holder.setText(R.id.tv_state_time, dataBean.modify_time).
                setText(R.id.reson, dataBean.reason);

        RecyclerView ecy_img = holder.getView(R.id.ryc_img);
        // Each bind creates a fresh grid manager and adapter, so a recycled row never shows
        // another entry's images.
        ecy_img.setLayoutManager(new GridLayoutManager(context, 3));
        ImageAdapter imageAdapter = new ImageAdapter(context, dataBean.material_list);
        ecy_img.setAdapter(imageAdapter);
        View lin = holder.getView(R.id.view_0);
        // Both branches set visibility, so a recycled former last row gets its line back.
        if (holder.getLayoutPosition() == getData().size() - 1) {
            lin.setVisibility(View.INVISIBLE);
        } else {
            lin.setVisibility(View.VISIBLE);
        }

        // With no materials the grid and count are hidden. Otherwise the count reads 共N张, e.g.
        // three images give "共3张".
        if (ListUtils.isEmpty(dataBean.material_list)) {
            ecy_img.setVisibility(View.GONE);

            holder.getView(R.id.img_num).setVisibility(View.GONE);
        } else {
            ecy_img.setVisibility(View.VISIBLE);
            holder.getView(R.id.img_num).setVisibility(View.VISIBLE);
            holder.setText(R.id.img_num, "共" + dataBean.material_list.size() + "张");
            ecy_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }
}
