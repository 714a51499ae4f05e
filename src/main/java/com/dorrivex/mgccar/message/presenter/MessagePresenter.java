/*
 * Loads one page of messages by page number and page size and passes the result to IMessageView.
 * Every callback hands back the caller's isRefresh flag unchanged. Like the count presenter, it
 * skips the request when offline and a view is attached.
 */
package com.dorrivex.mgccar.message.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.message.view.IMessageView;
import com.dorrivex.mgccar.model.MessageListResponse;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

/**
 * 消息列表
 */
public class MessagePresenter extends BasePresenter<IMessageView> {

    public MessagePresenter(IMessageView viewCallback) {
        super(viewCallback);
    }

    public void getAllMessage(boolean isRefresh, int currentPage, int limit) {
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            // The offline error uses code 100001, while request errors pass request code 2, so the
            // view can tell an offline failure from a failed request.
            viewCallback.getMessageErro(MyApplication.getApplication().getString(R.string.str_please_check_your_network), 100001, isRefresh);
            return;
        }
        // Request code 2 tags this call and is what the error callbacks forward.
        executeRequest(2, getHttpApi().getMessageList(currentPage, limit)).subscribe(new BaseNetObserver<MessageListResponse>() {
            @Override
            public void onRequestDataReady(int requestCode, MessageListResponse response) {
                if (viewCallback != null) {
                    viewCallback.getMessageSuc(isRefresh, response);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, MessageListResponse response) {
                // When resetLogin returns true for the error_code, the view gets no error
                // callback.
                if (resetLogin(response.error_code)) {
                    return;
                }
                if (viewCallback != null) {
                    viewCallback.getMessageErro(response.error_msg, requestCode, isRefresh);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int serverCode, String message) {
                if (viewCallback != null) {
                    viewCallback.getMessageErro(message, requestCode, isRefresh);
                }
            }
        });
    }
}
