/*
 * Fetches sales group information for a board category and team filter, and reports it to an
 * ISalesGroupView. ggetSaleInfo checks the network, then issues the request. The caller's
 * isRefresh flag is carried through the closure to the success callback, where the view can use it
 * to tell a refresh from a first load.
 */
package com.dorrivex.mgccar.personal.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.model.GroudInformation;
import com.dorrivex.mgccar.personal.iview.ISalesGroupView;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

/**
 * 销售小组界面
 */

public class SalesGroupPresenter extends BasePresenter<ISalesGroupView> {

    public SalesGroupPresenter(ISalesGroupView viewCallback) {
        super(viewCallback);
    }

    // 获取销售小组信息
    public void ggetSaleInfo(boolean isRefresh, int check_board_categories, int check_team) {
        // The early exit needs no network and a non-null view. It reports 100001 with the
        // localized message and sends nothing.
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) &&
                viewCallback != null) {
            viewCallback.getSaleGroupInfoError(100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        executeRequest(404, getHttpApi().getSaleGroupInfo(check_board_categories, check_team)).subscribe(new BaseNetObserver<GroudInformation>() {
            @Override
            public void onRequestDataReady(int requestCode, GroudInformation result) {
                if (viewCallback != null) {
                    // isRefresh is never sent to the server; it is only passed back to the view
                    // with the result.
                    viewCallback.getSaleGroupSucceed(isRefresh, result);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, GroudInformation result) {
                // A true resetLogin result ends handling, so getSaleGroupInfoError is not called
                // for that response.
                boolean reset = resetLogin(result.error_code);
                if (reset) {
                    return;
                }
                if (viewCallback != null) {
                    viewCallback.getSaleGroupInfoError(requestCode, result.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int error_code, String error_msg) {
                if (viewCallback != null) {
                    viewCallback.getSaleGroupInfoError(requestCode, error_msg);
                }
            }
        });
    }


}
