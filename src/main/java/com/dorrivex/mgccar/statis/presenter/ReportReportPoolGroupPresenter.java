/*
 * Fetches report pool detail for one status and passes either the response or an error message to
 * an IReportGroupView. The caller's isRefresh flag is handed back unchanged on every view
 * callback. A connectivity check runs first, and then the request made with code 209 is subscribed
 * to through an anonymous BaseNetObserver.
 */
package com.dorrivex.mgccar.statis.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.model.ReportPoolPoolResponse;
import com.dorrivex.mgccar.statis.Iview.IReportGroupView;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class ReportReportPoolGroupPresenter extends BasePresenter<IReportGroupView> {


    public ReportReportPoolGroupPresenter(IReportGroupView viewCallback) {
        super(viewCallback);
    }


    /**
     * isRefresh is final so the anonymous observer can capture it. With no network and a non-null
     * view, the view gets code 100001 and no request is sent. A null view skips the check, and the
     * request still goes out.
     */
    public void getReportCluePoolGroup(final boolean isRefresh, final int status) {
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            viewCallback.getAddClueGroupError(isRefresh, 100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        executeRequest(209, getHttpApi().getReportPoolDetail(status))
                .subscribe(new BaseNetObserver<ReportPoolPoolResponse>() {
                    @Override
                    public void onRequestDataReady(int requestCode, ReportPoolPoolResponse response) {
                        if (viewCallback != null)
                            viewCallback.getAddClueGroupSucceed(isRefresh, response);

                    }

                    @Override
                    public void onRequestDataError(int requestCode, ReportPoolPoolResponse response) {

                        // When resetLogin returns true for the server's error_code, the failure is
                        // not passed on to the view.
                        boolean result = resetLogin(response.error_code);
                        if (result) return;
                        if (viewCallback != null)
                            viewCallback.getAddClueGroupError(isRefresh, requestCode, response.error_msg);
                    }

                    // errorCode is dropped here, and the view receives requestCode together with
                    // the message.
                    @Override
                    public void onRequestDataError(int requestCode, int errorCode, String errorMsg) {
                        if (viewCallback != null)
                            viewCallback.getAddClueGroupError(isRefresh, requestCode, errorMsg);
                    }
                });
    }
}
