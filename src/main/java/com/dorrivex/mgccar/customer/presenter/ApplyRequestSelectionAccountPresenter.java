/*
 * Loads the account list for the apply-request selection screen and passes it to the view together
 * with the refresh flag it was called with. Offline, the view gets error code 100001 and a
 * resource message. Otherwise the list request's outcome is routed through a BaseNetObserver to
 * the succeeded or the error callback.
 */
package com.dorrivex.mgccar.customer.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.customer.view.IApplyRequestSelectionAccountView;
import com.dorrivex.mgccar.model.ApplyRequestSelectionAccountResponse;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class ApplyRequestSelectionAccountPresenter extends BasePresenter<IApplyRequestSelectionAccountView> {
    public ApplyRequestSelectionAccountPresenter(IApplyRequestSelectionAccountView viewCallback) {
        super(viewCallback);
    }

    /**
     * isRrefresh is final so the anonymous observer can capture it and echo it back in every
     * callback, letting the view handle each result according to how it was requested.
     */
    public void getApplyAccount(final boolean isRrefresh) {
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            viewCallback.getLoadCustomerError(isRrefresh, 100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        // The argument 2 is fixed for every call; this method has no way to change it.
        executeRequest(88, getHttpApi().getApplyAccountList(2)).subscribe(new BaseNetObserver<ApplyRequestSelectionAccountResponse>() {

            @Override
            public void onRequestDataReady(int requestCode, ApplyRequestSelectionAccountResponse response) {
                if (viewCallback != null) {
                    viewCallback.getLoadCustomerSucceed(isRrefresh, response);
                }

            }

            @Override
            public void onRequestDataError(int requestCode, ApplyRequestSelectionAccountResponse response) {
                boolean result = resetLogin(response.error_code);
                if (result) return;
                if (viewCallback != null) {
                    // Server and transport errors pass the observer's requestCode, whereas the
                    // offline path above passes 100001.
                    viewCallback.getLoadCustomerError(isRrefresh, requestCode, response.error_msg);
                }

            }

            @Override
            public void onRequestDataError(int requestCode, int errorType, String errorMes) {
                if (viewCallback != null) {
                    viewCallback.getLoadCustomerError(isRrefresh, requestCode, errorMes);
                }

            }
        });
    }

}
