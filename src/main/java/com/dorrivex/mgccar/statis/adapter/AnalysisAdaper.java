/*
 * Binds AnalysisAdapterBean rows into left, center and right text views. When the adapter is
 * constructed with isThread false, the center text is blanked after being set, leaving a two-value
 * row.
 */
package com.dorrivex.mgccar.statis.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.AnalysisAdapterBean;

import java.util.List;

public class AnalysisAdaper extends BaseQuickAdapter<AnalysisAdapterBean,BaseViewHolder> {
    /**
     * The true default never survives, because the constructor always overwrites it.
     */
    private boolean isThreeValue = true;
    public AnalysisAdaper(boolean isThread,List<AnalysisAdapterBean> data) {
        super(R.layout.item_analysis_list, data);
        isThreeValue = isThread;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AnalysisAdapterBean analysisAdapterBean) {
        baseViewHolder.setText(R.id.tv_left,analysisAdapterBean.getLfetLable())
                .setText(R.id.tv_center,analysisAdapterBean.getCenterValue())
                .setText(R.id.tv_right,analysisAdapterBean.getRightValue());
        // This must run after the chained setText calls, so that the blank replaces the center
        // value instead of being overwritten by it.
        if(!isThreeValue){
            baseViewHolder.setText(R.id.tv_center,"");
        }
    }
}
