/*
 * Loads the attachment data for one finance_id and passes it to an IPictureDataView.
 * getPictureInfo runs with no connectivity check under request code 20. The observer is typed on
 * AttachmentInfo.AttachmentData, so that object is both the success payload and the carrier of
 * error_code and error_msg on server errors.
 */
package com.dorrivex.mgccar.customer.presenter;

import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.customer.view.IPictureDataView;
import com.dorrivex.mgccar.model.AttachmentInfo;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class PictureListPresenter extends BasePresenter<IPictureDataView> {
    public PictureListPresenter(IPictureDataView viewCallback) {
        super(viewCallback);
    }

    /**
     * 获取贷款图片集合
     */
    public void getPictureInfo(int finance_id) {
        executeRequest(20, getHttpApi().getPictureInfo(finance_id))
                .subscribe(new BaseNetObserver<AttachmentInfo.AttachmentData>() {
                    @Override
                    public void onRequestDataReady(int requestCode, AttachmentInfo.AttachmentData response) {
                        if (viewCallback != null) {
                            viewCallback.pictureListSuc(response);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, AttachmentInfo.AttachmentData response) {

                        // A true result from resetLogin suppresses pictureListError for this
                        // response.
                        boolean result = resetLogin(response.error_code);
                        if (result) {//重新登陆成功
                            return;
                        }
                        if (viewCallback != null) {
                            viewCallback.pictureListError(response.error_msg);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, int errorCode, String error_msg) {
                        if (viewCallback != null) {
                            viewCallback.pictureListError(error_msg);
                        }
                    }
                });
    }
}
