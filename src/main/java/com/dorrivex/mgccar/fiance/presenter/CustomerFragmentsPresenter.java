/*
 * Loads one page of the customer list for a given status and reports it to the view along with
 * whether it was a refresh. If no network connection is found, the view gets an immediate error
 * with code 100001 and no request is made. Otherwise the page is fetched, and each observer
 * callback passes isRefresh back.
 */
package com.dorrivex.mgccar.fiance.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.fiance.iview.ICustomerFragmentView;
import com.dorrivex.mgccar.model.CustomerFragmentListEntity;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class CustomerFragmentsPresenter extends BasePresenter<ICustomerFragmentView> {

    public CustomerFragmentsPresenter(ICustomerFragmentView viewCallback) {
        super(viewCallback);

    }

    /**
     * isRefresh is final so the observer can return it with every result, letting the view match
     * each result to the kind of load that asked for it.
     */
    public void getCustomeerList(final boolean isRefresh, final int status, int current_page) {
        // With no view attached, the offline check is skipped and the request is sent anyway.
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            viewCallback.getCustomerFragmentListErroe(isRefresh, 100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }

        executeRequest(10, getHttpApi().getCustomerList(status, current_page)).subscribe(new BaseNetObserver<CustomerFragmentListEntity>() {
            @Override
            public void onRequestDataReady(int tag, CustomerFragmentListEntity obj) {
                if (viewCallback != null) {
                    viewCallback.getCustomerFragmentListSucceed(isRefresh, obj);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, CustomerFragmentListEntity obj) {
                boolean result = resetLogin(obj.error_code);
                if (result) return;

                if (viewCallback != null) {
                    // The requestCode from the observer fills the slot that carries 100001 in the
                    // offline case.
                    viewCallback.getCustomerFragmentListErroe(isRefresh, requestCode, obj.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int errorCode, String error) {
                if (viewCallback != null) {
                    viewCallback.getCustomerFragmentListErroe(isRefresh, requestCode, error);
                }
            }
        });
    }
}
