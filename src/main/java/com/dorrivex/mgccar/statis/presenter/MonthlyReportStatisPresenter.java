package com.dorrivex.mgccar.statis.presenter;

import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.model.DailyReportPoolResponse;
import com.dorrivex.mgccar.model.ReportMonthArriveResponse;
import com.dorrivex.mgccar.model.ReportMonthResponse;
import com.dorrivex.mgccar.statis.Iview.IMonthlyReportStatisView;
import com.qmaiche.networklib.entity.BaseNetObserver;

/**
 * Presenter for three monthly statistics requests. Each has its own request code (100, 40, 41) and
 * its own pair of view callbacks.
 */
public class MonthlyReportStatisPresenter extends BasePresenter<IMonthlyReportStatisView> {
    public MonthlyReportStatisPresenter(IMonthlyReportStatisView viewCallback) {
        super(viewCallback);
    }

    /**
     * Unlike most presenters in this package, none of these methods checks the network before
     * sending the request.
     */
    public void dailyReportPool() {
        executeRequest(100, getHttpApi().getDailyPoolDetail(2)).subscribe(new BaseNetObserver<DailyReportPoolResponse>() {
            @Override
            public void onRequestDataReady(int code, DailyReportPoolResponse data) {
                if (null != viewCallback) {
                    viewCallback.getDailyPoolSucceed(data);
                }
            }

            @Override
            public void onRequestDataError(int code, DailyReportPoolResponse errorResponse) {
                // When resetLogin returns true, the view is not told of the error.
                boolean result = resetLogin(errorResponse.error_code);
                if (result) {
                    return;
                }
                if (null != viewCallback) {
                    viewCallback.getDailyPoolError(code, errorResponse.error_msg);
                }
            }

            // No resetLogin attempt is made on this path, and errorCode is dropped.
            @Override
            public void onRequestDataError(int code, int errorCode, String errorMsg) {
                if (null != viewCallback) {
                    viewCallback.getDailyPoolError(code, errorMsg);
                }
            }
        });
    }

    /**
     * time and type go to the request as given; nothing here checks them.
     */
    public void monthReport(String time, int type) {
        executeRequest(40, getHttpApi().getMonthReportAddDetail(time, type)).subscribe(new BaseNetObserver<ReportMonthResponse>() {
            @Override
            public void onRequestDataReady(int code, ReportMonthResponse data) {
                if (null != viewCallback) {
                    viewCallback.geMonthNewAddSucceed(data);
                }
            }

            @Override
            public void onRequestDataError(int code, ReportMonthResponse errorResponse) {
                // A true resetLogin result suppresses the error callback, as above.
                boolean result = resetLogin(errorResponse.error_code);
                if (result) {
                    return;
                }
                if (null != viewCallback) {
                    viewCallback.geMonthNewAddError(code, errorResponse.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int code, int errorCode, String errorMsg) {
                if (null != viewCallback) {
                    viewCallback.geMonthNewAddError(code, errorMsg);
                }
            }
        });
    }

    /**
     * Same shape as monthReport, with a different endpoint and the geMonthArrive callbacks.
     */
    public void getMonthArrive(String time, int type) {
        executeRequest(41, getHttpApi().getMonthArriveGtoupDetail(time, type)).subscribe(new BaseNetObserver<ReportMonthArriveResponse>() {
            @Override
            public void onRequestDataReady(int code, ReportMonthArriveResponse data) {
                if (null != viewCallback) {
                    viewCallback.geMonthArriveSucceed(data);
                }
            }

            @Override
            public void onRequestDataError(int code, ReportMonthArriveResponse errorResponse) {
                // A true result from resetLogin ends handling with no view callback.
                boolean result = resetLogin(errorResponse.error_code);
                if (result) {
                    return;
                }
                if (null != viewCallback) {
                    viewCallback.geMonthArriveError(code, errorResponse.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int code, int errorCode, String errorMsg) {
                if (null != viewCallback) {
                    viewCallback.geMonthArriveError(code, errorMsg);
                }
            }
        });
    }
}
