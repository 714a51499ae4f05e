/*
 * Adapter over AddAnalysisResponse items that inflates item_anaylis_add for each one. Its convert
 * writes nothing, so every row shows the layout exactly as inflated.
 */
package com.dorrivex.mgccar.statis.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.AddAnalysisResponse;

import java.util.List;

public class AddNewReportAddAnalysisAdapte extends BaseQuickAdapter<AddAnalysisResponse,BaseViewHolder> {
    public AddNewReportAddAnalysisAdapte(List<AddAnalysisResponse> data) {
        super(R.layout.item_anaylis_add, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AddAnalysisResponse memberBean) {

    }
}
