/*
 * Binds a two-section sales home screen. View type 4 shows clue-pool and intent-pool totals, and
 * type 5 shows five new-item counters for clues, intents, orders, submissions and defeats. Each
 * section fills its counters only when its response list is long enough, then wires its tappable
 * areas to the single OnClickItemView set through setOnClickView. Handlers look up that listener
 * at tap time, so they stay inert until it is set.
 */
package com.dorrivex.mgccar.statis.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.FianceResponse;
import com.dorrivex.mgccar.model.SaleAddHomeInfo;
import com.dorrivex.mgccar.model.StatisticalMutiEntity;

import java.util.List;

public class SaleStatisHomeAdapter extends BaseMultiItemQuickAdapter<StatisticalMutiEntity, BaseViewHolder> {

    /**
     * Both sections share this listener, and while it is null, taps are ignored.
     */
    private SaleStatisHomeAdapter.OnClickItemView mOnClickCustom;

    public SaleStatisHomeAdapter(List<StatisticalMutiEntity> data) {
        super(data);
        // Only types 4 and 5 have layouts, and convert does nothing for any other type.
        addItemType(4, R.layout.item_statis_pool);
        addItemType(5, R.layout.item_sale_add);
    }

    @Override
    protected void convert( BaseViewHolder baseViewHolder, StatisticalMutiEntity mutiEntity) {
        switch (baseViewHolder.getItemViewType()) {
            case 4:
                initFianceView(baseViewHolder, mutiEntity);
                break;
            case 5:
                iniSaleView(baseViewHolder, mutiEntity);
                break;
            default:
                break;
        }
    }

    private void iniSaleView(BaseViewHolder baseViewHolder, StatisticalMutiEntity mutiEntity) {
        SaleAddHomeInfo saleAddInfo = mutiEntity.saleRespons;
        // At least five entries are required, because indices 0 through 4 are read below. With
        // fewer entries, or a null list, the five TextViews keep their earlier or layout text.
        if (saleAddInfo != null && saleAddInfo.list != null && saleAddInfo.list.size() >= 5) {

            int[] status = new int[saleAddInfo.list.size()];
            int[] count = new int[saleAddInfo.list.size()];
            // The order is fixed by position: 0 is clue, 1 intent, 2 order, 3 submitted and 4
            // defeated, matching the five ll_add_ areas wired below.
            baseViewHolder.setText(R.id.tv_current_clue, String.valueOf(saleAddInfo.list.get(0).count));
            baseViewHolder.setText(R.id.tv_current_intent, String.valueOf(saleAddInfo.list.get(1).count));
            baseViewHolder.setText(R.id.tv_current_order,String.valueOf(saleAddInfo.list.get(2).count));
            baseViewHolder.setText(R.id.tv_current_submint, String.valueOf(saleAddInfo.list.get(3).count));
            baseViewHolder.setText(R.id.tv_current_defeat, String.valueOf(saleAddInfo.list.get(4).count));
            for (int i = 0; i < saleAddInfo.list.size(); i++) {
                status[i] = saleAddInfo.list.get(i).status;
                count[i] = saleAddInfo.list.get(i).count;
            }
        }

        // Each area calls a different listener method, and all of these handlers are replaced on
        // every bind.
        baseViewHolder.getView(R.id.ll_add_clue).setOnClickListener(v -> {
            if(mOnClickCustom!=null){
                mOnClickCustom.onCustomClickByAddClue();
            }
        });

        baseViewHolder.getView(R.id.ll_add_intent).setOnClickListener(v -> {
            if(mOnClickCustom!=null){
                mOnClickCustom.onCustomClickByAddIntent();
            }
        });

        baseViewHolder.getView(R.id.ll_add_order).setOnClickListener(v -> {
            if(mOnClickCustom!=null){
                mOnClickCustom.onCustomClickByAddOrder();
            }
        });

        baseViewHolder.getView(R.id.ll_add_submint).setOnClickListener(v -> {
            if(mOnClickCustom!=null){
                mOnClickCustom.onCustomClickByAddSubmint();
            }
        });

        baseViewHolder.getView(R.id.ll_add_defeat).setOnClickListener(v -> {
            if(mOnClickCustom!=null){
                mOnClickCustom.onCustomClickByAddDefeat();
            }
        });

    }


    private void initFianceView(BaseViewHolder baseViewHolder, StatisticalMutiEntity mutiEntity) {
        FianceResponse fianceResponse = mutiEntity.fianceResponse;
        // Only two entries are read here, so this section needs two where the header in
        // ReportStatisAdapter needs three.
        if (fianceResponse != null && fianceResponse.data != null && fianceResponse.data.size() >= 2) {

            int[] status = new int[fianceResponse.data.size()];
            int[] count = new int[fianceResponse.data.size()];

            // Entry 0 feeds the clue pool and entry 1 the intent pool, and any later entries are
            // not shown.
            baseViewHolder.setText(R.id.tv_pool_clue, String.valueOf(fianceResponse.data.get(0).count));
            baseViewHolder.setText(R.id.tv_pool_intent, String.valueOf(fianceResponse.data.get(1).count));

            for (int i = 0; i < fianceResponse.data.size(); i++) {
                status[i] = fianceResponse.data.get(i).status;
                count[i] = fianceResponse.data.get(i).count;
            }
        }

        // The pool section reports only these two taps; the other five listener methods are
        // reached from the type-5 section.
        baseViewHolder.getView(R.id.ll_pool_clue).setOnClickListener(v -> {
            if(mOnClickCustom!=null){
                mOnClickCustom.onClickCluePool();
            }
        });

        baseViewHolder.getView(R.id.ll_pool_intent).setOnClickListener(v -> {
            if(mOnClickCustom!=null){
                mOnClickCustom.onClickIntentPool();
            }
        });


    }

    /**
     * One listener serves both sections, so it must implement all seven methods even on a screen
     * that shows only one section.
     */
    public void setOnClickView(OnClickItemView clickCustom) {
        this.mOnClickCustom = clickCustom;
    }

    public interface OnClickItemView {
        //首页 线索池点击
        void onClickCluePool();

        //意向池点击
        void onClickIntentPool();

        //新增模块 线索
        void onCustomClickByAddClue();

        //新增模块 意向
        void onCustomClickByAddIntent();

        //新增成交
        void onCustomClickByAddOrder();

        //新增上单
        void onCustomClickByAddSubmint();

        //战败
        void onCustomClickByAddDefeat();

    }
}
