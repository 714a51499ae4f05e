package com.dorrivex.mgccar.statis.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.model.RefusedReasonDetailResponse;
import com.dorrivex.mgccar.statis.Iview.IRefusedReasonListView;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

/**
 * Presenter for the paged list under one refusal reason, chosen by question_id.
 */
public class RefusedReasonListPresenter extends BasePresenter<IRefusedReasonListView> {
    public RefusedReasonListPresenter(IRefusedReasonListView viewCallback) {
        super(viewCallback);
    }

    /**
     * question_id, the paging values and the date range go to getRefusedDetail unchanged.
     * isRefresh is only returned to the view.
     */
    public void getRefusedReasonList(final boolean isRefresh, int question_id, int current_page, int query_type, String start_date, String end_date) {
        // Offline calls end here and report 100001 in place of the observer's code.
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && null != viewCallback) { //没有联网
            viewCallback.getRefuseReasonError(isRefresh, 100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        // Request code 1010101 goes to executeRequest, and the results arrive through the observer
        // below.
        executeRequest(1010101, getHttpApi().getRefusedDetail(question_id, current_page,
                query_type, start_date, end_date))
                .subscribe(new BaseNetObserver<RefusedReasonDetailResponse>() {
                    @Override
                    public void onRequestDataReady(int code, RefusedReasonDetailResponse data) {
                        if (null != viewCallback) {
                            viewCallback.getRefuseReasonSucceed(isRefresh, data);
                        }
                    }

                    @Override
                    public void onRequestDataError(int code, RefusedReasonDetailResponse errorResponse) {
                        // A true result from resetLogin ends handling with no view callback.
                        boolean result = resetLogin(errorResponse.error_code);
                        if (result) {
                            return;
                        }
                        if (null != viewCallback) {
                            viewCallback.getRefuseReasonError(isRefresh, code, errorResponse.error_msg);
                        }
                    }

                    // This path does not call resetLogin, and errorCode is not forwarded.
                    @Override
                    public void onRequestDataError(int code, int errorCode, String errorMsg) {
                        if (null != viewCallback) {
                            viewCallback.getRefuseReasonError(isRefresh, code, errorMsg);
                        }
                    }
                });
    }
}
