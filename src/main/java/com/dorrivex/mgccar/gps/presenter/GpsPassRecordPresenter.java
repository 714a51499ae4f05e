/*
 * Loads the GPS inspection pass records for one application id and forwards the outcome to the
 * view callback. A connectivity check runs first; otherwise one request is issued through
 * executeRequest, and the anonymous BaseNetObserver routes success, server-reported failure and
 * transport failure to the view's success or error method, each guarded against a null callback.
 */
package com.dorrivex.mgccar.gps.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.gps.iview.IPassRecordView;
import com.dorrivex.mgccar.model.GpsPassRecordResponse;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

/**
 * Gps验车记录
 */

public class GpsPassRecordPresenter extends BasePresenter<IPassRecordView> {
    public GpsPassRecordPresenter(IPassRecordView viewCallback) {
        super(viewCallback);
    }

    /**
     * 获取Gps验车记录列表
     */
    public void getGpsPassRecordList(long applyId) {
        //判断网络状态
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            // With no connection, reports local code 100001 with the network prompt string, then
            // returns without sending the request.
            viewCallback.getGpsPassRecordListError(100001,
                    MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        // Request code 4324 tags this call; the observer methods receive it as requestCode but do
        // not branch on it.
        executeRequest(4324,
                getHttpApi().getGpsPassRecordList(applyId))
                .subscribe(new BaseNetObserver<GpsPassRecordResponse>() {
                    @Override
                    public void onRequestDataReady(int requestCode, GpsPassRecordResponse result) {
                        if (viewCallback != null) {
                            viewCallback.getGpsPassRecordListSuccess(result);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, GpsPassRecordResponse result) {
                        // When resetLogin returns true for the server error code, the view gets no
                        // error callback.
                        boolean codeForce = resetLogin(result.error_code);
                        if(codeForce) return;
                        if (viewCallback != null) {
                            // Server-reported failures reach the view with code 0 and the server's
                            // message, while transport failures in the next handler keep their own
                            // code.
                            viewCallback.getGpsPassRecordListError(0, result.error_msg);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, int errorCode, String err) {
                        if (viewCallback != null) {
                            viewCallback.getGpsPassRecordListError(errorCode, err);
                        }
                    }
                });
    }
}
