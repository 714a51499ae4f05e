/*
 * Runs a paged customer search with a text filter and hands the result to the attached view.
 * Connectivity is checked first: when offline, the view gets the network-check message with code
 * 100001 and no request is sent. Otherwise the request goes out under request code 8090. Each
 * observer callback maps to the view's success or error method, with isFresh passed back
 * unchanged.
 */
package com.dorrivex.mgccar.customer.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.customer.view.ISearchLoadCustomerView;
import com.dorrivex.mgccar.model.LoadCustomerResponse;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

/**
 * 授信中搜索
 */

public class SearchLoadCustomerPresenter extends BasePresenter<ISearchLoadCustomerView> {

    public SearchLoadCustomerPresenter(ISearchLoadCustomerView viewCallback) {
        super(viewCallback);
    }

    public void getSearchCustomer(final boolean isFresh,int currentPage,String search) {
        // The early return needs a non-null view; with no view attached, the request is still sent
        // even when offline.
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            ((ISearchLoadCustomerView) viewCallback).getLoadCustomerError(
                    MyApplication.getApplication().getString(R.string.str_please_check_your_network), 100001, isFresh);
            return;
        }
        executeRequest(8090,getHttpApi().getSearchLoadCustomerList(currentPage, search)).subscribe(new BaseNetObserver<LoadCustomerResponse>() {

            @Override
            public void onRequestDataReady(int requestCode, LoadCustomerResponse response) {
                if (viewCallback != null) {
                    ((ISearchLoadCustomerView) viewCallback).getLoadCustomerSucceed(isFresh, response);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, LoadCustomerResponse response) {
                // When resetLogin returns true for the server's error_code, the view receives no
                // error callback.
                boolean result = resetLogin(response.error_code);
                if (result) return;
                if (viewCallback != null)
                    ((ISearchLoadCustomerView) viewCallback).getLoadCustomerError(response.error_msg, requestCode,isFresh);
            }

            @Override
            public void onRequestDataError(int requestCode, int errorCode, String errorMsg) {
                // The errorCode argument is not forwarded; the view gets requestCode and the
                // message.
                if (viewCallback != null)
                    ((ISearchLoadCustomerView) viewCallback).getLoadCustomerError(errorMsg, requestCode,isFresh);
            }
        });
    }

}
