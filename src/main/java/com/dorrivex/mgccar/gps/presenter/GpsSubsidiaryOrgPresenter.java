/*
 * Fetches the GPS organization list and hands the response or an error to the view callback. It
 * follows the same sequence as the pass-record presenter: a connectivity check, then one
 * executeRequest call whose observer sends success, server errors and transport errors to
 * requestOrgListSuccess or requestOrgListError.
 */
package com.dorrivex.mgccar.gps.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.gps.iview.IGpsSubsidiaryOrgList;
import com.dorrivex.mgccar.model.GpsSubsidiaryOrgResponse;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class GpsSubsidiaryOrgPresenter extends BasePresenter<IGpsSubsidiaryOrgList> {
    public GpsSubsidiaryOrgPresenter(IGpsSubsidiaryOrgList viewCallback) {
        super(viewCallback);
    }

    /**
     * 获取Gps机构列表
     */
    public void getGpsOrgList() {
        //判断网络状态
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            // Offline, the view receives code 100001 with the network prompt and no request is
            // made.
            viewCallback.requestOrgListError(100001,
                    MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        // The request always uses code 65540 and the fixed argument 111; getGpsOrgList takes no
        // parameter that could change it.
        executeRequest(65540,
                getHttpApi().getGpsOrgList(111))
                .subscribe(new BaseNetObserver<GpsSubsidiaryOrgResponse>() {
                    @Override
                    public void onRequestDataReady(int requestCode, GpsSubsidiaryOrgResponse result) {
                        if (viewCallback != null) {
                            viewCallback.requestOrgListSuccess(result);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, GpsSubsidiaryOrgResponse result) {
                        // If resetLogin returns true for the error code, the view callback is
                        // skipped.
                        boolean codeForce = resetLogin(result.error_code);
                        if(codeForce) return;
                        if (viewCallback != null) {
                            // Code 0 marks a server-side failure; transport failures in the next
                            // handler pass errorCode through unchanged.
                            viewCallback.requestOrgListError(0, result.error_msg);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, int errorCode, String err) {
                        if (viewCallback != null) {
                            viewCallback.requestOrgListError(errorCode, err);
                        }
                    }
                });
    }
}
