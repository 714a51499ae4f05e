/*
 * View callbacks that deliver a MaterialTypeResponse, the same payload type as IMaterialTypeView.
 * Failure carries a code and a message.
 */
package com.dorrivex.mgccar.customer.view;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.MaterialTypeResponse;

/**
 * 上传图片材料
 */
public interface IPostLoadPhotoMaterialView extends BaseView {
    void getMaterImgSuccess(MaterialTypeResponse materialTypeResponse);
    void getMaterImgError(int code,String msg);
}
