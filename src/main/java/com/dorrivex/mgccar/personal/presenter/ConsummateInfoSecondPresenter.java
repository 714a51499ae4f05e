/*
 * Saves a user name on the server and tells an IConsummateInfoSecondView whether it worked.
 * addUserName sends one request with request code 0 and no connectivity pre-check. The plain
 * BaseResponse is only read for its error fields, since success calls UpdateNameSuc with no data.
 */
package com.dorrivex.mgccar.personal.presenter;

import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.personal.iview.IConsummateInfoSecondView;
import com.qmaiche.networklib.entity.BaseNetObserver;
import com.qmaiche.networklib.entity.BaseResponse;

public class ConsummateInfoSecondPresenter extends BasePresenter<IConsummateInfoSecondView> {

    public ConsummateInfoSecondPresenter(IConsummateInfoSecondView viewCallback) {
        super(viewCallback);
    }

    public void addUserName(String user_name) {

        executeRequest(0, getHttpApi().addUserName(user_name))
                .subscribe(new BaseNetObserver<BaseResponse>() {

                    @Override
                    public void onRequestDataReady(int requestCode, BaseResponse t) {
                        if (viewCallback != null) {
                            viewCallback.UpdateNameSuc();
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, BaseResponse t) {

                        // Business errors are offered to resetLogin first; when it returns true,
                        // UpdateNameError is skipped.
                        boolean isReLogin = resetLogin(t.error_code);
                        if (isReLogin) {
                            return;
                        }

                        if (viewCallback != null) {
                            viewCallback.UpdateNameError(t.error_msg);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, int serverCode, String errorMsg) {
                        if (viewCallback != null) {
                            viewCallback.UpdateNameError(errorMsg);
                        }
                    }
                });
    }

}
