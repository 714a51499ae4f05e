/*
 * View callbacks for a paged account-selection request. isLoadmore on both outcomes tells a
 * load-more page apart from a fresh load, and errors carry a code and a message.
 */
package com.dorrivex.mgccar.customer.view;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.ApplyRequestSelectionAccountResponse;

public interface IApplyRequestSelectionAccountView extends BaseView {

    void getLoadCustomerSucceed(boolean isLoadmore, ApplyRequestSelectionAccountResponse listBeans);

    void getLoadCustomerError(boolean isLoadmore, int code, String msg);
}
