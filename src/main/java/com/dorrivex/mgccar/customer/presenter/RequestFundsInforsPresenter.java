/*
 * Loads data for one finance_id, filtered by status and material_type, and delivers a
 * RequestFundsInforsResponse to an IRequestFundsInforsView. RequestFundsInfors checks connectivity
 * and sends the request under code 2112. It then maps success, server errors and transport errors
 * onto the view's two callbacks. Each callback is skipped when viewCallback is null.
 */
package com.dorrivex.mgccar.customer.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.customer.view.IRequestFundsInforsView;
import com.dorrivex.mgccar.model.RequestFundsInforsResponse;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class RequestFundsInforsPresenter extends BasePresenter<IRequestFundsInforsView> {

    public RequestFundsInforsPresenter(IRequestFundsInforsView viewCallback) {
        super(viewCallback);
    }

    /**
     * The arguments reach geRequestFunds in the same order they arrive, with no validation here.
     */
    public void RequestFundsInfors(int finance_id, int status, int material_type) {
        // Only an attached view triggers the offline return, which reports the fixed code 100001
        // where other paths report a request code.
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            viewCallback.getRequestFundsInforsError(100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }

        executeRequest(2112, getHttpApi().geRequestFunds(finance_id, status, material_type))
                .subscribe(new BaseNetObserver<RequestFundsInforsResponse>() {
                    @Override
                    public void onRequestDataReady(int requestCode, RequestFundsInforsResponse response) {
                        if (viewCallback != null) {
                            viewCallback.getRequestFundsInforsSucceed(response);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, RequestFundsInforsResponse response) {
                        // If resetLogin returns true for the server error_code, handling stops and
                        // no error is shown.
                        boolean result = resetLogin(response.error_code);
                        if (result) {
                            return;
                        }
                        if (viewCallback != null) {
                            viewCallback.getRequestFundsInforsError(requestCode, response.error_msg);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, int errorCode, String error_msg) {
                        if (viewCallback != null) {
                            viewCallback.getRequestFundsInforsError(requestCode, error_msg);
                        }
                    }
                });
    }
}
