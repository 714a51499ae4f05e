/*
 * Submits a password change and reports the outcome to an IUpdatePwdView. An observer on the
 * request started by executeRequest routes success to updatePwdSuc and both error forms to
 * updatePwdError.
 */
package com.dorrivex.mgccar.personal.presenter;

import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.personal.iview.IUpdatePwdView;
import com.qmaiche.networklib.entity.BaseNetObserver;
import com.qmaiche.networklib.entity.BaseResponse;

public class UpdatePwdPresenter extends BasePresenter<IUpdatePwdView> {

    public UpdatePwdPresenter(IUpdatePwdView viewCallback) {
        super(viewCallback);
    }

    /**
     * old_pwd, new_pwd, sub_pwd and bool are forwarded in that order to updatePwd under request id
     * 33.
     */
    public void updatePwd(String old_pwd,String new_pwd,String sub_pwd,int bool){
        executeRequest(33, getHttpApi().updatePwd(old_pwd,new_pwd,sub_pwd,bool))
                .subscribe(new BaseNetObserver<BaseResponse>() {
                    @Override
                    public void onRequestDataReady(int reqId, BaseResponse response) {
                        if (viewCallback != null) {
                            // On success the view receives the response's error_msg field as its
                            // message, even though the request did not fail.
                            viewCallback.updatePwdSuc(response.error_msg);
                        }
                    }

                    @Override
                    public void onRequestDataError(int reqId, BaseResponse response) {
                        // If resetLogin returns true for error_code, handling stops and
                        // updatePwdError is not called.
                        boolean isrelogin = resetLogin(response.error_code);
                        if (isrelogin) {
                            return;
                        }
                        if (viewCallback != null) {
                            viewCallback.updatePwdError(response.error_msg);
                        }
                    }

                    @Override
                    public void onRequestDataError(int reqId, int code, String msg) {

                        if (viewCallback != null) {
                            viewCallback.updatePwdError(msg);
                        }
                    }
                });
    }
}
