/*
 * View callbacks for a paged customer list. The error callback orders its arguments as message,
 * code, then isLoadmore, unlike the success callback.
 */
package com.dorrivex.mgccar.customer.view;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.CustomerListResponse;

public interface ICustomerView extends BaseView {
    void getCustomerListSuccess(boolean isLoadmore, CustomerListResponse customerListResponse);

    void getCustomerError(String msg,int code,boolean isLoadmore);
}
