/*
 * Shows loan product policies, one row per bean. Each row gives the business type, organisation
 * logo and name with product, a down payment line and interest rates. Comma-separated values are
 * split into separate figures with units. A tap on item_click goes to the ClickCustom listener
 * when one is set.
 */
package com.dorrivex.mgccar.customer.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.PolicyListBean;
import com.dorrivex.mgccar.util.GlideLoader;

import java.util.List;

public class CustomerLoadAdapter extends BaseQuickAdapter<PolicyListBean, BaseViewHolder> {

    public CustomerLoadAdapter(List<PolicyListBean> data) {

        super(R.layout.item_fragment_customer_load, data);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, PolicyListBean policyListBean) {
        // car_type 0 shows 新车 (new car), and any other value shows 二手车 (used car).
        if (policyListBean.getCar_type()==0){
            baseViewHolder.setText(R.id.tv_business,"新车");
        }else {
            baseViewHolder.setText(R.id.tv_business,"二手车");
        }
        ImageView produce_img = baseViewHolder.getView(R.id.iv_product_name);
        // The logo is drawn round, with R.drawable.image as its placeholder.
        GlideLoader.loadCircleImage(policyListBean.getOrganization_logo(), produce_img, R.drawable.image);
        baseViewHolder.setText(R.id.tv_aa, "费率： ");
        baseViewHolder.setText(R.id.tv_produce_name, policyListBean.getOrganization_name() + " " + policyListBean.getProduct_name());

        // Type 1 lists ratios, e.g. "20,30" becomes "20%  30%". Any other type lists amounts in 万,
        // e.g. "5,10" becomes "5万 10万". The value must be non-null.
        if (policyListBean.getDownpayment_type() == 1) {
            baseViewHolder.setText(R.id.tv_name_title, "首付比例：")
                    .setText(R.id.tv_down_payment_ratio, policyListBean.getDownpayment_value().replaceAll(",", "%  ") + "%");
        } else {

            baseViewHolder.setText(R.id.tv_name_title, "首付金额：").setText(R.id.tv_down_payment_ratio, policyListBean.getDownpayment_value().replaceAll(",", "万 ") + "万");
        }
        // This rewrites the product name set above, now with two spaces. Rates split like ratios,
        // e.g. "4.5,5" becomes "4.5%  5%".
        baseViewHolder.setText(R.id.tv_produce_name, policyListBean.getOrganization_name() + "  " + policyListBean.getProduct_name())
                .setText(R.id.tv_rate, policyListBean.getInterest_rate().replaceAll(",", "%  ") + "%");
        View view = baseViewHolder.getView(R.id.item_click);
        view.setOnClickListener(v -> {
            if (clickCustom != null) {
                clickCustom.clickItem(v, policyListBean);
            }
        });
    }

    /**
     * While null, row taps do nothing.
     */
    private ClickCustom clickCustom;

    public void setClickCustom(ClickCustom clickCustom) {
        this.clickCustom = clickCustom;
    }

    public interface ClickCustom {
        void clickItem(View v, PolicyListBean policyListBean);
    }
}
