package com.dorrivex.mgccar.statis.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.model.FianceListenerInfo;
import com.dorrivex.mgccar.statis.Iview.IFianceListView;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

/**
 * Presenter for the finance list. Every outcome goes back to the view with the isRefresh value the
 * caller gave.
 */
public class FianceListFragmentPresenter extends BasePresenter<IFianceListView> {
    public FianceListFragmentPresenter(IFianceListView viewCallback) {
        super(viewCallback);
    }

    /**
     * isRefresh is final because the anonymous observer captures it and returns it unchanged in
     * each callback.
     */
    public void getFianceList(final boolean isRefresh, String condition) {
        // Offline calls stop here and report 100001 in place of the observer's code. Every offline
        // branch in this package uses the same value.
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && null != viewCallback) { //没有联网
            viewCallback.fianceListError(MyApplication.getApplication().getString(R.string.str_please_check_your_network), 100001, isRefresh);
            return;
        }
        executeRequest(7878, getHttpApi().getFiancelInfo(condition)).subscribe(new BaseNetObserver<FianceListenerInfo>() {
            @Override
            public void onRequestDataReady(int code, FianceListenerInfo data) {
                if (null != viewCallback) {
                    viewCallback.fianceListSucceed(isRefresh, data);
                }
            }

            @Override
            public void onRequestDataError(int code, FianceListenerInfo errorResponse) {
                // When resetLogin returns true, the view gets no error callback.
                boolean result = resetLogin(errorResponse.error_code);
                if (result) {
                    return;
                }
                if (null != viewCallback) {
                    viewCallback.fianceListError(errorResponse.error_msg, code, isRefresh);
                }
            }

            // This path never calls resetLogin. errorCode is not forwarded; the view gets only
            // code and errorMsg.
            @Override
            public void onRequestDataError(int code, int errorCode, String errorMsg) {
                if (null != viewCallback) {
                    viewCallback.fianceListError(errorMsg, code, isRefresh);
                }
            }
        });
    }
}
