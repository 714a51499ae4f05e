/*
 * Fetches clue-pool entries and delivers only their list to ICluePoolView, together with the
 * refresh flag the caller passed in. It checks connectivity first, then sends one request tagged
 * 11 and maps its three outcomes to the view's success and error methods.
 */
package com.dorrivex.mgccar.statis.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.model.CluePoolInfo;
import com.dorrivex.mgccar.statis.Iview.ICluePoolView;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class CluePoolPresenter extends BasePresenter<ICluePoolView> {
    public CluePoolPresenter(ICluePoolView view) {
        super(view);
    }

    public void getCluePoolInfo(boolean isRefresh) {
        // When offline with a view attached, the view gets code 100001 and the localized network
        // message from the application context, and the method returns early.
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && null != viewCallback) {
            viewCallback.getCluePoolError(isRefresh, 100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        // The argument 2 is fixed for every call, so callers cannot change what getCluePoolDetail
        // receives.
        executeRequest(11, getHttpApi().getCluePoolDetail(2)).subscribe(new BaseNetObserver<CluePoolInfo>() {
            @Override
            public void onRequestDataReady(int requestCode, CluePoolInfo response) {
                if (viewCallback != null) {
                    // Only response.list reaches the view; any other fields of CluePoolInfo are
                    // not passed on.
                    viewCallback.getCluePoolSucceed(isRefresh, response.list);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, CluePoolInfo response) {
                //在此处进行错误判断
                boolean result = resetLogin(response.error_code);
                // A true result from resetLogin ends handling; otherwise error_msg is passed with
                // request code 11.
                if (result) {
                    return;
                }
                if (viewCallback != null) {
                    viewCallback.getCluePoolError(isRefresh, requestCode, response.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int serverCode, String message) {
                if (viewCallback != null) {
                    viewCallback.getCluePoolError(isRefresh, requestCode, message);
                }
            }
        });
    }
}
