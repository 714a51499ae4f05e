/*
 * View callbacks that deliver an IMaterialImGResponse on success, or only a message on failure.
 */
package com.dorrivex.mgccar.customer.view;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.IMaterialImGResponse;

public interface IMaterialImGView extends BaseView {
    void getMaterialTypeSucceed(IMaterialImGResponse materialTypeImgResponse);
    void getMaterialTypeError(String msg);
}
