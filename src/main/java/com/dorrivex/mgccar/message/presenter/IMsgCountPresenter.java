/*
 * Fetches the unread message count for a ctype and reports it to IMsgCountView. When offline with
 * a view attached, it reports the network-check string and sends no request.
 */
package com.dorrivex.mgccar.message.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.message.view.IMsgCountView;
import com.dorrivex.mgccar.model.MsgCount;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

/**
 * 未读消息数量
 */
public class IMsgCountPresenter extends BasePresenter<IMsgCountView> {

    public IMsgCountPresenter(IMsgCountView viewCallback) {
        super(viewCallback);
    }

    public void getNewMsgCount(String ctype) {
        // When offline with no view attached, this check falls through and the request is still
        // sent.
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            viewCallback.getMsgCountError(MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        // Request code 1 tags this call and comes back in each callback.
        executeRequest(1, getHttpApi().getMessage(ctype)).subscribe(new BaseNetObserver<MsgCount>() {
            @Override
            public void onRequestDataReady(int requestCode, MsgCount response) {
                if (viewCallback != null) {
                    viewCallback.getMsgCountSuc(response);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, MsgCount response) {
                // When resetLogin returns true for the error_code, the view is not told about the
                // error.
                if (resetLogin(response.error_code)) {
                    return;
                }
                if (viewCallback != null) {
                    viewCallback.getMsgCountError(response.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int serverCode, String message) {
                if (viewCallback != null) {
                    viewCallback.getMsgCountError(message);
                }
            }
        });
    }
}
