/*
 * Binds the statistics home list, where each entity's item type 1, 2 or 3 selects an order,
 * returns or refused-orders card layout registered in the constructor. convert dispatches on the
 * holder's view type to one of three binders, each reading its own response field from the entity
 * and writing counts into fixed text views. Taps are forwarded to the single OnClickCustom
 * listener held by the adapter, and a null listener makes taps do nothing. The order and returns
 * cards also pass the tapped entry, its index, and parallel status and count arrays built from the
 * whole list.
 */
package com.dorrivex.mgccar.statis.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.OrderStatisResponse;
import com.dorrivex.mgccar.model.RefusedStatisResponse;
import com.dorrivex.mgccar.model.ReturnStatisResponse;
import com.dorrivex.mgccar.model.StatisticalMutiEntity;

import java.util.List;

public class StatisHomeAdapter extends BaseMultiItemQuickAdapter<StatisticalMutiEntity, BaseViewHolder> {

    /**
     * Shared by every bound card and read inside the click lambdas when the tap happens, so
     * setting it after binding still takes effect.
     */
    private OnClickCustom mOnClickCustom;

    public StatisHomeAdapter(List<StatisticalMutiEntity> data) {
        super(data);
        // These numbers are the entity item types, and convert switches on the same values, so a
        // new layout here needs a matching case there.
        addItemType(1, R.layout.item_statis_order);
        addItemType(2, R.layout.item_statis_receiver);
        addItemType(3, R.layout.item_statis_refused);
    }

    @Override
    protected void convert(BaseViewHolder helper, StatisticalMutiEntity item) {
        switch (helper.getItemViewType()) {
            case 1:
                initOrderView(helper, item);
                break;
            case 2:
                initReceiverView(helper, item);
                break;
            case 3:
                initRefusedView(helper, item);
                break;
        }
    }

    /**
     * Shows either the nested rejection list or an empty state. A null response, null list or
     * empty list all lead to the empty branch, which also clears the card's click listener so a
     * recycled view does not keep an earlier handler.
     */
    private void initRefusedView(BaseViewHolder helper, StatisticalMutiEntity item) {
        RefusedStatisResponse refusedStatisResponse = item.refusedStatisResponse;
        if (refusedStatisResponse != null && refusedStatisResponse.data != null && refusedStatisResponse.data.size() > 0) {
            helper.setVisible(R.id.ll_data, true)
                    .setVisible(R.id.fl_empty, false);
            List<RefusedStatisResponse.DataBean> dataList = refusedStatisResponse.data;
            RecyclerView rvSupplierRefusedList = helper.getView(R.id.rv_supplier_refused_list);
            // A new LinearLayoutManager and RefusedStatisAapter are created on every bind, and the
            // outer listener is handed down so the nested adapter can report through it.
            rvSupplierRefusedList.setLayoutManager(new LinearLayoutManager(rvSupplierRefusedList.getContext()));
            RefusedStatisAapter refusedStatisAapter = new RefusedStatisAapter(dataList, mOnClickCustom);
            rvSupplierRefusedList.setAdapter(refusedStatisAapter);
            // The card itself becomes clickable only when the first entry has a non-empty title.
            if (refusedStatisResponse != null && refusedStatisResponse.data != null && refusedStatisResponse.data.size() > 0 && !TextUtils.isEmpty(refusedStatisResponse.data.get(0).title)) {
                helper.getView(R.id.click_view).setOnClickListener(v -> {
                    if (mOnClickCustom != null) {
                        mOnClickCustom.onCustomClickByRefused();
                    }
                });
            }
        } else {
            helper.setVisible(R.id.ll_data, false)
                    .setVisible(R.id.fl_empty, true);
            helper.setText(R.id.empty_message, "暂无订单被拒!");
            ImageView emptyImg = helper.getView(R.id.empty_img);
            emptyImg.setImageResource(R.drawable.rejected_default_view);

            helper.getView(R.id.click_view).setOnClickListener(null);
        }
    }

