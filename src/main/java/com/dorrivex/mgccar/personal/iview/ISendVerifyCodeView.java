/*
 * View callbacks for sending a verification code: success, or an error message.
 */
package com.dorrivex.mgccar.personal.iview;

import com.dorrivex.mgccar.base.BaseView;

public interface ISendVerifyCodeView extends BaseView {

    void sendVerifyCodeSuc();

    void sendVerifyCodeError(String errorMsg);
}
