/*
 * Supplies the daily report screen with three independent datasets, the pool detail, the arrival
 * tasks and the additions, each fetched by its own method and delivered to a separate pair of
 * IDailyReportStatisView callbacks. Each method sends one request with a fixed request code and
 * subscribes an observer that checks viewCallback for null before calling back. No connectivity
 * check is made in these methods, so each call always issues its request. Because the callback
 * pairs are separate, the methods can run in any order or concurrently.
 */
package com.dorrivex.mgccar.statis.presenter;

import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.model.AddCurrentResponse;
import com.dorrivex.mgccar.model.DailyReportArriveTaskResponse;
import com.dorrivex.mgccar.model.DailyReportPoolResponse;
import com.dorrivex.mgccar.statis.Iview.IDailyReportStatisView;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class DailyReportStatisPresenter extends BasePresenter<IDailyReportStatisView> {


    public DailyReportStatisPresenter(IDailyReportStatisView view) {
        super(view);
    }

    public void dailyReportPool() {
        // Request code 100 tags this call, and the argument 2 is fixed for every call.
        executeRequest(100, getHttpApi().getDailyPoolDetail(2)).subscribe(new BaseNetObserver<DailyReportPoolResponse>() {
            @Override
            public void onRequestDataReady(int requestCode, DailyReportPoolResponse response) {
                if (viewCallback != null) {
                    viewCallback.getDailyPoolSucceed(response);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, DailyReportPoolResponse response) {
                //在此处进行错误判断
                boolean result = resetLogin(response.error_code);
                // When resetLogin returns true, the view is not told; otherwise error_msg goes to
                // getDailyPoolError with request code 100.
                if (result) {
                    return;
                }
                if (viewCallback != null) {
                    viewCallback.getDailyPoolError(requestCode, response.error_msg);
                }

            }

            @Override
            public void onRequestDataError(int requestCode, int serverCode, String message) {
                if (viewCallback != null) {
                    viewCallback.getDailyPoolError(requestCode, message);
                }
            }
        });
    }


    public void dailyReportArriveTask(String time, int type) {
        // Request code 10 tags the arrival-task query; time and type are passed to
        // getDayArriveTask unchanged.
        executeRequest(10, getHttpApi().getDayArriveTask(time,type)).subscribe(new BaseNetObserver<DailyReportArriveTaskResponse>() {
            @Override
            public void onRequestDataReady(int requestCode, DailyReportArriveTaskResponse response) {
                if (viewCallback != null) {
                    viewCallback.getDailArriveTaskSucceed(response);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, DailyReportArriveTaskResponse response) {
                //在此处进行错误判断
                boolean result = resetLogin(response.error_code);
                if (result) {
                    // A true result from resetLogin ends handling before getDailyArriveTaskError
                    // is reached.
                    return;
                }
                if (viewCallback != null) {
                    viewCallback.getDailyArriveTaskError(requestCode, response.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int serverCode, String message) {
                //在此处进行错误判断
                if (viewCallback != null) {
                    // Transport failures report request code 10, the same code used for error
                    // bodies.
                    viewCallback.getDailyArriveTaskError(requestCode, message);
                }
            }
        });
    }


    public void getdailyAdd(String time, int type) {
        // Request code 30 tags the additions query; the type argument is captured by the observer
        // so it can be returned with the result.
        executeRequest(30, getHttpApi().getDailyAddDetail(time, type)).subscribe(new BaseNetObserver<AddCurrentResponse>() {
            @Override
            public void onRequestDataReady(int requestCode, AddCurrentResponse response) {
                if (viewCallback != null) {
                    // Passing type back lets the view match each response to the period it asked
                    // for, for example when two calls with types 1 and 2 complete out of order.
                    viewCallback.getDailAddSucceed(response, type);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, AddCurrentResponse response) {
                //在此处进行错误判断
                boolean result = resetLogin(response.error_code);
                if (result) {
                    return;
                }
                if (viewCallback != null) {
                    // Error bodies also carry type back, so the view can tell which period failed.
                    viewCallback.getDailyAddkError(requestCode, response.error_msg, type);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int serverCode, String message) {
                if (viewCallback != null) {
                    viewCallback.getDailyAddkError(requestCode, message, type);
                }
            }
        });
    }
}