    /**
     * Needs at least three entries: indexes 0, 1 and 2 fill the total, phone and view counts in
     * that order. With fewer entries nothing is written or wired, so the card keeps whatever its
     * views already held.
     */
    private void initReceiverView(BaseViewHolder helper, StatisticalMutiEntity item) {
        ReturnStatisResponse returnstatisResponse = item.returnStatisResponse;
        if (returnstatisResponse != null && returnstatisResponse.data != null
                && returnstatisResponse.data.size() >= 3) {
            // arr and countArr mirror the whole list, not just the first three entries, as
            // parallel status and count arrays. With statuses 1,2,3 and counts 5,0,2, a tap on the
            // second cell passes data[1], 1, {1,2,3} and {5,0,2}.
            int[] arr = new int[returnstatisResponse.data.size()];
            int[] countArr = new int[returnstatisResponse.data.size()];
            helper.setText(R.id.tv_total_num, String.valueOf(returnstatisResponse.data.get(0).count));
            helper.setText(R.id.tv_phone_num, String.valueOf(returnstatisResponse.data.get(1).count));
            helper.setText(R.id.tv_view_num, String.valueOf(returnstatisResponse.data.get(2).count));

            for (int i = 0; i < returnstatisResponse.data.size(); i++) {
                arr[i] = returnstatisResponse.data.get(i).status;
                countArr[i] = returnstatisResponse.data.get(i).count;
            }
            // Each cell's handler passes its fixed index as the type argument, so the listener can
            // tell which of the three cells was tapped.
            if (returnstatisResponse.data.get(0) != null) {
                helper.getView(R.id.ll_total_number).setOnClickListener(v -> {
                    if (mOnClickCustom != null) {
                        mOnClickCustom.onCustomClickReturnNum(returnstatisResponse.data.get(0), 0, arr, countArr);
                    }
                });
            }
            if (returnstatisResponse.data.get(1) != null) {
                helper.getView(R.id.ll_ale_num).setOnClickListener(v -> {
                    if (mOnClickCustom != null) {
                        mOnClickCustom.onCustomClickReturnNum(returnstatisResponse.data.get(1), 1, arr, countArr);
                    }
                });
            }
            if (returnstatisResponse.data.get(2) != null) {
                helper.getView(R.id.ll_wait_num).setOnClickListener(v -> {
                    if (mOnClickCustom != null) {
                        mOnClickCustom.onCustomClickReturnNum(returnstatisResponse.data.get(2), 2, arr, countArr);

                    }
                });
            }
        }
    }

    /**
     * Follows the same pattern as the returns card but needs four entries, mapped by index 0 to 3
     * onto the four count views and the four clickable rows.
     */
    private void initOrderView(BaseViewHolder helper, StatisticalMutiEntity item) {
        OrderStatisResponse orderStatisResponse = item.orderStatisResponse;
        if (orderStatisResponse != null && orderStatisResponse.data != null
                && orderStatisResponse.data.size() >= 4) {
            int[] arr = new int[orderStatisResponse.data.size()];
            int[] countArr = new int[orderStatisResponse.data.size()];
            helper.setText(R.id.tv_tongguo, String.valueOf(orderStatisResponse.data.get(0).count));
            helper.setText(R.id.tv_shenhez, String.valueOf(orderStatisResponse.data.get(1).count));
            helper.setText(R.id.tv_al_passed, String.valueOf(orderStatisResponse.data.get(2).count));
            helper.setText(R.id.tv_error_pass, String.valueOf(orderStatisResponse.data.get(3).count));
            for (int i = 0; i < orderStatisResponse.data.size(); i++) {
                arr[i] = orderStatisResponse.data.get(i).status;
                countArr[i] = orderStatisResponse.data.get(i).count;
            }
            if (orderStatisResponse.data.get(0) != null) {
                helper.getView(R.id.ll_total_order).setOnClickListener(v -> {
                    if (mOnClickCustom != null) {
                        mOnClickCustom.onCustomClickOrder(orderStatisResponse.data.get(0), 0, arr, countArr);
                    }
                });
            }
            if (orderStatisResponse.data.get(1) != null) {
                helper.getView(R.id.ll_aduio_order).setOnClickListener(v -> {
                    if (mOnClickCustom != null) {
                        mOnClickCustom.onCustomClickOrder(orderStatisResponse.data.get(1), 1, arr, countArr);
                    }
                });
            }
            if (orderStatisResponse.data.get(2) != null) {
                helper.getView(R.id.ll_passed_order).setOnClickListener(v -> {
                    if (mOnClickCustom != null) {
                        mOnClickCustom.onCustomClickOrder(orderStatisResponse.data.get(2), 2, arr, countArr);

                    }
                });
            }
            if (orderStatisResponse.data.get(3) != null) {
                helper.getView(R.id.ll_error_order).setOnClickListener(v -> {
                    if (mOnClickCustom != null) {
                        mOnClickCustom.onCustomClickOrder(orderStatisResponse.data.get(3), 3, arr, countArr);
                    }
                });
            }
        }

    }

    /**
     * Replaces any earlier listener; passing null turns every card tap into a no-op.
     */
    public void setOnClickCityCustom(OnClickCustom onClickCustom) {
        mOnClickCustom = onClickCustom;
    }

    /**
     * The status and countArr arrays share indexes with the response list, and type is the index
     * of the tapped entry.
     */
    public interface OnClickCustom {
        void onCustomClickByRefused();

        void onCustomClickReturnNum(ReturnStatisResponse.DataBean data, int type, int[] status, int[] countArr);

        void onCustomClickOrder(OrderStatisResponse.DataBean data, int type, int[] status, int[] countArr);
    }
}
