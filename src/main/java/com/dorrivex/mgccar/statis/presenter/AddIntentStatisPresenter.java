/*
 * Requests intent statistics detail for a type and status and reports it to an
 * IAddIntentStatisView. getIntentStatis skips the request when offline with a view attached;
 * otherwise it subscribes with request code 11. Success goes to getDataSucceed and both failure
 * overloads go to getDataError, each with the boolean flag passed back.
 */
package com.dorrivex.mgccar.statis.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.model.AddIntentResponse;
import com.dorrivex.mgccar.statis.Iview.IAddIntentStatisView;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

/**
 * 意向统计
 */
public class AddIntentStatisPresenter extends BasePresenter<IAddIntentStatisView> {
    public AddIntentStatisPresenter(IAddIntentStatisView viewCallback) {
        super(viewCallback);
    }

    /**
     * 获取意向统计详情
     */
    public void getIntentStatis(boolean str, int type, int status) {

        // The offline error uses the fixed code 100001 and a localized message from the
        // application object; with a null view the request still goes ahead.
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            viewCallback.getDataError(str, 100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }

        executeRequest(11, getHttpApi().getAddIntentDetail(type, status)).subscribe(new BaseNetObserver<AddIntentResponse>() {
            @Override
            public void onRequestDataReady(int requestCode, AddIntentResponse response) {
                if (viewCallback != null) {
                    ((IAddIntentStatisView) viewCallback).getDataSucceed(str, response);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, AddIntentResponse response) {
                // resetLogin is checked first, and a true result ends the callback without
                // notifying the view.
                boolean result = resetLogin(response.error_code);
                if (result) return;
                if (viewCallback != null) {
                    ((IAddIntentStatisView) viewCallback).getDataError(str, requestCode, response.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int serverCode, String message) {
                // A failure without a response object reaches the same error method, and
                // serverCode is dropped.
                if (viewCallback != null) {
                    ((IAddIntentStatisView) viewCallback).getDataError(str, requestCode, message);
                }
            }
        });

    }
}
