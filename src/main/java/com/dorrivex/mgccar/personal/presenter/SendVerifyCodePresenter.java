/*
 * Asks the server to send a verification code for a phone number and reports the result to an
 * ISendVerifyCodeView. sendVerifyCode starts the request through the base presenter's
 * executeRequest and subscribes an observer. That observer turns success into sendVerifyCodeSuc
 * and either error form into sendVerifyCodeError with a message.
 */
package com.dorrivex.mgccar.personal.presenter;

import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.personal.iview.ISendVerifyCodeView;
import com.qmaiche.networklib.entity.BaseNetObserver;
import com.qmaiche.networklib.entity.BaseResponse;

public class SendVerifyCodePresenter extends BasePresenter<ISendVerifyCodeView> {
    public SendVerifyCodePresenter(ISendVerifyCodeView viewCallback) {
        super(viewCallback);
    }

    /**
     * phone, type and imgCode go to the API call in that order, and the call is tagged with
     * request id 0.
     */
    public void sendVerifyCode(String phone,Integer type,String imgCode){
        executeRequest(0, getHttpApi().sendVerifyCode(phone,type,imgCode))
                .subscribe(new BaseNetObserver<BaseResponse>() {
                    @Override
                    public void onRequestDataReady(int reqId, BaseResponse response) {
                        // Each callback checks viewCallback for null, so a response that arrives
                        // with no view attached is dropped.
                        if (viewCallback != null) {
                            viewCallback.sendVerifyCodeSuc();
                        }
                    }

                    @Override
                    public void onRequestDataError(int reqId, BaseResponse response) {
                        // When resetLogin returns true for the server's error_code, handling stops
                        // and the view gets no error message.
                        boolean isrelogin = resetLogin(response.error_code);
                        if (isrelogin) {
                            return;
                        }
                        if (viewCallback != null) {
                            viewCallback.sendVerifyCodeError(response.error_msg);
                        }
                    }

                    @Override
                    public void onRequestDataError(int reqId, int code, String msg) {
                        // This error overload carries no response object, so the view receives msg
                        // and the code is not passed on.
                        if (viewCallback != null) {
                            viewCallback.sendVerifyCodeError(msg);
                        }
                    }
                });
    }
}
