/*
 * Submits a status change for a finance record and reports the outcome to an add-phone view.
 * EditCommintInfo makes no connectivity check before the request, unlike most methods in the other
 * presenters. Errors reach the view with the request code and message, except server errors that
 * resetLogin accepts, which are not passed on.
 */
package com.dorrivex.mgccar.customer.presenter;

import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.customer.view.IAddPhoneView;
import com.qmaiche.networklib.entity.BaseNetObserver;
import com.qmaiche.networklib.entity.BaseResponse;

public class CommintAddPhonePresenter extends BasePresenter<IAddPhoneView> {
    public CommintAddPhonePresenter(IAddPhoneView viewCallback) {
        super(viewCallback);
    }

    /**
     * finance_id and status go unchanged to commintImgeAddLoad. Success carries no data to the
     * view.
     */
    public void EditCommintInfo(int finance_id, int status) {
        executeRequest(11, getHttpApi().commintImgeAddLoad(finance_id, status)).subscribe(new BaseNetObserver<BaseResponse>() {
            @Override
            public void onRequestDataReady(int requestCode, BaseResponse response) {
                if (viewCallback != null) {
                    viewCallback.commintImgeSucceed();
                }
            }

            @Override
            public void onRequestDataError(int requestCode, BaseResponse response) {
                boolean result = resetLogin(response.error_code);
                if (result) return;
                if (viewCallback != null) {
                    viewCallback.commintImgeError(requestCode, response.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int errorType, String errorMes) {
                if (viewCallback != null) {
                    viewCallback.commintImgeError(requestCode, errorMes);
                }
            }
        });
    }
}
