/*
 * Fetches the detail of a fast-order entry by finance id and gives it to an
 * IFastRequestDetailView. postFastOrderDetail checks connectivity, then runs the API's
 * postFastOrderDetail under request code 232 and forwards the whole FastOrderDetailResponse on
 * success. Unlike the presenters above, the error callback takes the message first and a code
 * second. That code is never the request code.
 */
package com.dorrivex.mgccar.customer.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.customer.view.IFastRequestDetailView;
import com.dorrivex.mgccar.model.FastOrderDetailResponse;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

/**
 * 用途：快单宝，进件详情拉取逻辑
 */

public class FastOrderDetailPresenter extends BasePresenter<IFastRequestDetailView> {

    public FastOrderDetailPresenter(IFastRequestDetailView viewCallback) {
        super(viewCallback);
    }

    public void postFastOrderDetail(long financeId) {
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication())&&viewCallback!=null){
            // Offline with a view attached, the view gets the network string and 100001. With no
            // view, the request is still sent.
            viewCallback.getFastRequestDetailError(MyApplication.getApplication().getString(R.string.str_please_check_your_network), 100001);
            return;
        }
        executeRequest(232,
                getHttpApi().postFastOrderDetail(financeId))
                .subscribe(new BaseNetObserver<FastOrderDetailResponse>() {
                    @Override
                    public void onRequestDataReady(int requestCode, FastOrderDetailResponse response) {
                        if (viewCallback != null) {
                            viewCallback.getFastRequestDetailSuccess(response);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, FastOrderDetailResponse response) {

                        if(resetLogin(response.error_code)){
                            return;
                        }
                        if (viewCallback != null) {
                            // Passes the response's own error_code, so the view sees the server's
                            // code rather than 232. This line is reached only when resetLogin
                            // returned false.
                            viewCallback.getFastRequestDetailError(response.error_msg, response.error_code);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, int serverCode, String message) {
                        if (viewCallback != null) {
                            // Here the serverCode argument is passed through as the code.
                            viewCallback.getFastRequestDetailError(message, serverCode);
                        }
                    }
                });
    }
}
