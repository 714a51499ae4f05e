/*
 * Loads the GPS warehouse list and reports it to an IGpsManagerView, passing the caller's
 * isRefresh flag back with the data. The view's failure callback takes the message first and the
 * code second, the reverse of the code-first callbacks elsewhere in this package. Codes follow the
 * same pattern: 100001 when offline, 0 for server error bodies and the transport code otherwise.
 */
package com.dorrivex.mgccar.gps.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.gps.iview.IGpsManagerView;
import com.dorrivex.mgccar.model.GpsManagerInfo;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

/**
 * @des 拉取GPS仓库列表数据
 */
public class GpsManagerListPresenter extends BasePresenter<IGpsManagerView> {

    public GpsManagerListPresenter(IGpsManagerView viewCallback) {
        super(viewCallback);
    }

    public void getGpsManagerList(boolean isRefresh) {
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            viewCallback.handlerGpsManageListFailure(MyApplication.getApplication().
                    getString(R.string.str_please_check_your_network), 100001);
            return;
        }
        // The list call always passes the fixed argument 111; no parameter of this method reaches
        // the server.
        executeRequest(65536, getHttpApi().getGpsManagerList(111)).
                subscribe(new BaseNetObserver<GpsManagerInfo>() {
                    @Override
                    public void onRequestDataReady(int requestCode, GpsManagerInfo data) {
                        if (viewCallback != null) {
                            viewCallback.handleGpsManageListSucceed(isRefresh, data);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, GpsManagerInfo response) {
                        // When resetLogin returns true for the error code, no failure is reported
                        // to the view.
                        boolean resetLogin = resetLogin(response.error_code);
                        if (resetLogin) return;
                        if (viewCallback != null) {
                            viewCallback.handlerGpsManageListFailure(response.error_msg, 0);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, int errorCode, String response) {
                        // Transport errors keep their code, passed second.
                        if (viewCallback != null) {
                            viewCallback.handlerGpsManageListFailure(response, errorCode);
                        }
                    }
                });
    }
}
