/*
 * Loads one page of the customer list, filtered by a condition string, and reports it to a
 * customer view. Offline, the view gets the network message with code 100001. Otherwise the page
 * goes to getCustomerListSuccess with the isRefresh flag, and errors go to getCustomerError.
 */
package com.dorrivex.mgccar.customer.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.customer.view.ICustomerView;
import com.dorrivex.mgccar.model.CustomerListResponse;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class CustomerPresenter extends BasePresenter<ICustomerView> {

    public CustomerPresenter(ICustomerView viewCallback) {
        super(viewCallback);
    }

    /**
     * current_page and condition go unchanged to getAllCustomer. isRefresh is not sent to the
     * server; it is only echoed back so the view can decide what to do with the page.
     */
    public void getCustomer(final boolean isRefresh, int current_page, String condition) {
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            // getCustomerError takes the message first, then the code, then the flag, an argument
            // order unlike the error callbacks of the other presenters here.
            viewCallback.getCustomerError(MyApplication.getApplication().getString(R.string.str_please_check_your_network), 100001, isRefresh);
            return;
        }

        executeRequest(22, getHttpApi().getAllCustomer(current_page, condition)).subscribe(new BaseNetObserver<CustomerListResponse>() {

            @Override
            public void onRequestDataReady(int requestCode, CustomerListResponse response) {
                if (viewCallback != null) {
                    viewCallback.getCustomerListSuccess(isRefresh, response);
                }

            }

            @Override
            public void onRequestDataError(int requestCode, CustomerListResponse response) {
                // resetLogin decides from the error code alone; when it returns true, no view
                // error is raised.
                boolean result = resetLogin(response.error_code);
                if (result) return;
                if (viewCallback != null) {
                    viewCallback.getCustomerError(response.error_msg, requestCode, isRefresh);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int errorType, String errorMes) {
                if (viewCallback != null) {
                    viewCallback.getCustomerError(errorMes, requestCode, isRefresh);
                }
            }
        });
    }
}
