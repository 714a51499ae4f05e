/*
 * Asks the server to log the account out and tells an ILoginOutView whether it worked. There is no
 * connectivity pre-check, so offline failures arrive only through the observer's error callbacks.
 */
package com.dorrivex.mgccar.personal.presenter;

import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.personal.iview.ILoginOutView;
import com.qmaiche.networklib.entity.BaseNetObserver;
import com.qmaiche.networklib.entity.BaseResponse;

/**
 * 退出账户
 */

public class LoginOutPresenter extends BasePresenter<ILoginOutView> {
    public LoginOutPresenter(ILoginOutView viewCallback) {
        super(viewCallback);
    }

    // 退出账户
    public void loginOut() {
        executeRequest(1, getHttpApi().loginOut(2)).subscribe(new BaseNetObserver<BaseResponse>() {
            @Override
            public void onRequestDataReady(int requestCode, BaseResponse result) {
                if (viewCallback != null) {
                    viewCallback.loginOutSuc();
                }
            }

            @Override
            public void onRequestDataError(int requestCode, BaseResponse result) {
                // When resetLogin returns true for this error_code, the handler returns early and
                // loginOutError is not called.
                boolean reset = resetLogin(result.error_code);
                if (reset) {
                    return;
                }
                if (viewCallback != null) {
                    viewCallback.loginOutError(result.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int error_code, String error_msg) {
                if (viewCallback != null) {
                    viewCallback.loginOutError(error_msg);
                }
            }
        });
    }
}
