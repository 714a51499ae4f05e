/*
 * Submits a photo request for a finance_id through getHttpApi().postPhoto after a connectivity
 * check, and reports success or an error message to an IPostPhotoView. The request is tagged with
 * code 10. Success carries no payload, and each failure path hands the view only a message string.
 */
package com.dorrivex.mgccar.customer.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.customer.view.IPostPhotoView;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;
import com.qmaiche.networklib.entity.BaseResponse;

public class PostPhotoPresenter extends BasePresenter<IPostPhotoView> {

    public PostPhotoPresenter(IPostPhotoView viewCallback) {
        super(viewCallback);
    }

    public void postPhoto(int finance_id) {
        // Offline is reported through postPhotoError with only the localized message, because that
        // callback takes no code. With no view attached, the request still goes out.
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            viewCallback.postPhotoError(MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        executeRequest(10, getHttpApi().postPhoto(finance_id))
                .subscribe(new BaseNetObserver<BaseResponse>() {
                    @Override
                    public void onRequestDataReady(int requestCode, BaseResponse response) {
                        if (viewCallback != null) {
                            viewCallback.postPhotoSuc();
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, BaseResponse response) {

                        // Server errors go straight to the view here, and resetLogin is not
                        // consulted on this path.
                        if (viewCallback != null) {
                            viewCallback.postPhotoError(response.error_msg);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, int errorCode, String error_msg) {
                        // The transport errorCode is dropped; only the message is passed on.
                        if (viewCallback != null) {
                            viewCallback.postPhotoError(error_msg);
                        }
                    }
                });
    }
}
