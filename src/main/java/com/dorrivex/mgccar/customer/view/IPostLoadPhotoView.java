/*
 * View callbacks for posting and deleting material images. Successes carry no data, and failures
 * carry a code and a message.
 */
package com.dorrivex.mgccar.customer.view;

import com.dorrivex.mgccar.base.BaseView;

public interface IPostLoadPhotoView extends BaseView {
    void postMaterImgSuccess();
    void postMaterImgError(int code,String msg );

    void deleteMaterImgSuccess();
    void deleteMaterImgError(int code,String msg);
}
