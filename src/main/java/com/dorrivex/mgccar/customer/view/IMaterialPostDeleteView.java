/*
 * View callbacks for uploading and deleting material images. Upload outcomes hand back the
 * Attachment involved, letting the implementer match each result to its item. Delete outcomes
 * carry no item.
 */
package com.dorrivex.mgccar.customer.view;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.Attachment;
import com.dorrivex.mgccar.model.MaterialPostSucceedResponse;

public interface IMaterialPostDeleteView  extends BaseView{
    void postMaterialImgSuc(MaterialPostSucceedResponse materialImgResponse,Attachment attachment);
    void postMaterialImgError(String msg,Attachment attachment);
    void deleteMaterialImgSuc();
    void deleteMaterialImgError(String msg);
}
