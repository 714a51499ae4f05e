/*
 * Binds the report header row. For entities of view type 4 it fills three counters from a finance
 * response and wires four clickable areas to a listener supplied through setOnClickView. The
 * handlers read the listener when a click happens, not when the row binds, so it may be set before
 * or after the data arrives. With no listener set, clicks do nothing.
 */
package com.dorrivex.mgccar.statis.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.FianceResponse;
import com.dorrivex.mgccar.model.StatisticalMutiEntity;

import java.util.List;

public class ReportStatisAdapter extends BaseMultiItemQuickAdapter<StatisticalMutiEntity, BaseViewHolder> {

    /**
     * Stays null until setOnClickView is called, and every click handler checks it.
     */
    private OnClickItemView mOnClickCustom;

    public ReportStatisAdapter(List<StatisticalMutiEntity> data) {
        super(data);
        // Type 4 is the only registered layout, and convert binds only type-4 rows.
        addItemType(4, R.layout.item_report_head);
    }

    @Override
    protected void convert( BaseViewHolder baseViewHolder, StatisticalMutiEntity mutiEntity) {
        switch (baseViewHolder.getItemViewType()) {
            case 4:
                initFianceView(baseViewHolder, mutiEntity);
                break;
            default:
                break;

        }
    }

    private void initFianceView(BaseViewHolder baseViewHolder, StatisticalMutiEntity mutiEntity) {
        FianceResponse fianceResponse = mutiEntity.fianceResponse;
        // The counters are set only when at least three entries exist. With fewer entries, or a
        // null response, the three TextViews keep whatever the layout or an earlier bind left in
        // them, while the click handlers below are still attached.
        if (fianceResponse != null && fianceResponse.data != null && fianceResponse.data.size() >= 3) {

            int[] status = new int[fianceResponse.data.size()];
            int[] count = new int[fianceResponse.data.size()];

            // The mapping is by position: entry 0 goes to tv_tongguo, 1 to tv_shenhez and 2 to
            // tv_al_passed, so the list order decides which counter shows which count.
            baseViewHolder.setText(R.id.tv_tongguo, String.valueOf(fianceResponse.data.get(0).count));
            baseViewHolder.setText(R.id.tv_shenhez, String.valueOf(fianceResponse.data.get(1).count));
            baseViewHolder.setText(R.id.tv_al_passed,String.valueOf(fianceResponse.data.get(2).count));

            for (int i = 0; i < fianceResponse.data.size(); i++) {
                status[i] = fianceResponse.data.get(i).status;
                count[i] = fianceResponse.data.get(i).count;
            }
        }

        // Handlers are replaced on every bind, so a recycled holder never keeps a handler from an
        // older row.
        baseViewHolder.getView(R.id.ll_clue_pool).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if(mOnClickCustom!=null){
                   mOnClickCustom.onCustomClickByCluePool();
               }
            }
        });

        baseViewHolder.getView(R.id.ll_intent_pool).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if(mOnClickCustom!=null){
                   mOnClickCustom.onCustomClickByIntentPool();
               }
            }
        });

        baseViewHolder.getView(R.id.ll_order_pool).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if(mOnClickCustom!=null){
                   mOnClickCustom.onCustomClickByOrderPool();
               }
            }
        });

        baseViewHolder.getView(R.id.tv_time).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                if(mOnClickCustom!=null){
                    mOnClickCustom.onCustomClickTime();
                }
            }
        });

    }

    /**
     * The listener can be swapped at any time, because existing handlers read the field only when
     * clicked.
     */
    public void setOnClickView(OnClickItemView clickCustom) {
        this.mOnClickCustom = clickCustom;
    }

    public interface OnClickItemView {
        //首页 线索池点击
        void onCustomClickByCluePool();

        //审核中
        void onCustomClickByIntentPool();

        //已通过
        void onCustomClickByOrderPool();

        //时间选择
        void onCustomClickTime();
    }
}
