package com.dorrivex.mgccar.statis.presenter;

import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.model.MonthReportArriveResponse;
import com.dorrivex.mgccar.statis.Iview.IReportArriverGroupView;
import com.qmaiche.networklib.entity.BaseNetObserver;

/**
 * Presenter for the monthly arrival group report.
 */
public class ReportArriverGroupPresenter extends BasePresenter<IReportArriverGroupView> {

    public ReportArriverGroupPresenter(IReportArriverGroupView viewCallback) {
        super(viewCallback);
    }

    /**
     * No network check is made before the request. isRefresh is echoed to every callback.
     */
    public void ReportOrderCarGroup(final boolean isRefresh, String time, int type) {
        executeRequest(219, getHttpApi().getMonthArriveDetail(time, type)).subscribe(new BaseNetObserver<MonthReportArriveResponse>() {
            @Override
            public void onRequestDataReady(int requestCode, MonthReportArriveResponse data) {
                if (null != viewCallback) {
                    viewCallback.getOrderGroupSucceed(isRefresh, data);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, MonthReportArriveResponse errorResponse) {
                // When resetLogin returns true, the view gets no error callback.
                boolean result = resetLogin(errorResponse.error_code);
                if (result) {
                    return;
                }
                if (null != viewCallback) {
                    viewCallback.getOrderGroupError(isRefresh, requestCode, errorResponse.error_msg);
                }
            }

            // Only requestCode and errorMsg reach the view; errorCode is dropped.
            @Override
            public void onRequestDataError(int requestCode, int errorCode, String errorMsg) {
                if (null != viewCallback) {
                    viewCallback.getOrderGroupError(isRefresh, requestCode, errorMsg);
                }
            }
        });
    }

}
