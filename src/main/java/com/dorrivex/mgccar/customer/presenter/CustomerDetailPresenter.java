/*
 * Loads the loan status of one finance record and passes it to a customer detail view.
 * CustomerDetail runs getCustomerDetail through executeRequest without a connectivity check. It
 * routes the observer's callbacks to one success method and one error method.
 */
package com.dorrivex.mgccar.customer.presenter;

import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.customer.view.ICustomerDetailView;
import com.dorrivex.mgccar.model.LoanStatusInfo;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class CustomerDetailPresenter extends BasePresenter<ICustomerDetailView> {

    public CustomerDetailPresenter(ICustomerDetailView viewCallback) {
        super(viewCallback);
    }

    public void CustomerDetail(int finance_id) {

        executeRequest(22, getHttpApi().getCustomerDetail(finance_id)).subscribe(new BaseNetObserver<LoanStatusInfo>() {
            @Override
            public void onRequestDataReady(int requestCode, LoanStatusInfo model) {
                if (viewCallback != null) {
                    viewCallback.getCustomerDetailtSuccess(model);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, LoanStatusInfo response) {
                // If resetLogin accepts the error code, the view hears nothing. Otherwise it
                // receives only the message, with no request code.
                boolean result = resetLogin(response.error_code);
                if (result) return;
                if (viewCallback != null) {
                    viewCallback.getCustomerDetailError(response.error_msg);
                }

            }

            @Override
            public void onRequestDataError(int requestCode, int errorType, String errorMes) {
                if (viewCallback != null) {
                    viewCallback.getCustomerDetailError(errorMes);
                }

            }
        });
    }
}
