/*
 * View callbacks delivering a CaptchaResponse image code, or an int error code with a message.
 */
package com.dorrivex.mgccar.personal.iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.CaptchaResponse;

public interface IImageVerifyCodeView extends BaseView {

    void getImageVerifyCodeSuccess(CaptchaResponse captchaResponse);

    void getImageVerifyCodeError(int code, String msg);
}
