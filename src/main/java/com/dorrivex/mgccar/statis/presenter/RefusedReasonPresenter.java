package com.dorrivex.mgccar.statis.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.model.RefusedStatisResponse;
import com.dorrivex.mgccar.statis.Iview.IRefusedReasonView;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

/**
 * Presenter for the refusal statistics, paged with current_page and limit.
 */
public class RefusedReasonPresenter extends BasePresenter<IRefusedReasonView> {

    public RefusedReasonPresenter(IRefusedReasonView viewCallback) {
        super(viewCallback);
    }

    /**
     * fresh plays the role isRefresh has in the sibling presenters and is echoed to every
     * callback.
     */
    public void getRefusedStatisDara(final boolean fresh, int query_type, String start_date, String end_date, int current_page, int limit) {
        // Offline calls stop here with code 100001.
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && null != viewCallback) { //没有联网
            viewCallback.getRefuseError(fresh, 100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        // OrderPaymentPresenter also uses request code 909090.
        executeRequest(909090, getHttpApi().postRefuedStatisData(query_type, start_date, end_date,
                current_page, limit)).subscribe(new BaseNetObserver<RefusedStatisResponse>() {
            @Override
            public void onRequestDataReady(int code, RefusedStatisResponse data) {
                if (null != viewCallback) {
                    viewCallback.getRefusenSucceed(fresh, data);
                }
            }

            @Override
            public void onRequestDataError(int code, RefusedStatisResponse errorResponse) {
                // A true resetLogin result means the view hears nothing.
                boolean result = resetLogin(errorResponse.error_code);
                if (result) {
                    return;
                }
                if (null != viewCallback) {
                    viewCallback.getRefuseError(fresh, code, errorResponse.error_msg);
                }
            }

            // errorCode is dropped; the view gets code and errorMsg.
            @Override
            public void onRequestDataError(int code, int errorCode, String errorMsg) {
                if (null != viewCallback) {
                    viewCallback.getRefuseError(fresh, code, errorMsg);
                }
            }
        });
    }
}
