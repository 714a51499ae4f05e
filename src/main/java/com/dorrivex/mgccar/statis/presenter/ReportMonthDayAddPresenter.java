/*
 * Fetches a member-addition report for one team and time, checking the network first. It hands the
 * AddReportMemberResponse or an error message to the view's getReportMonthDay callbacks, together
 * with the sfr flag from the call.
 */
package com.dorrivex.mgccar.statis.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.model.AddReportMemberResponse;
import com.dorrivex.mgccar.statis.Iview.IReportMonthDayAddView;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class ReportMonthDayAddPresenter extends BasePresenter<IReportMonthDayAddView>{
    public ReportMonthDayAddPresenter(IReportMonthDayAddView viewCallback) {
        super(viewCallback);
    }
    /**
     * sfr is captured by the anonymous observer and passed back to every callback, so the view can
     * tell which load completed.
     */
    public void getReportAddMember(final boolean sfr, String time,int team_id) {
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {//请检查网络
            // Without a connection, the view gets code 100001 and a localized message, and
            // executeRequest is never reached.
            viewCallback.getReportMonthDayError(sfr,100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        executeRequest(29, getHttpApi().getAddReportMemberDetail(time,team_id)).subscribe(new BaseNetObserver<AddReportMemberResponse>() {
            @Override
            public void onRequestDataReady(int requestCode, AddReportMemberResponse response) {
                if (viewCallback != null) {
                    viewCallback.getReportMonthDaySucceed(sfr,response);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, AddReportMemberResponse response) {
                // An error_code that resetLogin handles, meaning it returns true, produces no view
                // callback.
                boolean result = resetLogin(response.error_code);
                if (result) {
                    return;
                }
                if (viewCallback != null) {
                    viewCallback.getReportMonthDayError(sfr,requestCode, response.error_msg);
                }
            }

            // This overload is used when no parsed response is available; the observer's message
            // goes straight to the view.
            @Override
            public void onRequestDataError(int requestCode, int serverCode, String message) {
                if (viewCallback != null) {
                    viewCallback.getReportMonthDayError(sfr,requestCode, message);
                }
            }
        });
    }
}
