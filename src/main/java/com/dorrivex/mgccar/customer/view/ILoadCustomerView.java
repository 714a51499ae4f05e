/*
 * Paged callbacks that deliver LoadCustomerResponse.ListBean rows, the same row type that
 * OrderUtils.customerListItemClick routes. isLoadmore appears on both outcomes.
 */
package com.dorrivex.mgccar.customer.view;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.LoadCustomerResponse;

import java.util.List;

/**
 * 加载待提信息客户列表
 */
public interface ILoadCustomerView extends BaseView {

    void getLoadCustomerSucceed(boolean isLoadmore, List<LoadCustomerResponse.ListBean> listBeans);

    void getLoadCustomerError(boolean isLoadmore, int code, String msg);
}
