/*
 * Requests task-finish statistics for a date and delivers them to an IReportTaskView along with
 * the caller's isRefresh flag. The work runs in a fixed order: connectivity check, then
 * executeRequest with code 5, then one of three observer callbacks that forward to
 * getReportTaskSucceed or getReportTasklError.
 */
package com.dorrivex.mgccar.statis.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.model.TaskFinishResponse;
import com.dorrivex.mgccar.statis.Iview.IReportTaskView;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class ReportTaskPresenter extends BasePresenter<IReportTaskView> {

    public ReportTaskPresenter(IReportTaskView viewCallback) {
        super(viewCallback);
    }

    /**
     * The offline case reports code 100001 only when a view exists. Otherwise execution falls
     * through to the network request.
     */
    public void getTaskFinish(final boolean isRefresh, String date) {
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            viewCallback.getReportTasklError(isRefresh, 100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        executeRequest(5, getHttpApi().getTaskFinshhlDetail(date))
                .subscribe(new BaseNetObserver<TaskFinishResponse>() {
                    @Override
                    public void onRequestDataReady(int requestCode, TaskFinishResponse response) {
                        if (viewCallback != null)
                            viewCallback.getReportTaskSucceed(isRefresh, response);

                    }

                    @Override
                    public void onRequestDataError(int requestCode, TaskFinishResponse response) {

                        // A true result from resetLogin for this error_code ends handling before
                        // any error reaches the view.
                        boolean result = resetLogin(response.error_code);
                        if (result) return;
                        if (viewCallback != null)
                            viewCallback.getReportTasklError(isRefresh, requestCode, response.error_msg);
                    }

                    // This overload forwards requestCode and errorMsg, and leaves errorCode out.
                    @Override
                    public void onRequestDataError(int requestCode, int errorCode, String errorMsg) {
                        if (viewCallback != null)
                            viewCallback.getReportTasklError(isRefresh, requestCode, errorMsg);
                    }
                });
    }
}
