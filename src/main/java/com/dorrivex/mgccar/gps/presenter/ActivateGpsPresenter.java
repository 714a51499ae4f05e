/*
 * Sends the two activation requests for one view: fetching the list of devices to activate for an
 * organization, and submitting an activation. Each method checks connectivity first, then runs the
 * call through executeRequest and maps the three observer outcomes onto the view's success or
 * error callback. Error callbacks receive 100001 when offline, 0 when the server answered with an
 * error body, and the transport's own code otherwise. Both requests use request code 65542.
 */
package com.dorrivex.mgccar.gps.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.gps.iview.IActivateGpsView;
import com.dorrivex.mgccar.model.GpsWarehouseInfo;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;
import com.qmaiche.networklib.entity.BaseResponse;

/**
 * @des 激活设备
 */
public class ActivateGpsPresenter extends BasePresenter<IActivateGpsView> {

    public ActivateGpsPresenter(IActivateGpsView viewCallback) {
        super(viewCallback);
    }

    public void getActivateGpsList(long organizationId) {
        // The offline shortcut applies only while a view is attached; with a null viewCallback the
        // request is still sent.
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            viewCallback.getActivateGpsListError(100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        executeRequest(65542, getHttpApi().getActivateGpsList(organizationId)).subscribe(new BaseNetObserver<GpsWarehouseInfo>() {
            @Override
            public void onRequestDataReady(int requestCode, GpsWarehouseInfo data) {
                if (viewCallback != null) {
                    viewCallback.getActivateGpsListSuccess(data);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, GpsWarehouseInfo response) {
                // A server-side error body goes to resetLogin first; when that returns true, the
                // view gets no callback at all.
                boolean resetLogin = resetLogin(response.error_code);
                if (resetLogin) return;
                if (viewCallback != null) {
                    viewCallback.getActivateGpsListError(0, response.error_msg);
                }
            }

            // This overload carries a transport-level failure with its own code and message rather
            // than a parsed body, so the code is passed through as is.
            @Override
            public void onRequestDataError(int requestCode, int errorCode, String response) {
                if (viewCallback != null) {
                    viewCallback.getActivateGpsListError(errorCode, response);
                }
            }
        });
    }

    /**
     * The four arguments go to activateGps unchanged; on success the raw BaseResponse is handed to
     * the view.
     */
    public void activateGps(String sn_codes, long financevisit_id, String license_no, int relocate) {
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            viewCallback.activateGpsError(100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        executeRequest(65542, getHttpApi().activateGps(sn_codes,financevisit_id,license_no,relocate)).subscribe(new BaseNetObserver<BaseResponse>() {
            @Override
            public void onRequestDataReady(int requestCode, BaseResponse data) {
                if (viewCallback != null) {
                    viewCallback.activateGpsSuccess(data);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, BaseResponse response) {
                boolean resetLogin = resetLogin(response.error_code);
                if (resetLogin) return;
                if (viewCallback != null) {
                    viewCallback.activateGpsError(0, response.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int errorCode, String response) {
                if (viewCallback != null) {
                    viewCallback.activateGpsError(errorCode, response);
                }
            }
        });
    }
}
