/*
 * Loads a group-level report filtered only by status. It sends the ReportPoolPoolResponse or an
 * error message to the view's getOrderGroup callbacks, with the isRefresh flag from the call.
 * Connectivity is checked before the request, and errors that resetLogin handles are not shown.
 */
package com.dorrivex.mgccar.statis.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.model.ReportPoolPoolResponse;
import com.dorrivex.mgccar.statis.Iview.IReportOrderCarGroupView;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class ReportOrderCarGroupPresenter extends BasePresenter<IReportOrderCarGroupView> {
    public ReportOrderCarGroupPresenter(IReportOrderCarGroupView viewCallback) {
        super(viewCallback);
    }
    /**
     * Unlike the member presenters, this sends no team_id: the endpoint is getReportPoolDetail
     * with status alone.
     */
    public void ReportOrderCarGroup(final boolean isRefresh, int status) {
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {//请检查网络
            // Offline: the view gets code 100001 and a localized message, and no request is sent.
            viewCallback.getOrderGroupError(isRefresh,100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        executeRequest(219, getHttpApi().getReportPoolDetail(status)).subscribe(new BaseNetObserver<ReportPoolPoolResponse>() {
            @Override
            public void onRequestDataReady(int requestCode, ReportPoolPoolResponse response) {
                if (viewCallback != null) {
                    viewCallback.getOrderGroupSucceed(isRefresh,response);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, ReportPoolPoolResponse response) {
                // A true result means resetLogin handled the error_code, so no callback follows.
                boolean result = resetLogin(response.error_code);
                if (result) {
                    return;
                }
                if (viewCallback != null) {
                    viewCallback.getOrderGroupError(isRefresh,requestCode, response.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int serverCode, String message) {
                if (viewCallback != null) {
                    viewCallback.getOrderGroupError(isRefresh,requestCode, message);
                }
            }
        });
    }
}
