/*
 * View callbacks for the forgotten-password request: plain success, or an error message.
 */
package com.dorrivex.mgccar.personal.iview;

import com.dorrivex.mgccar.base.BaseView;

public interface IForgetPasswordView extends BaseView {

    void forgetPasswordSuc();

    void forgetPasswordError(String errorMsg);
}
