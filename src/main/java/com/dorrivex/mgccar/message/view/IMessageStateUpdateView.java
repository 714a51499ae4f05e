/*
 * Callbacks for the mark-as-read request: success returns the message item, and failure gives only
 * a text.
 */
package com.dorrivex.mgccar.message.view;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.MessageListResponse;

public interface IMessageStateUpdateView extends BaseView {

    void updateMessageSateSuc(MessageListResponse.MessageList item);

    void updateMessageStateError(String msg);
}
