/*
 * Binds an ICustomerFianceView to BasePresenter without adding any requests of its own.
 */
package com.dorrivex.mgccar.fiance.presenter;

import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.fiance.iview.ICustomerFianceView;

public class CustomerFiancePresenter extends BasePresenter<ICustomerFianceView> {
    public CustomerFiancePresenter(ICustomerFianceView viewCallback) {
        super(viewCallback);
    }


}
