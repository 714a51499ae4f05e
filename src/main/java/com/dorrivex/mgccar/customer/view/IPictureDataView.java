/*
 * View callbacks that deliver an AttachmentInfo.AttachmentData on success, or only a message on
 * failure.
 */
package com.dorrivex.mgccar.customer.view;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.AttachmentInfo;

/**
 * 获取到的图片目录界面
 */
public interface IPictureDataView extends BaseView {
    void pictureListSuc(AttachmentInfo.AttachmentData attachmenData);
    void pictureListError(String msg);
}
