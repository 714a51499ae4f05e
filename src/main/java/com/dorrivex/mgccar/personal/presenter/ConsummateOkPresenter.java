/*
 * Confirms a supplier's details and returns the resulting LoginInfo to an IConsummateOkView.
 * getOkConsymmate sends one request tagged 99. Success reaches ConsummateOkSuc, and business or
 * network failures reach ConsummateOkError; business failures reach it only when resetLogin
 * returns false.
 */
package com.dorrivex.mgccar.personal.presenter;

import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.model.LoginInfo;
import com.dorrivex.mgccar.personal.iview.IConsummateOkView;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class ConsummateOkPresenter extends BasePresenter<IConsummateOkView> {
    public ConsummateOkPresenter(IConsummateOkView viewCallback) {
        super(viewCallback);
    }

    public void getOkConsymmate(int supplierId, String supplierName, int isKa, long cityId, long companyId) {

        // All five arguments go to getCodeOK in the order received, and cityId and companyId stay
        // long the whole way.
        executeRequest(99, getHttpApi().getCodeOK(supplierId, supplierName, isKa, cityId, companyId))
                .subscribe(new BaseNetObserver<LoginInfo>() {
                    @Override
                    public void onRequestDataReady(int requestCode, LoginInfo t) {    //请求成功
                        if (viewCallback != null) {
                            viewCallback.ConsummateOkSuc(t);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, LoginInfo t) {  //业务错误
                        // Stopping on a true resetLogin means the view sees no error for that
                        // case.
                        boolean isReLogin = resetLogin(t.error_code);
                        if (isReLogin) {
                            return;
                        }
                        if (viewCallback != null) {
                            viewCallback.ConsummateOkError(t.error_msg);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, int serverCode, String errorMsg) {   //网络错误
                        if (viewCallback != null) {
                            viewCallback.ConsummateOkError(errorMsg);
                        }
                    }
                });
    }

}
