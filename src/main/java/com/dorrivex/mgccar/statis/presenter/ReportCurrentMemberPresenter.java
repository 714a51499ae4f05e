/*
 * Serves a member report screen with two independent requests. getCurrentMonth checks
 * connectivity, queries by type, team_id and time, and returns a CurrentMonthResponse or error
 * text through the ReportCurrentMonth callbacks, tagged with isRefresh. getCurrentCount queries
 * arrival counts by time and team_id and reports through the ReporarriveCount callbacks. Its
 * request and callback handling match getCurrentCount in ReportCluePoolMemberpresenter.
 */
package com.dorrivex.mgccar.statis.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.model.ArriveCountResponse;
import com.dorrivex.mgccar.model.CurrentMonthResponse;
import com.dorrivex.mgccar.statis.Iview.IReportCurrentMemberView;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class ReportCurrentMemberPresenter extends BasePresenter<IReportCurrentMemberView>{
    public ReportCurrentMemberPresenter(IReportCurrentMemberView viewCallback) {
        super(viewCallback);
    }
    /**
     * isRefresh is final so the anonymous observer can capture it, and the view gets it back in
     * both the success and the error callbacks.
     */
    public void getCurrentMonth(final boolean isRefresh, int type,int team_id, String time){
        // With no connection, the view receives code 100001 plus a localized message, and no
        // request is made.
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {//请检查网络
            viewCallback.ReportCurrentMonthError(isRefresh,100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        executeRequest(20, getHttpApi().getCurrentMonthMemberDetail(type,team_id,time)).subscribe(new BaseNetObserver<CurrentMonthResponse>() {
            @Override
            public void onRequestDataReady(int requestCode, CurrentMonthResponse response) {
                if (viewCallback != null) {
                    viewCallback.ReportCurrentMonthSucceed(isRefresh,response);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, CurrentMonthResponse response) {
                // When resetLogin returns true, the error counts as handled and the view receives
                // nothing.
                boolean result = resetLogin(response.error_code);
                if (result) {
                    return;
                }
                if (viewCallback != null) {
                    viewCallback.ReportCurrentMonthError(isRefresh,requestCode, response.error_msg);
                }
            }

            // This overload is for a failure with no response object; the observer's message is
            // forwarded.
            @Override
            public void onRequestDataError(int requestCode, int serverCode, String message) {
                if (viewCallback != null) {
                    viewCallback.ReportCurrentMonthError(isRefresh,requestCode, message);
                }
            }
        });
    }

    /**
     * There is no connectivity check and no resetLogin call here, so every failure reaches the
     * view only through ReporarriveCountError, without a refresh flag.
     */
    public void getCurrentCount(String time,int team_id) {
        executeRequest(10, getHttpApi().getArriveCountMemberDetail(time,team_id)).subscribe(new BaseNetObserver<ArriveCountResponse>() {

            @Override
            public void onRequestDataReady(int requestCode, ArriveCountResponse response) {
                if (viewCallback != null) {
                    viewCallback.ReporarriveCountSucceed(response);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, ArriveCountResponse response) {
                if (viewCallback != null) {
                    viewCallback.ReporarriveCountError(requestCode, response.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int serverCode, String message) {
                if (viewCallback != null) {
                    viewCallback.ReporarriveCountError(requestCode, message);
                }
            }
        });
    }
}
