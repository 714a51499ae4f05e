/*
 * Callbacks for the unread-count request: either the parsed MsgCount or an error text.
 */
package com.dorrivex.mgccar.message.view;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.MsgCount;

public interface IMsgCountView extends BaseView {

    void getMsgCountSuc(MsgCount msgCount);

    void getMsgCountError(String msg);
}
