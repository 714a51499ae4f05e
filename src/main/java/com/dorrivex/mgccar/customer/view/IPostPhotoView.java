/*
 * View callbacks for a photo post: a bare success, or failure with a message.
 */
package com.dorrivex.mgccar.customer.view;

import com.dorrivex.mgccar.base.BaseView;

public interface IPostPhotoView extends BaseView {
    void postPhotoSuc();

    void postPhotoError(String msg);
}
