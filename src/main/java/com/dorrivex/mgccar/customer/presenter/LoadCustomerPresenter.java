/*
 * Loads the customer list one page at a time for an ILoadCustomerView. getLoadCustomerInfo sends
 * getLoadCustomerList for the given page under request code 22 and reports back only the
 * response's list. Every callback, success or error, carries the isRefresh flag the method was
 * called with, so the view knows which kind of load each result belongs to.
 */
package com.dorrivex.mgccar.customer.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.customer.view.ILoadCustomerView;
import com.dorrivex.mgccar.model.LoadCustomerResponse;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class LoadCustomerPresenter extends BasePresenter<ILoadCustomerView> {

    public LoadCustomerPresenter(ILoadCustomerView iView) {
        super(iView);
    }

    /**
     * isRefresh is final because the anonymous observer captures it; page is passed through as
     * given, with no bounds check.
     */
    public void getLoadCustomerInfo(final boolean isRefresh, int page) {
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            viewCallback.getLoadCustomerError(isRefresh, 100001,
                    MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        executeRequest(22, getHttpApi().getLoadCustomerList(page))
                .subscribe(new BaseNetObserver<LoadCustomerResponse>() {
                    @Override
                    public void onRequestDataReady(int requestCode, LoadCustomerResponse response) {
                        if (viewCallback != null) {
                            // Only response.list is handed on, and the rest of the response is
                            // dropped.
                            viewCallback.getLoadCustomerSucceed(isRefresh, response.list);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, LoadCustomerResponse response) {
                        boolean result = resetLogin(response.error_code);
                        if (result) {
                            return;
                        }
                        if (viewCallback != null) {
                            // Reached only when resetLogin has not claimed the error; the view
                            // gets request code 22 as the error code.
                            viewCallback.getLoadCustomerError(isRefresh, requestCode, response.error_msg);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, int statusCode, String errorMessage) {
                        if (viewCallback != null) {
                            viewCallback.getLoadCustomerError(isRefresh, requestCode, errorMessage);
                        }
                    }
                });
    }
}
