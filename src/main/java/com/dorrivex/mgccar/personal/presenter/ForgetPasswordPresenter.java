/*
 * Resets a password through the server and reports the result to an IForgetPasswordView.
 * forgetPassword sends one request with the two password entries, the mobile number and the
 * verification code. Success calls forgetPasswordSuc with no data, and failures call
 * forgetPasswordError with a message.
 */
package com.dorrivex.mgccar.personal.presenter;

import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.personal.iview.IForgetPasswordView;
import com.qmaiche.networklib.entity.BaseNetObserver;
import com.qmaiche.networklib.entity.BaseResponse;

public class ForgetPasswordPresenter extends BasePresenter<IForgetPasswordView> {

    public ForgetPasswordPresenter(IForgetPasswordView viewCallback) {
        super(viewCallback);
    }

    public void forgetPassword(String pwd1, String pwd2, String mobile, String verificationCode) {
        // No connectivity or input check runs first, and both password strings are passed as given
        // without being compared here.
        executeRequest(0, getHttpApi().forgetPassword(pwd1, pwd2, mobile, verificationCode))
                .subscribe(new BaseNetObserver<BaseResponse>() {

                    @Override
                    public void onRequestDataReady(int requestCode, BaseResponse t) {
                        if (viewCallback != null) {
                            viewCallback.forgetPasswordSuc();
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, BaseResponse t) {

                        // When resetLogin returns true the handler returns early and
                        // forgetPasswordError is not called.
                        boolean isReLogin = resetLogin(t.error_code);
                        if (isReLogin) {
                            return;
                        }

                        if (viewCallback != null) {
                            viewCallback.forgetPasswordError(t.error_msg);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, int serverCode, String errorMsg) {
                        if (viewCallback != null) {
                            viewCallback.forgetPasswordError(errorMsg);
                        }
                    }
                });
    }


}
