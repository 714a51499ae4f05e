/*
 * Binds search results into item_search_customer rows that show a status icon, the customer name
 * and a phone line with a fixed label in front. A tap on the row goes to a ClickCustom listener
 * set through setClickCustom.
 */
package com.dorrivex.mgccar.fiance.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.SearchCustomerResponse;

import java.util.List;

public class SearchCustomerAdapter extends BaseQuickAdapter<SearchCustomerResponse.DataBean, BaseViewHolder> {

    private ClickCustom clickCustom;

    public SearchCustomerAdapter(List<SearchCustomerResponse.DataBean> data) {
        //通过构造方法 把我们创建的list传进去
        super(R.layout.item_search_customer, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SearchCustomerResponse.DataBean searchCustomrt) {
        //取出我们需要的控件
        ImageView statusText = baseViewHolder.getView(R.id.tv_status_text);
        // Status 1 maps to icon_search_fail and 10 to icon_search_clue, while 20, 30 and 40 map to
        // the intention, reserve and deal icons; any other value sets no image in this call.
        if (searchCustomrt.status == 1) {
            statusText.setImageResource(R.drawable.icon_search_fail);
        }else if (searchCustomrt.status == 10){
            statusText.setImageResource(R.drawable.icon_search_clue);
        }else if (searchCustomrt.status == 10){
            statusText.setImageResource(R.drawable.icon_search_fail);
        }else if (searchCustomrt.status == 20){
            statusText.setImageResource(R.drawable.icon_search_intention);
        }else if (searchCustomrt.status == 30){
            statusText.setImageResource(R.drawable.icon_search_reserve);
        }else if (searchCustomrt.status == 40){
            statusText.setImageResource(R.drawable.icon_search_deal);
        }

        //把数据设置到各个控件之上
        baseViewHolder
                .setText(R.id.tv_customer_name, searchCustomrt.user_name)
                .setText(R.id.tv_customer_phone, "电话  " + searchCustomrt.phone);
        //设置点击监听
        baseViewHolder.getView(R.id.click_view).setOnClickListener(v -> {
            if (clickCustom != null){
                clickCustom.clickItem(v,searchCustomrt);
            }
        });
    }

    public void setClickCustom(ClickCustom clickCustom) {
        this.clickCustom = clickCustom;
    }

    public interface ClickCustom{
        void clickItem(View view, SearchCustomerResponse.DataBean searchCustomrt);
    }
}
