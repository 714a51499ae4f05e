/*
 * View callbacks for a paged customer-detail list. Success delivers that page's ListBean items,
 * and isLoadmore on both callbacks separates appended pages from a fresh load.
 */
package com.dorrivex.mgccar.customer.view;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.CustomerDetailResponse;

import java.util.List;

public interface ICustomerDetailListView extends BaseView {

    void getLoadCustomerDetailSucceed(boolean isLoadmore, List<CustomerDetailResponse.ListBean> listBeans);

    void getLoadCustomerDetaolError(boolean isLoadmore , int code, String msg);
}
