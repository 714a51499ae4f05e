/*
 * Changes the password of a logged-in user for an IOwnUpdatePasswordView. UpdatePassword sends the
 * new password, the confirmation and a code_id in one request with no local pre-check. Its
 * observer reports a bare success or an error message to the view.
 */
package com.dorrivex.mgccar.personal.presenter;

import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.personal.iview.IOwnUpdatePasswordView;
import com.qmaiche.networklib.entity.BaseNetObserver;
import com.qmaiche.networklib.entity.BaseResponse;

/**
 * (已登录状态)修改密码页面
 */

public class OwnUpdatePasswordPresenter extends BasePresenter<IOwnUpdatePasswordView> {

    public OwnUpdatePasswordPresenter(IOwnUpdatePasswordView viewCallback) {
        super(viewCallback);
    }

    // 修改密码
    public void UpdatePassword(String new_password, String confirm_password, int code_id) {
        // The two password strings go to the server as given, so this method neither checks that
        // they match nor checks code_id.
        executeRequest(9090, getHttpApi().ownUpdatePwd(new_password, confirm_password, code_id)).subscribe(new BaseNetObserver<BaseResponse>() {
            @Override
            public void onRequestDataReady(int requestCode, BaseResponse result) {
                if (viewCallback != null) {
                    viewCallback.updatePwdSucceed();
                }
            }

            @Override
            public void onRequestDataError(int requestCode, BaseResponse result) {
                // A true result from resetLogin ends the handler without telling the view, so only
                // other failures reach updatePwdError.
                boolean reset = resetLogin(result.error_code);
                if (reset) {
                    return;
                }
                if (viewCallback != null) {
                    viewCallback.updatePwdError(result.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int error_code, String error_msg) {
                if (viewCallback != null) {
                    viewCallback.updatePwdError(error_msg);
                }
            }
        });
    }
}
