package com.dorrivex.mgccar.statis.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.model.ReturnDetailRespond;
import com.dorrivex.mgccar.statis.Iview.IReceivedPamentView;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

/**
 * Presenter for the paged received-payment detail list.
 */
public class ReceivedPaymentPresenter extends BasePresenter<IReceivedPamentView> {

    public ReceivedPaymentPresenter(IReceivedPamentView viewCallback) {
        super(viewCallback);
    }

    /**
     * The query values go to getReturnDetail unchanged. isRefresh is only echoed back so the view
     * can decide how to apply the result.
     */
    public void getReceiverPaymentData(final boolean isRefresh, int status, int current_page, int query_type, String start_date,
                                       String end_date) {
        // Offline requests end here with code 100001, as in the other presenters.
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && null != viewCallback) { //没有联网
            viewCallback.getReturnDataError(isRefresh, 100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        // 80808080 is this request's code. The error callbacks pass the observer's code on to the
        // view.
        executeRequest(80808080, getHttpApi().getReturnDetail(status, current_page, query_type, start_date, end_date))
                .subscribe(new BaseNetObserver<ReturnDetailRespond>() {
                    @Override
                    public void onRequestDataReady(int code, ReturnDetailRespond data) {
                        if (null != viewCallback) {
                            viewCallback.getReturnDataSuc(isRefresh, data);
                        }
                    }

                    @Override
                    public void onRequestDataError(int code, ReturnDetailRespond errorResponse) {
                        // A true result from resetLogin skips the view's error callback.
                        boolean result = resetLogin(errorResponse.error_code);
                        if (result) {
                            return;
                        }
                        if (null != viewCallback) {
                            viewCallback.getReturnDataError(isRefresh, code, errorResponse.error_msg);
                        }
                    }

                    // errorCode is dropped; the view receives only code and errorMsg.
                    @Override
                    public void onRequestDataError(int code, int errorCode, String errorMsg) {
                        if (null != viewCallback) {
                            viewCallback.getReturnDataError(isRefresh, code, errorMsg);
                        }
                    }
                });
    }

}
