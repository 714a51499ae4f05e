/*
 * Runs three statistics queries for an IStatisHomeView, all filtered by query_type and a
 * start_date to end_date range: return data, order data, and a paged refused-data query. Success
 * callbacks carry the caller's isRefresh flag, but error callbacks do not. Return and refused
 * queries both report failure through getRefusedError. Order failures go to getOrderError. Each
 * method checks connectivity, sends its request with its own code, and reacts through an anonymous
 * BaseNetObserver.
 */
package com.dorrivex.mgccar.statis.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.model.OrderStatisResponse;
import com.dorrivex.mgccar.model.RefusedStatisResponse;
import com.dorrivex.mgccar.model.ReturnStatisResponse;
import com.dorrivex.mgccar.statis.Iview.IStatisHomeView;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class StatisHomePresenter extends BasePresenter<IStatisHomeView> {


    public StatisHomePresenter(IStatisHomeView viewCallback) {
        super(viewCallback);
    }

    /**
     * Success goes to getReceiverSucceed, while every failure, including the offline case with
     * code 100001, goes to getRefusedError. That error method is shared with getRefusedStatisDara,
     * so the callback alone does not show which query failed. With a null view, the offline check
     * is skipped.
     */
    public void getReturnData(final boolean isRefresh, int query_type, String start_date, String end_date) {
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            viewCallback.getRefusedError(100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        // query_type and both dates are posted unchanged under request code 10101.
        executeRequest(10101, getHttpApi().postReturnStatisData(query_type, start_date, end_date))
                .subscribe(new BaseNetObserver<ReturnStatisResponse>() {
                    @Override
                    public void onRequestDataReady(int requestCode, ReturnStatisResponse response) {
                        // isRefresh reaches the view only on success.
                        if (viewCallback != null)
                            viewCallback.getReceiverSucceed(isRefresh, response);

                    }

                    @Override
                    public void onRequestDataError(int requestCode, ReturnStatisResponse response) {

                        // A true result from resetLogin for error_code suppresses the
                        // getRefusedError call.
                        boolean result = resetLogin(response.error_code);
                        if (result) return;
                        if (viewCallback != null)
                            viewCallback.getRefusedError(requestCode, response.error_msg);
                    }

                    // The view receives requestCode in place of errorCode.
                    @Override
                    public void onRequestDataError(int requestCode, int errorCode, String errorMsg) {
                        if (viewCallback != null)
                            viewCallback.getRefusedError(requestCode, errorMsg);
                    }
                });
    }

    /**
     * Unlike getReturnData, failures here have their own callback, getOrderError. Offline with a
     * view attached reports code 100001 and returns before any request.
     */
    public void getOrderData(final boolean isRefresh, int query_type, String start_date, String end_date) {
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            viewCallback.getOrderError(100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        // The same query_type and date range are posted for order statistics under request code
        // 101000.
        executeRequest(101000, getHttpApi().postOrderStatisData(query_type, start_date, end_date))
                .subscribe(new BaseNetObserver<OrderStatisResponse>() {
                    @Override
                    public void onRequestDataReady(int requestCode, OrderStatisResponse response) {
                        if (viewCallback != null)
                            viewCallback.getOrderSucceed(isRefresh, response);

                    }

                    @Override
                    public void onRequestDataError(int requestCode, OrderStatisResponse response) {

                        // When resetLogin returns true, getOrderError is not called.
                        boolean result = resetLogin(response.error_code);
                        if (result) return;
                        if (viewCallback != null)
                            viewCallback.getOrderError(requestCode, response.error_msg);
                    }

                    // errorCode is dropped, and requestCode and errorMsg go to getOrderError.
                    @Override
                    public void onRequestDataError(int requestCode, int errorCode, String errorMsg) {
                        if (viewCallback != null)
                            viewCallback.getOrderError(requestCode, errorMsg);
                    }
                });
    }


    /**
     * Adds page and size to the shared filters. Both are passed straight to the API without any
     * range check here. isRefresh is echoed back on success only.
     */
    public void getRefusedStatisDara(final boolean isRefresh, int query_type, String start_date, String end_date, int page, int size) {
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            viewCallback.getRefusedError(100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        // Request code 909090 and all six arguments go to postRefuedStatisData in the order given.
        executeRequest(909090, getHttpApi().postRefuedStatisData(query_type, start_date, end_date, page, size))
                .subscribe(new BaseNetObserver<RefusedStatisResponse>() {
                    @Override
                    public void onRequestDataReady(int requestCode, RefusedStatisResponse response) {
                        if (viewCallback != null)
                            viewCallback.getRefusedSucceed(isRefresh, response);

                    }

                    @Override
                    public void onRequestDataError(int requestCode, RefusedStatisResponse response) {

                        // A true result from resetLogin for error_code returns before
                        // getRefusedError.
                        boolean result = resetLogin(response.error_code);
                        if (result) return;
                        if (viewCallback != null)
                            viewCallback.getRefusedError(requestCode, response.error_msg);
                    }

                    // As in the other queries, requestCode rather than errorCode reaches the view.
                    @Override
                    public void onRequestDataError(int requestCode, int errorCode, String errorMsg) {
                        if (viewCallback != null)
                            viewCallback.getRefusedError(requestCode, errorMsg);
                    }
                });
    }
}
