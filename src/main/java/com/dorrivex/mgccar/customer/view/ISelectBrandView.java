/*
 * View callbacks that deliver a CarBrandInfo on success, or only a message on failure.
 */
package com.dorrivex.mgccar.customer.view;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.CarBrandInfo;

public interface ISelectBrandView extends BaseView{
    void getAllBrandSuc(CarBrandInfo data);
    void getAllBrandError(String msg);

}
