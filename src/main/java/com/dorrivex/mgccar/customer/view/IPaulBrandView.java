/*
 * View callbacks that deliver a PaulBrandBean on success, or an error code and message on failure.
 */
package com.dorrivex.mgccar.customer.view;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.PaulBrandBean;

public interface IPaulBrandView extends BaseView {
    void getPaulBrandListSuccess(PaulBrandBean bean);

    void getPaulBrandListError(int code, String msg);
}
