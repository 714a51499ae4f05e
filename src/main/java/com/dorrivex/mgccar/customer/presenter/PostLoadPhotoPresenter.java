/*
 * Holds an IPostLoadPhotoView, and postLoadPhoto reports a network error to it when the device is
 * offline.
 */
package com.dorrivex.mgccar.customer.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.customer.view.IPostLoadPhotoView;
import com.dorrivex.mgccar.util.NetworkUtil;

public class PostLoadPhotoPresenter extends BasePresenter<IPostLoadPhotoView> {

    public PostLoadPhotoPresenter(IPostLoadPhotoView viewCallback) {
        super(viewCallback);
    }

    public void postLoadPhoto(int finance_id) {
        // With no network and an attached view, postMaterImgError gets the fixed code 100001 and
        // the localized message, and the method returns.
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            viewCallback.postMaterImgError(100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }

    }
}
