/*
 * View callbacks for an image submission: a bare success, or an error code and message.
 */
package com.dorrivex.mgccar.customer.view;

import com.dorrivex.mgccar.base.BaseView;

//图片上传
public interface IAddPhoneView extends BaseView {
    void commintImgeSucceed();
    void commintImgeError( int code,String msg);
}
