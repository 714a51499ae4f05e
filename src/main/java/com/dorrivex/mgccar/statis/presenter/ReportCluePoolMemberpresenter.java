/*
 * Fetches two statistics for a team member screen and hands each result to the attached view.
 * getReportPoolMember checks connectivity first, sends a request built from status and team_id,
 * and routes the ReportPoolMemberResponse or an error message to the view's getAddClue callbacks,
 * tagged with the srf flag it was given. getCurrentCount sends a separate request by time and
 * team_id and reports through the ReporarriveCount callbacks. The two calls share only
 * viewCallback and can run independently.
 */
package com.dorrivex.mgccar.statis.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.model.ArriveCountResponse;
import com.dorrivex.mgccar.model.ReportPoolMemberResponse;
import com.dorrivex.mgccar.statis.Iview.IReportCluePoolMemberView;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class ReportCluePoolMemberpresenter extends BasePresenter<IReportCluePoolMemberView>{
    public ReportCluePoolMemberpresenter(IReportCluePoolMemberView viewCallback) {
        super(viewCallback);
    }
    /**
     * srf is final so the anonymous observer below can capture it; it is passed back unchanged to
     * every success and error callback, so the view can match a result to the load that started
     * it.
     */
    public void getReportPoolMember(final boolean srf, int status, int team_id){
        // When offline, the view gets the literal code 100001 with a localized message and no
        // request is sent.
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {//请检查网络
            viewCallback.getAddClueError(srf,100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        executeRequest(3, getHttpApi().getReportPoolMemberDetail(status,team_id)).subscribe(new BaseNetObserver<ReportPoolMemberResponse>() {
            @Override
            public void onRequestDataReady(int requestCode, ReportPoolMemberResponse response) {
                if (viewCallback != null) {
                    viewCallback.getAddClueSucceed(srf,response);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, ReportPoolMemberResponse response) {
                // A true result from resetLogin ends handling here, so the view gets no error
                // callback for that error_code.
                boolean result = resetLogin(response.error_code);
                if (result) {
                    return;
                }
                if (viewCallback != null) {
                    viewCallback.getAddClueError(srf,requestCode, response.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int serverCode, String message) {
                if (viewCallback != null) {
                    viewCallback.getAddClueError(srf,requestCode, message);
                }
            }
        });
    }
    /**
     * This method has no connectivity check and no resetLogin step, so every failure goes straight
     * to ReporarriveCountError, and neither callback carries a refresh flag.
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
