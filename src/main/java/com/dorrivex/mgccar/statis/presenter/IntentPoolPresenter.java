package com.dorrivex.mgccar.statis.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.model.IntentPoolResponse;
import com.dorrivex.mgccar.statis.Iview.IIntentPoolView;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

/**
 * Presenter that loads the intent pool and passes only its list to the view.
 */
public class IntentPoolPresenter extends BasePresenter<IIntentPoolView> {
    public IntentPoolPresenter(IIntentPoolView viewCallback) {
        super(viewCallback);
    }

    /**
     * The observer captures isRefresh and returns it unchanged on success and on failure.
     */
    public void getIntentPoolInfo(final boolean isRefresh) {
        // Offline calls end here with code 100001, the value every offline branch in this package
        // reports.
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && null != viewCallback) { //没有联网
            viewCallback.getIntentPoolError(isRefresh, 100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        executeRequest(11, getHttpApi().getIntentPoolDetail(2)).subscribe(new BaseNetObserver<IntentPoolResponse>() {
            @Override
            public void onRequestDataReady(int code, IntentPoolResponse data) {
                if (null != viewCallback) {
                    // Only data.list reaches the view; the other fields of the response are
                    // dropped.
                    viewCallback.getIntentPoolSucceed(isRefresh, data.list);
                }
            }

            @Override
            public void onRequestDataError(int code, IntentPoolResponse errorResponse) {
                // A true result from resetLogin ends handling without telling the view.
                boolean result = resetLogin(errorResponse.error_code);
                if (result) {
                    return;
                }
                if (null != viewCallback) {
                    viewCallback.getIntentPoolError(isRefresh, code, errorResponse.error_msg);
                }
            }

            // errorCode is ignored here; the view receives code and errorMsg.
            @Override
            public void onRequestDataError(int code, int errorCode, String errorMsg) {
                if (null != viewCallback) {
                    viewCallback.getIntentPoolError(isRefresh, code, errorMsg);
                }
            }
        });
    }
}
