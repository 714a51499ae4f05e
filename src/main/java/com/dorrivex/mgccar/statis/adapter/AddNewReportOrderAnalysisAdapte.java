/*
 * Adapter over OrderAnalysisResponse items sharing item_anaylis_clue_order_sunbimt with the intent
 * and submint adapters. Its convert is empty, so each row displays the layout as inflated.
 */
package com.dorrivex.mgccar.statis.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.OrderAnalysisResponse;

import java.util.List;

public class AddNewReportOrderAnalysisAdapte extends BaseQuickAdapter<OrderAnalysisResponse,BaseViewHolder> {
    public AddNewReportOrderAnalysisAdapte(List<OrderAnalysisResponse> data) {
        super(R.layout.item_anaylis_clue_order_sunbimt, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderAnalysisResponse item) {

    }
}
