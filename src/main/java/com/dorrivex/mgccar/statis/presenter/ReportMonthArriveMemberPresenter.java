/*
 * Requests a monthly arrival breakdown by member, filtered by time, date_type and team_id. It
 * passes the MonthReportArriveMemberResponse or an error message to the view's getReportMonth
 * callbacks, along with the isRefresh flag from the call. A connectivity check runs first, and
 * errors that resetLogin accepts are not shown to the view.
 */
package com.dorrivex.mgccar.statis.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.model.MonthReportArriveMemberResponse;
import com.dorrivex.mgccar.statis.Iview.IReportMonthArriveMemberView;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class ReportMonthArriveMemberPresenter extends BasePresenter<IReportMonthArriveMemberView>{
    public ReportMonthArriveMemberPresenter(IReportMonthArriveMemberView viewCallback) {
        super(viewCallback);
    }
    /**
     * The endpoint called is getArriveMonthtMemberDetail, with arguments in the order time,
     * date_type, team_id, which differs from this method's parameter order.
     */
    public void getReportAddMember(final boolean isRefresh, String time, int date_type, int team_id) {
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {//请检查网络
            // Offline: the view gets code 100001 with a localized message, and the method returns
            // without sending a request.
            viewCallback.getReportMonthError(isRefresh,100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        executeRequest(29, getHttpApi().getArriveMonthtMemberDetail(time,date_type,team_id)).subscribe(new BaseNetObserver<MonthReportArriveMemberResponse>() {
            @Override
            public void onRequestDataReady(int requestCode, MonthReportArriveMemberResponse response) {
                if (viewCallback != null) {
                    viewCallback.getReportMonthSucceed(isRefresh,response);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, MonthReportArriveMemberResponse response) {
                // A true result from resetLogin stops here; false falls through to the view's
                // error callback.
                boolean result = resetLogin(response.error_code);
                if (result) {
                    return;
                }
                if (viewCallback != null) {
                    viewCallback.getReportMonthError(isRefresh,requestCode, response.error_msg);
                }
            }

            // This overload is for a failure with no response body; its message is forwarded
            // unchanged.
            @Override
            public void onRequestDataError(int requestCode, int serverCode, String message) {
                if (viewCallback != null) {
                    viewCallback.getReportMonthError(isRefresh,requestCode, message);
                }
            }
        });
    }
}
