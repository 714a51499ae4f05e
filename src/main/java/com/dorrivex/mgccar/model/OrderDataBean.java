/*
 * Wraps a list of StatisHomeResponse.OrderDataBean rows as one item for the adapter library's
 * multi-type lists.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.ArrayList;

public class OrderDataBean extends BaseResponse implements com.chad.library.adapter.base.entity.MultiItemEntity {
    ArrayList<StatisHomeResponse.OrderDataBean> order_data;

    public ArrayList<StatisHomeResponse.OrderDataBean> getOrder_data() {
        return order_data;
    }

    public void setOrder_data(ArrayList<StatisHomeResponse.OrderDataBean> order_data) {
        this.order_data = order_data;
    }

    /**
     * Always reports item type 1, so the adapter treats every instance as that one kind.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
