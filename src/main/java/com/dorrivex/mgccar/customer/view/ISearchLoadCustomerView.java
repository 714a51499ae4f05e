/*
 * Paged search callbacks that receive the whole LoadCustomerResponse, not just its row list as in
 * ILoadCustomerView. Error arguments come as message, code, then isLoadmore.
 */
package com.dorrivex.mgccar.customer.view;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.LoadCustomerResponse;

public interface ISearchLoadCustomerView extends BaseView {
    void getLoadCustomerSucceed(boolean isLoadmore,LoadCustomerResponse loadCustomerResponse);
    void getLoadCustomerError(String msg,int code,boolean isLoadmore);
}
