/*
 * Loads one page of order-submission statistics for a given type and status and passes the result,
 * together with the refresh flag, to IAddOrderSubmintView. A connectivity check runs first, then
 * one request tagged 80, whose observer forwards success or error to the view after null checks.
 */
package com.dorrivex.mgccar.statis.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.model.AddOrderSubmintResponse;
import com.dorrivex.mgccar.statis.Iview.IAddOrderSubmintView;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class AddOrderSubmintStatisPresenter extends BasePresenter<IAddOrderSubmintView> {
    public AddOrderSubmintStatisPresenter(IAddOrderSubmintView view) {
        super(view);
    }

    public void getOrderSubmintAdd(boolean isRefresh, int type, int status, int current_page) {
        // The application context is used for the network check and the message, so no presenter
        // context is needed; when offline with a view attached, the view gets code 100001 and no
        // request is sent.
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && null != viewCallback) {
            viewCallback.getDataError(isRefresh, 100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        // type, status and current_page are passed to getAddOrderSubmint unchanged; the presenter
        // does not track which page was last loaded.
        executeRequest(80, getHttpApi().getAddOrderSubmint(type, status, current_page)).subscribe(new BaseNetObserver<AddOrderSubmintResponse>() {
            @Override
            public void onRequestDataReady(int requestCode, AddOrderSubmintResponse response) {
                if (viewCallback != null) {
                    viewCallback.getDataSucceed(isRefresh, response);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, AddOrderSubmintResponse response) {
                //在此处进行错误判断
                boolean result = resetLogin(response.error_code);
                // A true result from resetLogin stops handling without telling the view.
                if (result) {
                    return;
                }
                if (viewCallback != null) {
                    viewCallback.getDataError(isRefresh, requestCode, response.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int serverCode, String message) {
                if (viewCallback != null) {
                    // Transport failures report request code 80 with the same isRefresh flag, so
                    // the view can reset the matching refresh or load-more state.
                    viewCallback.getDataError(isRefresh, requestCode, message);
                }
            }
        });
    }
}
