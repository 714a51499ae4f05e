/*
 * Submits a GPS application for one view: region, organization, address and a map of further
 * fields go to applyGps under request code 65541. The outcome reaches the view through
 * onApplyGpsSuccess or onApplyGpsError.
 */
package com.dorrivex.mgccar.gps.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.gps.iview.IApplyGpsView;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;
import com.qmaiche.networklib.entity.BaseResponse;

import java.util.Map;

public class ApplyGpsPresenter extends BasePresenter<IApplyGpsView> {

    public ApplyGpsPresenter(IApplyGpsView viewCallback) {
        super(viewCallback);
    }

    public void applyGps(String region,String organization,String address,Map<String,String> requestBody){
        // When there is no connection and a view is attached, the view gets code 100001 and the
        // localized network message, and no request is made.
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            viewCallback.onApplyGpsError(100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        executeRequest(65541, getHttpApi().applyGps(region,organization,address,requestBody)).subscribe(new BaseNetObserver<BaseResponse>() {
            @Override
            public void onRequestDataReady(int requestCode, BaseResponse data) {
                if (viewCallback != null) {
                    viewCallback.onApplyGpsSuccess(data);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, BaseResponse response) {
                // An error body is checked with resetLogin first; only when that returns false
                // does the view see the server's error_msg, with code 0.
                boolean resetLogin = resetLogin(response.error_code);
                if (resetLogin) return;
                if (viewCallback != null) {
                    viewCallback.onApplyGpsError(0, response.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int errorCode, String response) {
                if (viewCallback != null) {
                    viewCallback.onApplyGpsError(errorCode, response);
                }
            }
        });
    }
}
