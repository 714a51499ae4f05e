/*
 * Binds each customer entry of a list into an item_fragment_intent row. The row shows an
 * intention-grade badge with its separator, the name, phone and creation time, and a car
 * description built from brand, series and an optional type. Clicks on the phone icon and on the
 * row go to a single ClickCustom listener that the host sets through setClickCustom, and taps do
 * nothing until it is set.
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

public class IntentFragmentAdapter extends BaseQuickAdapter<CustomerFragmentListEntity.DataBean, BaseViewHolder> {

    /**
     * Read when a tap happens rather than when the row is bound, so a listener set after the list
     * is shown still receives clicks; null means taps are ignored.
     */
    private ClickCustom clickCustom;

    public IntentFragmentAdapter(List<CustomerFragmentListEntity.DataBean> data) {
        //通过构造方法 把我们创建的list传进去
        super(R.layout.item_fragment_intent, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CustomerFragmentListEntity.DataBean intentInfoEntity) {
        //取出我们需要的控件
        ImageView gradeIv = baseViewHolder.getView(R.id.iv_grade);

        // An empty or null level hides both the badge and the i_view separator. A non-empty level
        // outside the four matched labels leaves the badge visible but sets no new image on it.
        if (TextUtils.isEmpty(intentInfoEntity.intention_level)){
            gradeIv.setVisibility(View.GONE);
            baseViewHolder.getView(R.id.i_view).setVisibility(View.GONE);
        }else {
            baseViewHolder.getView(R.id.i_view).setVisibility(View.VISIBLE);
            gradeIv.setVisibility(View.VISIBLE);
            if (intentInfoEntity.intention_level.equals("A级")){
                gradeIv.setImageResource(R.drawable.label_level_a);
            }else if (intentInfoEntity.intention_level.equals("H级")){
                gradeIv.setImageResource(R.drawable.label_level_h);
            }else if (intentInfoEntity.intention_level.equals("B级")){
                gradeIv.setImageResource(R.drawable.label_level_b);
            }else if (intentInfoEntity.intention_level.equals("C级")){
                gradeIv.setImageResource(R.drawable.label_level_c);
            }
        }
        String car_type;
        if (TextUtils.isEmpty(intentInfoEntity.type_name)){
            // The type is appended only when present: brand X, series Y and an empty type give "X
            // Y", while type Z gives "X Y Z".
            car_type = intentInfoEntity.brand_name + " " + intentInfoEntity.series_name;
        }else {
            car_type = intentInfoEntity.brand_name + " " + intentInfoEntity.series_name + " " + intentInfoEntity.type_name;
        }
        //把数据设置到各个控件之上
        baseViewHolder.setText(R.id.tv_name,intentInfoEntity.user_name)
                .setText(R.id.tv_phone,intentInfoEntity.phone)
                .setText(R.id.tv_create_time,intentInfoEntity.create_time)
                .setText(R.id.tv_car_type,car_type);
        //设置点击监听
        baseViewHolder.getView(R.id.iv_phone).setOnClickListener(v -> {
            if (clickCustom != null){
                clickCustom.clickCutomByIvPhone(v,intentInfoEntity.phone);
            }
        });
        //设置点击监听
        baseViewHolder.getView(R.id.click_view).setOnClickListener(v -> {
            if (clickCustom != null){
                clickCustom.clickItem(v,intentInfoEntity);
            }
        });
    }

    public void setClickCustom(ClickCustom clickCustom) {
        this.clickCustom = clickCustom;
    }

    /**
     * Callbacks the host implements: one receives only the row's phone string, the other the whole
     * bound entry.
     */
    public interface ClickCustom{
        void clickCutomByIvPhone(View view,String phone);

        void clickItem(View view,CustomerFragmentListEntity.DataBean intentInfoEntity);
    }
}
