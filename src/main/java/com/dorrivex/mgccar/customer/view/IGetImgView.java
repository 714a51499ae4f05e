/*
 * View callbacks that deliver a MaterialImgResponse on success, or an error code and message on
 * failure.
 */
package com.dorrivex.mgccar.customer.view;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.MaterialImgResponse;

//获取图片信息
public interface IGetImgView extends BaseView {
    void getMaterialImgSucceed(MaterialImgResponse materialImgResponse);

    void getMaterialImgError(int code, String msg);
}
