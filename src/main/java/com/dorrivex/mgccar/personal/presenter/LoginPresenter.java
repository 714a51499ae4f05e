/*
 * Submits user name, password and CID to the login endpoint and hands the resulting LoginInfo or
 * an error message to an ILoginView. Unlike some sibling presenters it does no network check
 * before sending, and every callback checks the view for null.
 */
package com.dorrivex.mgccar.personal.presenter;

import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.model.LoginInfo;
import com.dorrivex.mgccar.personal.iview.ILoginView;
import com.qmaiche.networklib.entity.BaseNetObserver;

/**
 * 登录 presenter
 */

public class LoginPresenter extends BasePresenter<ILoginView> {

    public LoginPresenter(ILoginView viewCallback) {
        super(viewCallback);
    }

    public void login(String user_name, String user_password, String CID) {
        // The three strings are passed to getHttpApi().login as given. Empty or null values are
        // not checked here.
        executeRequest(1, getHttpApi().login(user_name, user_password, CID)).subscribe(new BaseNetObserver<LoginInfo>() {
            @Override
            public void onRequestDataReady(int requestCode, LoginInfo result) {
                if (viewCallback != null) {
                    viewCallback.loginSuc(result);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, LoginInfo result) {
                // resetLogin sees the error code first. If it returns true, loginError is not
                // called for this failure.
                boolean reset = resetLogin(result.error_code);
                if (reset) {
                    return;
                }
                if (viewCallback != null) {
                    viewCallback.loginError(result.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int error_code, String error_msg) {
                if (viewCallback != null) {
                    viewCallback.loginError(error_msg);
                }
            }
        });
    }
}
