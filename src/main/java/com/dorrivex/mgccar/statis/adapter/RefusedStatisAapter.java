package com.dorrivex.mgccar.statis.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.RefusedStatisResponse;

import java.util.List;

public class RefusedStatisAapter extends BaseQuickAdapter<RefusedStatisResponse.DataBean, BaseViewHolder> {

    StatisHomeAdapter.OnClickCustom mOnClickCustom;

    public RefusedStatisAapter(List<RefusedStatisResponse.DataBean> dataBeans, StatisHomeAdapter.OnClickCustom onClickCustom) {
        super(R.layout.item_refused_reason_item, dataBeans);
        mOnClickCustom = onClickCustom;
    }

    // Shows at most the first five reasons
    @Override
    public int getItemCount() {
        if (getData() == null) {
            return 0;
        }
        if (getData().size() > 5) {
            return 5;
        }
        return getData().size();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RefusedStatisResponse.DataBean refusedEntity) {
        baseViewHolder.setText(R.id.tv_content, refusedEntity.title)
                .setText(R.id.tv_number, String.valueOf(refusedEntity.count) + "次");
        baseViewHolder.getView(R.id.click_view).setOnClickListener(v -> {
            if (mOnClickCustom != null) {
                mOnClickCustom.onCustomClickByRefused();
            }
        });
    }
}
