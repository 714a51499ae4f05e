package com.dorrivex.mgccar.statis.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.model.OrderDetailResponse;
import com.dorrivex.mgccar.statis.Iview.IOrderPaymentView;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

/**
 * Presenter for the paged order detail list.
 */
public class OrderPaymentPresenter extends BasePresenter<IOrderPaymentView> {
    public OrderPaymentPresenter(IOrderPaymentView viewCallback) {
        super(viewCallback);
    }

    /**
     * All six query values go to getOrderDetail unchanged. isRefresh is only handed back to the
     * view.
     */
    public void OrderDetail(final boolean isRefresh, int status, int current_page, int query_type, String start_date, String end_date) {
        // Offline calls stop here and report 100001 in place of the observer's code.
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && null != viewCallback) { //没有联网
            viewCallback.getOrderDataError(isRefresh, 100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        // RefusedReasonPresenter also uses request code 909090, so the code alone does not
        // identify this request.
        executeRequest(909090, getHttpApi().getOrderDetail(status, current_page, query_type, start_date, end_date))
                .subscribe(new BaseNetObserver<OrderDetailResponse>() {
                    @Override
                    public void onRequestDataReady(int code, OrderDetailResponse data) {
                        if (null != viewCallback) {
                            viewCallback.getOrderDataSuc(isRefresh, data);
                        }
                    }

                    @Override
                    public void onRequestDataError(int code, OrderDetailResponse errorResponse) {
                        // A true result from resetLogin means the view gets no error.
                        boolean result = resetLogin(errorResponse.error_code);
                        if (result) {
                            return;
                        }
                        if (null != viewCallback) {
                            viewCallback.getOrderDataError(isRefresh, code, errorResponse.error_msg);
                        }
                    }

                    // errorCode is not forwarded; the view sees code and errorMsg.
                    @Override
                    public void onRequestDataError(int code, int errorCode, String errorMsg) {
                        if (null != viewCallback) {
                            viewCallback.getOrderDataError(isRefresh, code, errorMsg);
                        }
                    }
                });
    }
}
