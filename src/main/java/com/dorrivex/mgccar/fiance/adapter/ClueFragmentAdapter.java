/*
 * Binds each clue row's name, phone and creation time, and wires four tappable views to one
 * ClickCustom listener that the host supplies. Each click handler reads the listener field at tap
 * time, so setClickCustom can be called before or after rows are bound. While the listener is
 * null, taps do nothing.
 */
package com.dorrivex.mgccar.fiance.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.CustomerFragmentListEntity;

import java.util.List;

public class ClueFragmentAdapter extends BaseQuickAdapter<CustomerFragmentListEntity.DataBean, BaseViewHolder> {

    public ClueFragmentAdapter(List<CustomerFragmentListEntity.DataBean> data) {
        super(R.layout.item_fragment_clue, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CustomerFragmentListEntity.DataBean clueInfoEntity) {
        // setText returns the holder, so the three calls chain on the same row.
        baseViewHolder.setText(R.id.tv_name, clueInfoEntity.user_name)
                .setText(R.id.tv_phone, clueInfoEntity.phone)
                .setText(R.id.tv_create_time, clueInfoEntity.create_time);

        //放弃该线索
        baseViewHolder.getView(R.id.tv_btn_defeat).setOnClickListener(v -> {
            if (clickCustom != null) {
                clickCustom.clickDefeat(v, clueInfoEntity);
            }
        });

        //转化为客户
        baseViewHolder.getView(R.id.tv_btn_conversion).setOnClickListener(v -> {
            if (clickCustom != null) {
                clickCustom.clickConversion(v, clueInfoEntity);
            }
        });

        //跳转到拨打电话页面
        baseViewHolder.getView(R.id.iv_phone).setOnClickListener(v -> {
            if (clickCustom != null) {
                clickCustom.clickCutomByIvPhone(v, clueInfoEntity.phone);
            }
        });

        // click_view is the tap area for the whole row and hands over the full entity, while the
        // phone icon above passes only the phone string.
        baseViewHolder.getView(R.id.click_view).setOnClickListener(v -> {
            if (clickCustom != null) {
                clickCustom.clickItem(v, clueInfoEntity);
            }
        });
    }

    private ClickCustom clickCustom;

    /**
     * Callbacks for the four row actions; each receives the tapped view plus either the row entity
     * or, for the phone icon, just its phone number.
     */
    public interface ClickCustom {
        void clickCutomByIvPhone(View view, String phone);

        void clickDefeat(View view, CustomerFragmentListEntity.DataBean clueInfo);

        void clickConversion(View view, CustomerFragmentListEntity.DataBean clueInfo);

        void clickItem(View view, CustomerFragmentListEntity.DataBean clueInfo);

    }

    /**
     * Replaces any earlier listener; passing null turns every row tap into a no-op.
     */
    public void setClickCustom(ClickCustom clickCustom) {
        this.clickCustom = clickCustom;
    }
}
