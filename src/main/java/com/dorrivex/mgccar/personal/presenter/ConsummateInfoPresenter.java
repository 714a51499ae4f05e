/*
 * Submits a supplier code and hands the server's ConsummateInfo reply to an IConsummateInfoView.
 * makeSure issues one request tagged with request code 88. Success goes to consummateAccountSuc,
 * and both kinds of failure go to consummateAccountErroe, with business errors first offered to
 * resetLogin.
 */
package com.dorrivex.mgccar.personal.presenter;

import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.model.ConsummateInfo;
import com.dorrivex.mgccar.personal.iview.IConsummateInfoView;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class ConsummateInfoPresenter extends BasePresenter<IConsummateInfoView> {


    public ConsummateInfoPresenter(IConsummateInfoView viewCallback) {
        super(viewCallback);
    }

    public void makeSure(String supplier_code) {
        // supplier_code is forwarded to getCode unchanged, with no check for null or empty text.
        executeRequest(88, getHttpApi().getCode(supplier_code))
                .subscribe(new BaseNetObserver<ConsummateInfo>() {

                    @Override
                    public void onRequestDataReady(int requestCode, ConsummateInfo t) {    //请求成功
                        if (viewCallback != null) {
                            viewCallback.consummateAccountSuc(t);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, ConsummateInfo t) {  //业务错误
                        // A true result from resetLogin ends the handler, so no error reaches the
                        // view for that error_code.
                        boolean isReLogin = resetLogin(t.error_code);
                        if (isReLogin) {
                            return;
                        }
                        if (viewCallback != null) {
                            viewCallback.consummateAccountErroe(t.error_msg);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, int serverCode, String errorMsg) {   //网络错误
                        if (viewCallback != null) {
                            viewCallback.consummateAccountErroe(errorMsg);
                        }
                    }
                });

    }
}
