/*
 * Lists clue sources in item_report_member_data rows. Each row gets the origin name, and the same
 * count is written into both num_tv and tv_rate_num.
 */
package com.dorrivex.mgccar.statis.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.ClueSourcerAnalysisResponse;

import java.util.List;

public class AddNewReportClueSourceAnalysisAdapte extends BaseQuickAdapter<ClueSourcerAnalysisResponse.ClueListBean,BaseViewHolder> {
    public AddNewReportClueSourceAnalysisAdapte(List<ClueSourcerAnalysisResponse.ClueListBean> data) {
        super(R.layout.item_report_member_data, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ClueSourcerAnalysisResponse.ClueListBean item) {
        // Concatenating "" with the count turns the int into text; passing the bare int would pick
        // setText's resource-id overload instead.
        baseViewHolder.setText(R.id.tv_textname, item.origin_name).setText(R.id.num_tv, "" + item.count).setText(R.id.tv_rate_num,"" + item.count);
    }
}
