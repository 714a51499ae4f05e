/*
 * Sends a manager email change to the server and reports the outcome to an IManagerEditEmail view.
 * It checks the network first, then subscribes a BaseNetObserver whose three callbacks become
 * editEmailSuccess or editEmailError.
 */
package com.dorrivex.mgccar.common.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.common.iview.IManagerEditEmail;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;
import com.qmaiche.networklib.entity.BaseResponse;

public class ManagerEditEmialPresenter extends BasePresenter<IManagerEditEmail> {
    public ManagerEditEmialPresenter(IManagerEditEmail usercenterIView) {
        super(usercenterIView);
    }

    public void managerEditEmail(final String email) {
        // With a view attached and no network, the view gets code 100001 with the network message
        // and no request is sent.
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            viewCallback.editEmailError(100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        executeRequest(65541, getHttpApi().managerEditEmail(email))
                .subscribe(new BaseNetObserver<BaseResponse>() {
                    @Override
                    public void onRequestDataReady(int requestCode, BaseResponse response) {
                        if (viewCallback != null) {
                            // The submitted email is passed back with the response, so the view
                            // can show the new value without another fetch.
                            viewCallback.editEmailSuccess(response,email);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, BaseResponse response) {
                        // A server-side error code goes to resetLogin first; when it returns true,
                        // the view hears nothing.
                        boolean result = resetLogin(response.error_code);
                        if (result) {
                            return;
                        }
                        if (viewCallback != null) {
                            // Server-reported errors arrive as code 0 with the server's message,
                            // while errors from the other overload keep their serverCode.
                            viewCallback.editEmailError(0, response.error_msg);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, int serverCode, String message) {
                        if (viewCallback != null) {
                            viewCallback.editEmailError(serverCode, message);
                        }
                    }
                });
    }

}
