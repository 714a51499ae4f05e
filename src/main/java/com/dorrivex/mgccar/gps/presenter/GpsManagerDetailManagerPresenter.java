/*
 * Fetches one GPS switch detail by id and passes it to an IGpsManagerDetailView, echoing the
 * caller's isRefresh flag back with the data. There is no connectivity check, and failures pass
 * only a message.
 */
package com.dorrivex.mgccar.gps.presenter;

import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.gps.iview.IGpsManagerDetailView;
import com.dorrivex.mgccar.model.GpsManagerDetailInfo;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class GpsManagerDetailManagerPresenter extends BasePresenter<IGpsManagerDetailView> {

    public GpsManagerDetailManagerPresenter(IGpsManagerDetailView viewCallback) {
        super(viewCallback);
    }

    /**
     * @des 拉取gps借还记录列表
     */
    public void getGpsManagerDetailById(boolean isRefresh, int gps_switch_id) {
        // Runs without a network check under request code 327681; isRefresh is not sent to the
        // server, only captured for the success callback.
        executeRequest(327681, getHttpApi().getGpsSwitchDetail(gps_switch_id)).subscribe(new BaseNetObserver<GpsManagerDetailInfo>() {
            @Override
            public void onRequestDataReady(int requestCode, GpsManagerDetailInfo data) {
                if (viewCallback != null) {
                    viewCallback.handleGpsManageListSucceed(isRefresh, data);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, GpsManagerDetailInfo response) {
                // If resetLogin returns true, the view is not notified.
                boolean resetLogin = resetLogin(response.error_code);
                if (resetLogin) return;
                if (viewCallback != null) {
                    viewCallback.handlerGpsManageListFailure(response.error_msg);
                }
            }

            // The transport error code is not forwarded, only the message.
            @Override
            public void onRequestDataError(int requestCode, int errorCode, String response) {
                if (viewCallback != null) {
                    viewCallback.handlerGpsManageListFailure(response);
                }
            }
        });
    }

}
