/*
 * Adapter over SubmintrAnalysisResponse items inflating the shared item_anaylis_clue_order_sunbimt
 * layout. Its convert sets no views, so every row appears exactly as the layout file defines it.
 */
package com.dorrivex.mgccar.statis.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.SubmintrAnalysisResponse;

import java.util.List;

public class AddNewReportSubmintAnalysisAdapte extends BaseQuickAdapter<SubmintrAnalysisResponse,BaseViewHolder> {
    public AddNewReportSubmintAnalysisAdapte(List<SubmintrAnalysisResponse> data) {
        super(R.layout.item_anaylis_clue_order_sunbimt, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SubmintrAnalysisResponse item) {

    }
}
