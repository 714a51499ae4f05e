/*
 * Marks one message as read by its id. On success it hands the caller's MessageList item back to
 * the view to update that entry; on failure it passes the error text. Unlike the other message
 * presenters, it makes no connectivity check before sending.
 */
package com.dorrivex.mgccar.message.presenter;

import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.message.view.IMessageStateUpdateView;
import com.dorrivex.mgccar.model.MessageListResponse;
import com.qmaiche.networklib.entity.BaseNetObserver;
import com.qmaiche.networklib.entity.BaseResponse;

/**
 * 消息置为已读
 */
public class MessageStateUpdatePresenter extends BasePresenter<IMessageStateUpdateView> {

    public MessageStateUpdatePresenter(IMessageStateUpdateView viewCallback) {
        super(viewCallback);
    }

    public void MessageStateUpdate(int messageId, MessageListResponse.MessageList item) {
        // Only messageId is sent; item is just captured for the success callback. Request code 3
        // tags the call.
        executeRequest(3, getHttpApi().MessageState(messageId)).subscribe(new BaseNetObserver<BaseResponse>() {
            @Override
            public void onRequestDataReady(int requestCode, BaseResponse response) {
                if (viewCallback != null) {
                    viewCallback.updateMessageSateSuc(item);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, BaseResponse response) {
                // When resetLogin returns true for the error_code, the view is not told about the
                // error.
                if (resetLogin(response.error_code)) {
                    return;
                }
                if (viewCallback != null) {
                    viewCallback.updateMessageStateError(response.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int serverCode, String message) {
                if (viewCallback != null) {
                    viewCallback.updateMessageStateError(message);
                }
            }
        });
    }
}
