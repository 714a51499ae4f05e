/*
 * Sends getConfirmRollout for a set of GPS resource ids and one contact id, and reports the result
 * to an IGpsChooseContactView. There is no connectivity check. Success passes no data to the view,
 * and failures pass only a message.
 */
package com.dorrivex.mgccar.gps.presenter;

import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.gps.iview.IGpsChooseContactView;
import com.qmaiche.networklib.entity.BaseNetObserver;
import com.qmaiche.networklib.entity.BaseResponse;

/**
 * @des gps确认装车
 */
public class GpsChooseContactPresenter extends BasePresenter<IGpsChooseContactView> {

    public GpsChooseContactPresenter(IGpsChooseContactView viewCallback) {
        super(viewCallback);
    }

    /**
     * 确认出库
     */
    public void clickConfirm(String gps_common_resource_ids, int contact_id) {
        // With no connectivity check first, an offline call goes straight to executeRequest under
        // request code 65538.
        executeRequest(65538, getHttpApi().getConfirmRollout(gps_common_resource_ids, contact_id)).subscribe(new BaseNetObserver<BaseResponse>() {
            @Override
            public void onRequestDataReady(int requestCode, BaseResponse data) {
                if (viewCallback != null) {
                    viewCallback.handleConfimSuccessed();
                }
            }

            @Override
            public void onRequestDataError(int requestCode, BaseResponse response) {
                boolean resetLogin = resetLogin(response.error_code);
                if (resetLogin) return;
                if (viewCallback != null) {
                    viewCallback.handleConfimFailure(response.error_msg);
                }
            }

            // The transport errorCode is dropped; handleConfimFailure receives only the message.
            @Override
            public void onRequestDataError(int requestCode, int errorCode, String response) {
                if (viewCallback != null) {
                    viewCallback.handleConfimFailure(response);
                }
            }
        });
    }

}
