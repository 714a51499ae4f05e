/*
 * View callbacks for a password update; both success and failure deliver a message string.
 */
package com.dorrivex.mgccar.personal.iview;

import com.dorrivex.mgccar.base.BaseView;

public interface IUpdatePwdView extends BaseView {

    void updatePwdSuc(String msg);

    void updatePwdError(String errorMsg);
}
