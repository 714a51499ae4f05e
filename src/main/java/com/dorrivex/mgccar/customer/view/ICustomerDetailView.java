/*
 * View callbacks that deliver a LoanStatusInfo on success, or only a message on failure.
 */
package com.dorrivex.mgccar.customer.view;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.LoanStatusInfo;

public interface ICustomerDetailView extends BaseView {
    void getCustomerDetailtSuccess(LoanStatusInfo loanStatusInfo);

    void getCustomerDetailError(String msg);
}
