/*
 * Binds legend rows: each row shows its title and fills a circle view with the colour from its
 * CutLineBean.
 */
package com.dorrivex.mgccar.statis.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.CutLineBean;

import java.util.List;

public class CutLineAdapter extends BaseQuickAdapter<CutLineBean, BaseViewHolder> {

    public CutLineAdapter(List<CutLineBean> data) {
        super(R.layout.view_cutline, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CutLineBean cutLineBean) {
        baseViewHolder.setText(R.id.tv_lable, cutLineBean.getTitle());
        View view = baseViewHolder.getView(R.id.view_circle);
        // mutate() gives this row its own drawable state, so setting one dot's colour leaves the
        // other legend dots unchanged.
        GradientDrawable gradientDrawable = (GradientDrawable) view.getBackground().mutate();
        gradientDrawable.setColor(cutLineBean.getColor());
    }


}
