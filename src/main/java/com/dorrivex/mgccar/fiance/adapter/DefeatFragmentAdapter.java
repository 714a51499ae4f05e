/*
 * Shows defeat-list rows with name, phone, time, a vehicle description and an optional
 * intention-level badge. The phone icon and the row's tap area forward to a ClickCustom listener
 * set by the host. The listener is read at tap time, so while it is null, taps do nothing.
 */
package com.dorrivex.mgccar.fiance.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.CustomerFragmentListEntity;

import java.util.List;

public class DefeatFragmentAdapter extends BaseQuickAdapter<CustomerFragmentListEntity.DataBean, BaseViewHolder> {

    public DefeatFragmentAdapter(List<CustomerFragmentListEntity.DataBean> data) {
        super(R.layout.item_fragment_defeat, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CustomerFragmentListEntity.DataBean defeatEntity) {

        ImageView view_i = baseViewHolder.getView(R.id.iv_grade);

        // An empty or null level hides both the badge and vi_a. Otherwise both are made visible
        // first, since a recycled row may have hidden them.
        if (TextUtils.isEmpty(defeatEntity.intention_level)) {
            baseViewHolder.getView(R.id.vi_a).setVisibility(View.GONE);
            view_i.setVisibility(View.GONE);
        } else {
            view_i.setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.vi_a).setVisibility(View.VISIBLE);

            // A non-empty level other than these four still shows the badge view, but no new image
            // is set on it.
            if (defeatEntity.intention_level.equals("A级")) {
                view_i.setImageResource(R.drawable.label_level_a);
            } else if (defeatEntity.intention_level.equals("H级")) {
                view_i.setImageResource(R.drawable.label_level_h);
            } else if (defeatEntity.intention_level.equals("B级")) {
                view_i.setImageResource(R.drawable.label_level_b);
            } else if (defeatEntity.intention_level.equals("C级")) {
                view_i.setImageResource(R.drawable.label_level_c);
            }
        }

        String car_type;
        // type_name is appended only when present, so brand X and series Y give "X Y", and adding
        // type Z gives "X Y Z".
        if (TextUtils.isEmpty(defeatEntity.type_name)) {
            car_type = defeatEntity.brand_name + " " + defeatEntity.series_name;
        } else {
            car_type = defeatEntity.brand_name + " " + defeatEntity.series_name + " " + defeatEntity.type_name;
        }
        baseViewHolder.setText(R.id.tv_name, defeatEntity.user_name)
                .setText(R.id.tv_phone, defeatEntity.phone)
                .setText(R.id.tv_defeat_time, defeatEntity.create_time)
                .setText(R.id.tv_defeat_car_type, car_type);
        // Passes only the phone string, while click_view below passes the whole entity.
        baseViewHolder.getView(R.id.iv_phone).setOnClickListener(v -> {
            if (clickCustom != null) {
                clickCustom.clickCutomByIvPhone(v, defeatEntity.phone);
            }
        });

        baseViewHolder.getView(R.id.click_view).setOnClickListener(v -> {
            if (clickCustom != null) {
                clickCustom.clickItem(v, defeatEntity);
            }
        });

    }

    /**
     * Set only through setClickCustom, which replaces any earlier listener.
     */
    private DefeatFragmentAdapter.ClickCustom clickCustom;

    public interface ClickCustom {
        void clickCutomByIvPhone(View view, String phone);

        void clickItem(View view, CustomerFragmentListEntity.DataBean defeatEntity);
    }

    public void setClickCustom(DefeatFragmentAdapter.ClickCustom clickCustom) {
        this.clickCustom = clickCustom;
    }
}
