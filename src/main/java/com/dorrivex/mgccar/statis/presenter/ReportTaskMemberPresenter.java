/*
 * Loads how team members have finished their tasks for a date and a team_id, and reports the
 * outcome to an IReportTaskMemberView with the caller's isRefresh flag. It checks connectivity,
 * sends the request with code 99, and routes the response through BaseNetObserver callbacks to one
 * success method and one error method on the view.
 */
package com.dorrivex.mgccar.statis.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.model.TaskFinishMemberResponse;
import com.dorrivex.mgccar.statis.Iview.IReportTaskMemberView;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class ReportTaskMemberPresenter extends BasePresenter<IReportTaskMemberView> {

    public ReportTaskMemberPresenter(IReportTaskMemberView viewCallback) {
        super(viewCallback);
    }

    /**
     * date and team_id go to getTaskMemberDetail unchecked. If the device is offline and a view is
     * attached, the error path runs with code 100001 and the string resource message. If no view
     * is attached, the request is attempted anyway.
     */
    public void getTaskFinishMember(final boolean isRefresh, String date, int team_id) {
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            viewCallback.getReportTaskMemberError(isRefresh, 100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        executeRequest(99, getHttpApi().getTaskMemberDetail(date, team_id))
                .subscribe(new BaseNetObserver<TaskFinishMemberResponse>() {
                    @Override
                    public void onRequestDataReady(int requestCode, TaskFinishMemberResponse response) {
                        if (viewCallback != null)
                            viewCallback.getReportTaskMemberSucceed(isRefresh, response);

                    }

                    @Override
                    public void onRequestDataError(int requestCode, TaskFinishMemberResponse response) {

                        // resetLogin decides from error_code whether this failure is consumed. A
                        // true result returns before the view is notified.
                        boolean result = resetLogin(response.error_code);
                        if (result) return;
                        if (viewCallback != null)
                            viewCallback.getReportTaskMemberError(isRefresh, requestCode, response.error_msg);
                    }

                    // The view receives requestCode here, not errorCode. Callers that need the
                    // transport error code cannot get it from this callback.
                    @Override
                    public void onRequestDataError(int requestCode, int errorCode, String errorMsg) {
                        if (viewCallback != null)
                            viewCallback.getReportTaskMemberError(isRefresh, requestCode, errorMsg);
                    }
                });
    }
}
