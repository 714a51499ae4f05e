/*
 * View callbacks that deliver a MaterialTypeResponse on success, or only a message on failure.
 */
package com.dorrivex.mgccar.customer.view;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.MaterialTypeResponse;

public interface IMaterialTypeView extends BaseView {
    void getMaterialTypeSucceed(MaterialTypeResponse materialTypeResponse);
    void getMaterialTypeError(String msg);
}
