/*
 * Loads the detail of one GPS application by id and reports it to an IApplyGpsDetailView. The
 * request runs under code 2341 after a connectivity check. Outcomes end in
 * getGPSApplyDetailSuccess or getGPSApplyDetailError, except when resetLogin takes over or the
 * view is null.
 */
package com.dorrivex.mgccar.gps.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.gps.iview.IApplyGpsDetailView;
import com.dorrivex.mgccar.model.GPSApplyDetailResponse;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

/**
 * @des 查询GPS申请详情
 */
public class GPSApplyDetailPresenter extends BasePresenter<IApplyGpsDetailView> {

    public GPSApplyDetailPresenter(IApplyGpsDetailView viewCallback) {
        super(viewCallback);
    }

    public void getGpsApplyDetailInfo(long gpsId) {
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            // 100001 marks the offline case, keeping it apart from 0 for server errors and from
            // transport codes.
            viewCallback.getGPSApplyDetailError(100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        executeRequest(2341, getHttpApi().getGpsApplyDetail(gpsId)).subscribe(new BaseNetObserver<GPSApplyDetailResponse>() {
            @Override
            public void onRequestDataReady(int requestCode, GPSApplyDetailResponse data) {
                if (viewCallback != null) {
                    viewCallback.getGPSApplyDetailSuccess(data);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, GPSApplyDetailResponse response) {
                // When resetLogin returns true for the error code, the method stops here and the
                // view is not told.
                boolean resetLogin = resetLogin(response.error_code);
                if (resetLogin) return;
                if (viewCallback != null) {
                    viewCallback.getGPSApplyDetailError(0, response.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int errorCode, String response) {
                // Here errorCode and the message come from the transport layer, not from a
                // response body.
                if (viewCallback != null) {
                    viewCallback.getGPSApplyDetailError(errorCode, response);
                }
            }
        });
    }
}
