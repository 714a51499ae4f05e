/*
 * Loads customer, arrival-conversion and reserve statistics for a chosen period and hands each
 * result to the IAnalySIsCustomer view. Every public method follows one path: a connectivity
 * check, a request sent through executeRequest with a fixed request code, and a BaseNetObserver
 * whose callbacks map success, error-body and transport failures onto one success and one error
 * method of the view. The two customer methods share getCustomerSuccess/getCustomerError, the two
 * rate methods share getAnalyzeRateSuccess/getAnalyzeError, and the two reserve methods share
 * getReserveSuccess/getReserveError. As a result, the view receives the same callbacks whether the
 * period variant or the monthly variant was called. Every callback checks viewCallback for null
 * before using it, so a response that arrives with no view attached is dropped.
 */
package com.dorrivex.mgccar.statis.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.model.AnalyzeCustomer;
import com.dorrivex.mgccar.model.AnalyzeRateBean;
import com.dorrivex.mgccar.model.AnylazeReserveBean;
import com.dorrivex.mgccar.statis.Iview.IAnalySIsCustomer;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class AddNewAnalysisPresenter extends BasePresenter<IAnalySIsCustomer> {
    public AddNewAnalysisPresenter(IAnalySIsCustomer view) {
        super(view);
    }


    /**
     * @param time
     * @param type          0代表时间区间统计，1代表周，2代表月（3代表季度）
     */
    public void getMonthCustomer(String time, int type) {
        // When offline and a view is attached, the view gets code 100001 with the localized
        // network message, and the method returns before any request is built.
        if (!NetworkUtil.isNetworkConnected(context) && null != viewCallback) {
            viewCallback.getCustomerError(100001, context.getString(R.string.str_please_check_your_network));
            return;
        }
        // Request code 2001 marks this monthly query; getCustomer uses 1001 but delivers to the
        // same view methods, so the success callback itself carries no hint of which query
        // answered.
        executeRequest(2001, getHttpApi().getMonthCustomerList(time, type)).subscribe(new BaseNetObserver<AnalyzeCustomer>() {

            @Override
            public void onRequestDataReady(int requestCode, AnalyzeCustomer response) {
                if (viewCallback != null) {
                    viewCallback.getCustomerSuccess(response);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, AnalyzeCustomer response) {
                //在此处进行错误判断
                boolean result = resetLogin(response.error_code);
                // When resetLogin returns true for the server's error_code, the handler stops here
                // and the view is not told about the error.
                if (result) {
                    return;
                }
                if (viewCallback != null) {
                    // An error body is reported with code 0, not the request code, so the view can
                    // tell it apart from transport failures and from 100001 for offline.
                    viewCallback.getCustomerError(0, response.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int serverCode, String message) {
                //在此处进行错误判断
                if (viewCallback != null) {
                    // Transport-level failures pass requestCode (2001 here) as the error code;
                    // serverCode is not forwarded.
                    viewCallback.getCustomerError(requestCode, message);
                }
            }
        });
    }


    /**
     * @param time
     * @param type          0代表时间区间统计，1代表周，2代表月（3代表季度）
     */
    public void getCustomer(String time, int type) {
        // Same offline short-circuit as the monthly variant: code 100001 and the localized
        // message, with no request sent.
        if (!NetworkUtil.isNetworkConnected(context) && null != viewCallback) {
            viewCallback.getCustomerError(100001, context.getString(R.string.str_please_check_your_network));
            return;
        }
        // The time and type arguments go to getCustomerList unchanged; per the doc comment, type 0
        // selects a date range, 1 a week, 2 a month and 3 a quarter.
        executeRequest(1001, getHttpApi().getCustomerList(time, type)).subscribe(new BaseNetObserver<AnalyzeCustomer>() {

            @Override
            public void onRequestDataReady(int requestCode, AnalyzeCustomer response) {
                if (viewCallback != null) {
                    viewCallback.getCustomerSuccess(response);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, AnalyzeCustomer response) {
                //在此处进行错误判断
                boolean result = resetLogin(response.error_code);
                // A true result from resetLogin ends handling silently; otherwise error_msg is
                // forwarded with code 0.
                if (result) {
                    return;
                }
                if (viewCallback != null) {
                    viewCallback.getCustomerError(0, response.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int serverCode, String message) {
                //在此处进行错误判断
                if (viewCallback != null) {
                    // The view receives 1001 for a transport failure of this query, versus 2001
                    // from getMonthCustomer, which is the only way the shared error callback can
                    // tell the two apart.
                    viewCallback.getCustomerError(requestCode, message);
                }
            }
        });
    }

    /**
     * 月度分析到店转换
     *
     * @param time
     * @param type
     */
    public void getMonthAnalyzeRate(String time, int type) {
        if (!NetworkUtil.isNetworkConnected(context) && null != viewCallback) {
            // Offline errors for the rate queries go to getAnalyzeError rather than
            // getCustomerError, so each data block on the screen gets its own error path.
            viewCallback.getAnalyzeError(100001, context.getString(R.string.str_please_check_your_network));
            return;
        }
        // Request code 1202 tags the monthly rate query; getAnalyzeRate uses 1002 for the period
        // version.
        executeRequest(1202, getHttpApi().getAnalyzeMonthRteList
                (time, type)).subscribe
                (new BaseNetObserver<AnalyzeRateBean>() {

                    @Override
                    public void onRequestDataReady(int requestCode, AnalyzeRateBean response) {
                        if (viewCallback != null) {
                            viewCallback.getAnalyzeRateSuccess(response);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, AnalyzeRateBean response) {
                        //在此处进行错误判断
                        boolean result = resetLogin(response.error_code);
                        // A true result from resetLogin suppresses the view update; otherwise the
                        // server message is sent with code 0.
                        if (result) {
                            return;
                        }
                        if (viewCallback != null) {
                            viewCallback.getAnalyzeError(0, response.error_msg);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, int serverCode, String message) {
                        //在此处进行错误判断
                        if (viewCallback != null) {
                            // requestCode is passed to the view as the error code, so a transport
                            // failure here reports 1202.
                            viewCallback.getAnalyzeError(requestCode, message);
                        }
                    }
                });
    }

    /**
     * 分析到店转换
     *
     * @param time
     * @param type
     */
    public void getAnalyzeRate(String time, int type) {
        if (!NetworkUtil.isNetworkConnected(context) && null != viewCallback) {
            viewCallback.getAnalyzeError(100001, context.getString(R.string.str_please_check_your_network));
            return;
        }
        // Same shape as the monthly rate query, but it calls getAnalyzeRteList and tags the
        // request 1002.
        executeRequest(1002, getHttpApi().getAnalyzeRteList
                (time, type)).subscribe
                (new BaseNetObserver<AnalyzeRateBean>() {

                    @Override
                    public void onRequestDataReady(int requestCode, AnalyzeRateBean response) {
                        if (viewCallback != null) {
                            viewCallback.getAnalyzeRateSuccess(response);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, AnalyzeRateBean response) {
                        //在此处进行错误判断
                        boolean result = resetLogin(response.error_code);
                        // A true result from resetLogin ends handling without notifying the view.
                        if (result) {
                            return;
                        }
                        if (viewCallback != null) {
                            viewCallback.getAnalyzeError(0, response.error_msg);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, int serverCode, String message) {
                        //在此处进行错误判断
                        if (viewCallback != null) {
                            // A transport failure here reports 1002 through getAnalyzeError.
                            viewCallback.getAnalyzeError(requestCode, message);
                        }
                    }
                });
    }

    //分析日期定保转换率
    public void getAnalyzeReserve(String time, int type) {
        // Offline errors for the reserve queries go to getReserveError, with code 100001 and the
        // localized network message.
        if (!NetworkUtil.isNetworkConnected(context) && null != viewCallback) {
            viewCallback.getReserveError(100001, context.getString(R.string.str_please_check_your_network));
            return;
        }
        // The request is tagged 1003 and results go to getReserveSuccess.
        executeRequest(1003, getHttpApi().getReserveList
                (time, type)).subscribe
                (new BaseNetObserver<AnylazeReserveBean>() {

                    @Override
                    public void onRequestDataReady(int requestCode, AnylazeReserveBean response) {
                        if (viewCallback != null) {
                            viewCallback.getReserveSuccess(response);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, AnylazeReserveBean response) {
                        //在此处进行错误判断
                        boolean result = resetLogin(response.error_code);
                        // A true result from resetLogin ends handling; otherwise error_msg reaches
                        // getReserveError with code 0.
                        if (result) {
                            return;
                        }
                        if (viewCallback != null) {
                            viewCallback.getReserveError(0, response.error_msg);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, int serverCode, String message) {
                        //在此处进行错误判断
                        if (viewCallback != null) {
                            // The request code 1003 becomes the error code for a transport
                            // failure.
                            viewCallback.getReserveError(requestCode, message);
                        }
                    }
                });
    }

    /**
     * 分析日期定保转换率
     *
     * @param time
     * @param type  0代表时间区间统计，1代表周，2代表月（3代表季度）
     */
    public void getAnalyzeMonthReserve(String time, int type) {
        if (!NetworkUtil.isNetworkConnected(context) && null != viewCallback) {
            // Same offline path as getAnalyzeReserve: code 100001, then an early return.
            viewCallback.getReserveError(100001, context.getString(R.string.str_please_check_your_network));
            return;
        }
        // This call uses getMonthReserveList and is also tagged 1003, so its errors reach the view
        // with the same code as getAnalyzeReserve.
        executeRequest(1003, getHttpApi().getMonthReserveList
                (time, type)).subscribe
                (new BaseNetObserver<AnylazeReserveBean>() {

                    @Override
                    public void onRequestDataReady(int requestCode, AnylazeReserveBean response) {
                        if (viewCallback != null) {
                            viewCallback.getReserveSuccess(response);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, AnylazeReserveBean response) {
                        //在此处进行错误判断
                        boolean result = resetLogin(response.error_code);
                        // A true result from resetLogin stops handling before the view is reached.
                        if (result) {
                            return;
                        }
                        if (viewCallback != null) {
                            viewCallback.getReserveError(0, response.error_msg);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, int serverCode, String message) {
                        //在此处进行错误判断
                        if (viewCallback != null) {
                            // Transport failures are reported as 1003, the same code used by
                            // getAnalyzeReserve.
                            viewCallback.getReserveError(requestCode, message);
                        }
                    }
                });
    }
}
