/*
 * Sends a photo request for a finance_id and reports either plain success or an error message to
 * an IPostPhotoView. poPhoto calls getHttpApi().postPhot1 with no connectivity check and tags it
 * with request code 10. Success carries no payload, and each error path hands only a message to
 * postPhotoError.
 */
package com.dorrivex.mgccar.customer.presenter;

import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.customer.view.IPostPhotoView;
import com.qmaiche.networklib.entity.BaseNetObserver;
import com.qmaiche.networklib.entity.BaseResponse;

public class PhotoPresenter extends BasePresenter<IPostPhotoView> {
    public PhotoPresenter(IPostPhotoView viewCallback) {
        super(viewCallback);
    }

    public void poPhoto(int finance_id) {
        executeRequest(10, getHttpApi().postPhot1(finance_id))
                .subscribe(new BaseNetObserver<BaseResponse>() {
                    @Override
                    public void onRequestDataReady(int requestCode, BaseResponse response) {
                        if (viewCallback != null) {
                            viewCallback.postPhotoSuc();
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, BaseResponse response) {

                        // When resetLogin returns true for the server error_code, the view gets no
                        // error callback for this response.
                        boolean result = resetLogin(response.error_code);
                        if (result) {//重新登陆成功
                            return;
                        }
                        if (viewCallback != null) {
                            viewCallback.postPhotoError(response.error_msg);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, int errorCode, String error_msg) {
                        if (viewCallback != null) {
                            viewCallback.postPhotoError(error_msg);
                        }
                    }
                });
    }
}
