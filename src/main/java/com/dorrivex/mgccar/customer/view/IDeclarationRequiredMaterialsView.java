/*
 * View callbacks for an image post, where both success and failure carry a message.
 */
package com.dorrivex.mgccar.customer.view;

import com.dorrivex.mgccar.base.BaseView;

public interface IDeclarationRequiredMaterialsView extends BaseView {

    void postImgSuc(String msg);

    void postImgError(String msg);
}
