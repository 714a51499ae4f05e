/*
 * Binds customer entries into item_fragment_submit_car rows. Each row shows a grade badge with its
 * vi_a divider, the name, phone and car_time value, and a car description assembled from brand,
 * series and an optional type. The phone icon and the row both send taps to the ClickCustom
 * listener registered through setClickCustom. That listener is looked up at tap time, so it may be
 * set after binding.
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

public class SubmitCarAdapter extends BaseQuickAdapter<CustomerFragmentListEntity.DataBean, BaseViewHolder> {

    private ClickCustom clickCustom;

    public SubmitCarAdapter(List<CustomerFragmentListEntity.DataBean> data) {
        super(R.layout.item_fragment_submit_car, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CustomerFragmentListEntity.DataBean submitCarEntity) {
        //取出我们需要的控件
        View vi_a = baseViewHolder.getView(R.id.vi_a);
        ImageView gradeIv = baseViewHolder.getView(R.id.iv_grade);

        // An empty or null level hides the vi_a divider together with the badge; past this check
        // the level cannot be null, so the equals calls below run on a real string.
        if (TextUtils.isEmpty(submitCarEntity.intention_level)){
            vi_a.setVisibility(View.GONE);
            gradeIv.setVisibility(View.GONE);
        }else {
            vi_a.setVisibility(View.VISIBLE);
            gradeIv.setVisibility(View.VISIBLE);
            // Only the exact labels A, H, B and C with the 级 suffix select a drawable; any other
            // non-empty label keeps the badge visible with no image set in this call.
            if (submitCarEntity.intention_level.equals("A级")){
                gradeIv.setImageResource(R.drawable.label_level_a);
            }else if (submitCarEntity.intention_level.equals("H级")){
                gradeIv.setImageResource(R.drawable.label_level_h);
            }else if (submitCarEntity.intention_level.equals("B级")){
                gradeIv.setImageResource(R.drawable.label_level_b);
            }else if (submitCarEntity.intention_level.equals("C级")){
                gradeIv.setImageResource(R.drawable.label_level_c);
            }
        }
        String car_type;
        // Brand X, series Y and type Z give "X Y Z"; an empty type gives "X Y" with no trailing
        // space.
        if (TextUtils.isEmpty(submitCarEntity.type_name)){
            car_type = submitCarEntity.brand_name + " " + submitCarEntity.series_name;
        }else {
            car_type = submitCarEntity.brand_name + " " + submitCarEntity.series_name + " " + submitCarEntity.type_name;
        }
        //把数据设置到各个控件之上
        baseViewHolder.setText(R.id.tv_name, submitCarEntity.user_name)
                .setText(R.id.tv_phone, submitCarEntity.phone)
                .setText(R.id.tv_sure_time, submitCarEntity.car_time)
                .setText(R.id.tv_sure_car_type, car_type);
        //设置点击监听
        baseViewHolder.getView(R.id.iv_phone).setOnClickListener(v -> {
            if (clickCustom != null){
                clickCustom.clickCutomByIvPhone(v,submitCarEntity.phone);
            }
        });
        //设置点击监听
        baseViewHolder.getView(R.id.click_view).setOnClickListener(v -> {
            if (clickCustom != null){
                clickCustom.clickItem(v,submitCarEntity);
            }
        });
    }

    public void setClickCustom(ClickCustom clickCustom) {
        this.clickCustom = clickCustom;
    }

    /**
     * Callbacks the host implements: the first receives only the phone string, the second the
     * bound entry.
     */
    public interface ClickCustom{
        void clickCutomByIvPhone(View view,String phone);

        void clickItem(View view,CustomerFragmentListEntity.DataBean submitCarEntity);
    }
}
