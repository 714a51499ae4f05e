/*
 * Fetches a detail record as a LoginInfo and hands either the record or an error message to an
 * IUserInfoView, through an observer on the request started by executeRequest.
 */
package com.dorrivex.mgccar.personal.presenter;

import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.model.LoginInfo;
import com.dorrivex.mgccar.personal.iview.IUserInfoView;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class UserInfoPresenter extends BasePresenter<IUserInfoView> {

    public UserInfoPresenter(IUserInfoView viewCallback) {
        super(viewCallback);
    }

    public void getDetailInfo(){
        // The argument is always the string "2", built with String.valueOf, and the call is tagged
        // with request id 90.
        executeRequest(90, getHttpApi().getDetailInfo(String.valueOf(2)))
                .subscribe(new BaseNetObserver<LoginInfo>() {
                    @Override
                    public void onRequestDataReady(int reqId, LoginInfo response) {
                        if (viewCallback != null) {
                            viewCallback.getUserInfoSuccess(response);
                        }
                    }

                    @Override
                    public void onRequestDataError(int reqId, LoginInfo response) {
                        // A true result from resetLogin ends handling without calling
                        // getUserInfoError.
                        boolean isrelogin = resetLogin(response.error_code);
                        if (isrelogin) {
                            return;
                        }
                        if (viewCallback != null) {
                            viewCallback.getUserInfoError(response.error_msg);
                        }
                    }

                    @Override
                    public void onRequestDataError(int reqId, int code, String msg) {

                        // Errors that carry only a code and a message forward msg to the view and
                        // drop the code.
                        if (viewCallback != null) {
                            viewCallback.getUserInfoError(msg);
                        }
                    }
                });
    }
}
