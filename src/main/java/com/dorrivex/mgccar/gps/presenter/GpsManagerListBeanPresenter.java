/*
 * Loads the GPS list for one organization and reports it to an IGpsDetailView. After a
 * connectivity check the request goes out under code 232, and the result arrives in
 * getGPSListBeanSuccess or getGPSListBeanError.
 */
package com.dorrivex.mgccar.gps.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.gps.iview.IGpsDetailView;
import com.dorrivex.mgccar.model.GPSListBean;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

/**
 * @des 拉取机构GPS列表数据
 */
public class GpsManagerListBeanPresenter extends BasePresenter<IGpsDetailView> {

    public GpsManagerListBeanPresenter(IGpsDetailView viewCallback) {
        super(viewCallback);
    }

    public void getGpsManagerList(long organization_id) {
        // When offline with a view attached, the view gets 100001 with the localized network
        // message and the request is skipped; with no view, the request is still made.
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            viewCallback.getGPSListBeanError(100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        executeRequest(232, getHttpApi().getOrgGpslist(organization_id)).subscribe(new BaseNetObserver<GPSListBean>() {
            @Override
            public void onRequestDataReady(int requestCode, GPSListBean data) {
                if (viewCallback != null) {
                    viewCallback.getGPSListBeanSuccess(data);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, GPSListBean response) {
                // A true result from resetLogin ends handling here; otherwise the server's
                // error_msg reaches the view with code 0.
                boolean resetLogin = resetLogin(response.error_code);
                if (resetLogin) return;
                if (viewCallback != null) {
                    viewCallback.getGPSListBeanError(0, response.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int errorCode, String response) {
                // Transport failures pass their own code and message.
                if (viewCallback != null) {
                    viewCallback.getGPSListBeanError(errorCode, response);
                }
            }
        });
    }
}
