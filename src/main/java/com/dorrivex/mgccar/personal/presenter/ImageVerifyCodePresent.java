/*
 * Fetches an image captcha and reports the result to an IImageVerifyCodeView. getImageVerifyCode
 * first checks connectivity and then runs the request through the inherited executeRequest. It
 * routes each observer callback to the view's success or error method. The view reference is taken
 * in the constructor and null-checked before every callback.
 */
package com.dorrivex.mgccar.personal.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.model.CaptchaResponse;
import com.dorrivex.mgccar.personal.iview.IImageVerifyCodeView;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class ImageVerifyCodePresent extends BasePresenter<IImageVerifyCodeView> {


    public ImageVerifyCodePresent(IImageVerifyCodeView viewCallback) {
        super(viewCallback);
    }

    // 获取验证码
    public void getImageVerifyCode() {

        // With no network the view gets the fixed code 100001 and a localized message, and no
        // request is sent. Both conditions must hold, so with a null view the request still goes
        // out.
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) &&
                viewCallback != null) {
            viewCallback.getImageVerifyCodeError(100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }

        executeRequest(1011, getHttpApi().getVerifyCode(2)).subscribe(new BaseNetObserver<CaptchaResponse>() {
            @Override
            public void onRequestDataReady(int requestCode, CaptchaResponse result) {
                if (viewCallback != null) {
                    viewCallback.getImageVerifyCodeSuccess(result); // 获取图片文件
                }
            }

            @Override
            public void onRequestDataError(int requestCode, CaptchaResponse result) {
                // When resetLogin returns true for the response's error_code, the handler stops
                // and the view is not told of the error.
                boolean reset = resetLogin(result.error_code);
                if (reset) {
                    return;
                }
                if (viewCallback != null) {
                    viewCallback.getImageVerifyCodeError(requestCode, result.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int error_code, String error_msg) {
                if (viewCallback != null) {
                    viewCallback.getImageVerifyCodeError(requestCode, error_msg);
                }
            }
        });
    }
}
