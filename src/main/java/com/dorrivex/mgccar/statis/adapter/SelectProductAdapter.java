/*
 * Lists loan products as rows. Each row shows new or used car business, the lender and product
 * name with a circular logo, the down-payment terms and the interest rates, and a tap passes the
 * row's PolicyListBean to the listener from setClickCustom.
 */
package com.dorrivex.mgccar.statis.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.PolicyListBean;
import com.dorrivex.mgccar.util.GlideLoader;

import java.util.List;

/**
 * 选择产品
 */
public class SelectProductAdapter extends BaseQuickAdapter<PolicyListBean, BaseViewHolder> {

    private ClickCustom clickCustom;

    public SelectProductAdapter(List<PolicyListBean> data) {
        super(R.layout.item_select_product, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PolicyListBean item) {
        // Subtracting the header rows makes pos count data items only, so the divider line is
        // hidden for the first data item.
        int pos = baseViewHolder.getAdapterPosition() - getHeaderLayoutCount();
        if (pos == 0) {
            baseViewHolder.setVisible(R.id.view_line, false);
        }

        // A car_type of 0 shows 新车 (new car), and any other value shows 二手车 (used car).
        if (item.getCar_type() == 0){
            baseViewHolder.setText(R.id.tv_bussiness, "新车");
        }else {
            baseViewHolder.setText(R.id.tv_bussiness, "二手车");
        }

        baseViewHolder.setText(R.id.tv_produce_name, item.getOrganization_name() + "-" + item.getProduct_name());
        ImageView iv_img = baseViewHolder.getView(R.id.iv_product_img);
        GlideLoader.loadCircleImage(item.getOrganization_logo(), iv_img);

        // Values arrive comma-separated. With type 1, "20,30" shows as "20%  30%"; otherwise the
        // amounts get 万, so "2,3" shows as "2万 3万".
        if (item.getDownpayment_type() == 1){
            baseViewHolder.setText(R.id.tv_title, "首付比例").setText(R.id.tv_down_payment_ratio, (item.getDownpayment_value().replaceAll(",", "%  ") + "%"));
        }else {
            baseViewHolder.setText(R.id.tv_title, "首付金额").setText(R.id.tv_down_payment_ratio, (item.getDownpayment_value().replaceAll(",", "万 ") + "万"));
        }

        // Rates follow the same percent pattern, so "3.5,4.2" shows as "3.5%  4.2%".
        baseViewHolder.setText(R.id.tv_rate, item.getInterest_rate().replaceAll(",", "%  ") + "%");

        baseViewHolder.getView(R.id.rl_click_item).setOnClickListener(view -> {
            if (clickCustom != null){
                clickCustom.clickItem(view, item);
            }
        });

    }

    public void setClickCustom(ClickCustom clickCustom){
        this.clickCustom = clickCustom;
    }

    public interface ClickCustom{

        void clickItem(View v, PolicyListBean policyListBean);
    }
}
