/*
 * View callbacks for two requests. The view-state request delivers a ViewStateResponse, with
 * isRefresh on both outcomes. The customer-service request delivers a CustomerServiceInfo. Errors
 * for both carry a code and a message.
 */
package com.dorrivex.mgccar.customer.view;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.CustomerServiceInfo;
import com.dorrivex.mgccar.model.ViewStateResponse;

public interface IViewStateView extends BaseView {
    void getViewStateSucceed(boolean isRefresh,ViewStateResponse viewStateResponse);

    void getViewStateError(boolean isRefresh,int code,String msg);

    void getCustomerServiceInfoSucceed(CustomerServiceInfo customerServiceInfo);

    void getCustomerServiceInfoError(int code, String msg);
}
