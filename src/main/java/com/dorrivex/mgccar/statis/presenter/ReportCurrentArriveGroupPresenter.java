/*
 * Loads a daily current report for a group view, filtered by dateType and date.
 * getReportCluePoolGroup checks the network, sends one request, and passes either the
 * ReportDailyCurrentResponse or an error message to the view's geReportCurrent callbacks. Each
 * callback is tagged with the isRefresh flag from the call.
 */
package com.dorrivex.mgccar.statis.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.model.ReportDailyCurrentResponse;
import com.dorrivex.mgccar.statis.Iview.IReportCurrentArriveGroupView;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class ReportCurrentArriveGroupPresenter extends BasePresenter<IReportCurrentArriveGroupView>{
    public ReportCurrentArriveGroupPresenter(IReportCurrentArriveGroupView viewCallback) {
        super(viewCallback);
    }

    /**
     * The request goes to getReportCurrentDetail. isRefresh is captured by the observer and
     * returned unchanged in every callback.
     */
    public void getReportCluePoolGroup(final boolean isRefresh, int dateType,String date) {
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {//请检查网络
            // Offline case: code 100001 and a localized string are reported, and the method
            // returns before executeRequest.
            viewCallback.geReportCurrentError(isRefresh,100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        executeRequest(209, getHttpApi().getReportCurrentDetail(dateType,date)).subscribe(new BaseNetObserver<ReportDailyCurrentResponse>() {
            @Override
            public void onRequestDataReady(int requestCode, ReportDailyCurrentResponse response) {
                if (viewCallback != null) {
                    viewCallback.geReportCurrentSucceed(isRefresh,response);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, ReportDailyCurrentResponse response) {
                // If resetLogin returns true for this error_code, the view is not told about the
                // error.
                boolean result = resetLogin(response.error_code);
                if (result) {
                    return;
                }
                // Otherwise the view receives the observer's requestCode, not error_code, together
                // with error_msg.
                if (viewCallback != null) {
                    viewCallback.geReportCurrentError(isRefresh,requestCode, response.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int serverCode, String message) {
                if (viewCallback != null) {
                    viewCallback.geReportCurrentError(isRefresh,requestCode, message);
                }
            }
        });
    }
}
