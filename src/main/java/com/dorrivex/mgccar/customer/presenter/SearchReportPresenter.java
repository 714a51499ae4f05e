/*
 * Sends a paged customer search through getAllCustomer under request code 22 and reports to the
 * view through searchSuc or SearchError. No connectivity check runs first. Both error paths pass
 * only a message: the server's error_msg for a failed response, or the transport message
 * otherwise.
 */
package com.dorrivex.mgccar.customer.presenter;

import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.customer.view.ISearchReportView;
import com.dorrivex.mgccar.model.CustomerListResponse;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class SearchReportPresenter extends BasePresenter<ISearchReportView> {
    public SearchReportPresenter(ISearchReportView viewCallback) {
        super(viewCallback);
    }

    /**
     * current_page and search go straight to the API with no checks.
     */
    public void getSearchCustomer( int current_page, String search) {
        executeRequest(22, getHttpApi().getAllCustomer(current_page, search)).subscribe(new BaseNetObserver<CustomerListResponse>() {

            @Override
            public void onRequestDataReady(int requestCode, CustomerListResponse response) {
                if (viewCallback != null) {
                    ((ISearchReportView) viewCallback).searchSuc(response);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, CustomerListResponse response) {
                // A true result from resetLogin for this error_code ends handling, so SearchError
                // is not called.
                boolean result = resetLogin(response.error_code);
                if (result) return;
                if (viewCallback != null)
                    ((ISearchReportView) viewCallback).SearchError(response.error_msg);
            }

            @Override
            public void onRequestDataError(int requestCode, int errorCode, String errorMsg) {
                if (viewCallback != null)
                    ((ISearchReportView) viewCallback).SearchError(errorMsg);
            }
        });
    }
}
