package com.dorrivex.mgccar.statis.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.RefusedStatisResponse;

import java.util.List;

public class RefusedReasonAdapter extends BaseQuickAdapter<RefusedStatisResponse.DataBean,BaseViewHolder>{
    private RefusedReasonAdapter.OnClickCustom mOnClickItem;
    public RefusedReasonAdapter(List<RefusedStatisResponse.DataBean> mData) {
        super(R.layout.item_refused_reason, mData);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RefusedStatisResponse.DataBean refusedReasonResponse) {
        int pos = baseViewHolder.getAdapterPosition() - getHeaderLayoutCount();
        if (pos==0){
            baseViewHolder.setVisible(R.id.line_view,false);
        }
        baseViewHolder.setText(R.id.tv_number,refusedReasonResponse.count+"次")
                .setText(R.id.tv_content,refusedReasonResponse.title);
                baseViewHolder.getView(R.id.rl_item_refused).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(mOnClickItem != null){
                            mOnClickItem.onCustomItemClick(view,refusedReasonResponse);
                        }
                    }
                });
    }

    public interface OnClickCustom {
        void onCustomItemClick(View view, RefusedStatisResponse.DataBean data);
    }

    public void setOnClickCustom(RefusedReasonAdapter.OnClickCustom onClickCustom){
        this.mOnClickItem = onClickCustom;
    }
}
