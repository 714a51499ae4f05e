/*
 * Registers a new account from a phone number, password and verification code, and reports plain
 * success or an error message to an IRegisterView. No connectivity check precedes the request.
 * Each observer callback checks that the view is not null.
 */
package com.dorrivex.mgccar.personal.presenter;

import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.personal.iview.IRegisterView;
import com.qmaiche.networklib.entity.BaseNetObserver;
import com.qmaiche.networklib.entity.BaseResponse;

/**
 * 注册界面 presenter
 */

public class RegisterPresenter extends BasePresenter<IRegisterView> {

    public RegisterPresenter(IRegisterView viewCallback) {
        super(viewCallback);
    }

    // 注册
    public void register(String phone_number, String user_password, String verification_code) {
        // The three strings are forwarded to register in the same order. Nothing here checks their
        // format or whether they are empty.
        executeRequest(0, getHttpApi().register(phone_number, user_password, verification_code)).subscribe(new BaseNetObserver<BaseResponse>() {
            @Override
            public void onRequestDataReady(int requestCode, BaseResponse result) {
                if (viewCallback != null) {
                    viewCallback.registerSuc();
                }
            }

            @Override
            public void onRequestDataError(int requestCode, BaseResponse result) {
                // If resetLogin returns true for the error code, the handler returns and
                // registerError is not called.
                boolean reset = resetLogin(result.error_code);
                if (reset) {
                    return;
                }
                if (viewCallback != null) {
                    viewCallback.registerError(result.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int error_code, String error_msg) {
                if (viewCallback != null) {
                    viewCallback.registerError(error_msg);
                }
            }
        });
    }
}
