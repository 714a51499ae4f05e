/*
 * Callbacks for paged message loading, each returning the refresh flag given to MessagePresenter;
 * errors also carry a code.
 */
package com.dorrivex.mgccar.message.view;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.MessageListResponse;

public interface IMessageView extends BaseView {

    void getMessageSuc(boolean isRefresh, MessageListResponse response);

    void getMessageErro(String msg, int requestCode, boolean isRefresh);
}
