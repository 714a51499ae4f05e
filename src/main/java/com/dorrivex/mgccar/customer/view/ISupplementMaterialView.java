/*
 * View callbacks for a data request: a bare success, or failure with a message.
 */
package com.dorrivex.mgccar.customer.view;

import com.dorrivex.mgccar.base.BaseView;

public interface ISupplementMaterialView  extends  BaseView {
    void getDataSuccess();
    void getDataError(String msg);
}
