/*
 * Sends a request for one customer via getDefeatActivitionDetail and tells IDefeatActivationView
 * whether it succeeded.
 */
package com.dorrivex.mgccar.fiance.presenter;

import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.fiance.iview.IDefeatActivationView;
import com.qmaiche.networklib.entity.BaseNetObserver;
import com.qmaiche.networklib.entity.BaseResponse;

public class DefeatActivationPresenter extends BasePresenter<IDefeatActivationView> {
    public DefeatActivationPresenter(IDefeatActivationView viewCallback) {
        super(viewCallback);
    }

    /**
     * customer_id is the only input; the BaseResponse body on success is discarded, and
     * defeatActivitionSucceed takes no arguments.
     */
    public void getDefratAction(int customer_id) {
        executeRequest(20809, getHttpApi().getDefeatActivitionDetail(customer_id)).subscribe(new BaseNetObserver<BaseResponse>() {
            @Override
            public void onRequestDataReady(int tag, BaseResponse obj) {
                if (viewCallback != null) {
                    viewCallback.defeatActivitionSucceed();
                }
            }

            @Override
            public void onRequestDataError(int requestCode, BaseResponse obj) {
                // Body-level errors pass through resetLogin; a true result ends handling,
                // otherwise error_msg goes to defeatActionError.
                boolean result = resetLogin(obj.error_code);
                if (result) return;

                if (viewCallback != null) {
                    viewCallback.defeatActionError(obj.error_msg);
                }
            }

            // This overload skips resetLogin entirely and forwards the error string, so both
            // failure paths end in the same view method.
            @Override
            public void onRequestDataError(int requestCode, int errorCode, String error) {
                if (viewCallback != null) {
                    viewCallback.defeatActionError(error);
                }
            }
        });
    }
}
