/*
 * Binds customer entries into item_fragment_sure_car rows. Each row shows a grade badge with its
 * w_view divider, the name and phone, the creation and car times, a deposit amount with a 元
 * suffix, and the car description from brand, series and an optional type. Taps on the phone icon
 * and on the row go to the ClickCustom listener set through setClickCustom, which is read at tap
 * time, so nothing happens until one is set.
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

public class SureCarFragmentAdapter extends BaseQuickAdapter<CustomerFragmentListEntity.DataBean, BaseViewHolder> {

    private ClickCustom clickCustom;

    public SureCarFragmentAdapter(List<CustomerFragmentListEntity.DataBean> data) {
        super(R.layout.item_fragment_sure_car, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CustomerFragmentListEntity.DataBean sureCarInfo) {
        //取出我们需要的控件
        ImageView gradeIv = baseViewHolder.getView(R.id.iv_grade);
        View w_view = baseViewHolder.getView(R.id.w_view);

        // The w_view divider follows the badge: both are hidden for an empty or null level and
        // both are shown otherwise, even when the level matches none of the four labels and no
        // image is set.
        if (TextUtils.isEmpty(sureCarInfo.intention_level)){
            gradeIv.setVisibility(View.GONE);
            w_view.setVisibility(View.GONE);
        }else {
            w_view.setVisibility(View.VISIBLE);
            gradeIv.setVisibility(View.VISIBLE);
            if (sureCarInfo.intention_level.equals("A级")){
                gradeIv.setImageResource(R.drawable.label_level_a);
            }else if (sureCarInfo.intention_level.equals("H级")){
                gradeIv.setImageResource(R.drawable.label_level_h);
            }else if (sureCarInfo.intention_level.equals("B级")){
                gradeIv.setImageResource(R.drawable.label_level_b);
            }else if (sureCarInfo.intention_level.equals("C级")){
                gradeIv.setImageResource(R.drawable.label_level_c);
            }
        }
        String car_type;
        if (TextUtils.isEmpty(sureCarInfo.type_name)){
            car_type = sureCarInfo.brand_name + " " + sureCarInfo.series_name;
        }else {
            // Brand X, series Y and type Z give "X Y Z"; without a type the text is "X Y".
            car_type = sureCarInfo.brand_name + " " + sureCarInfo.series_name + " " + sureCarInfo.type_name;
        }
        //把数据设置到各个控件之上
        baseViewHolder.setText(R.id.tv_name, sureCarInfo.user_name)
                .setText(R.id.tv_phone, sureCarInfo.phone)
                .setText(R.id.tv_submit_car, sureCarInfo.create_time)
                .setText(R.id.tv_sure_car, sureCarInfo.car_time)
                .setText(R.id.tv_deposit_car, sureCarInfo.subscription + "元")
                .setText(R.id.tv_sure_car_type, car_type);
        //设置点击监听
        baseViewHolder.getView(R.id.iv_phone).setOnClickListener(v -> {
            if (clickCustom != null){
                clickCustom.clickCutomByIvPhone(v,sureCarInfo.phone);
            }
        });
        //设置点击监听
        baseViewHolder.getView(R.id.click_view).setOnClickListener(v -> {
            if (clickCustom != null){
                clickCustom.clickItem(v,sureCarInfo);
            }
        });
    }

    public void setClickCustom(ClickCustom clickCustom) {
        this.clickCustom = clickCustom;
    }

    public interface ClickCustom{
        void clickCutomByIvPhone(View view,String phone);

        void clickItem(View view,CustomerFragmentListEntity.DataBean sureCarInfo);
    }
}
