/*
 * Reports whether creating a customer succeeded, or failed with a message.
 */
package com.dorrivex.mgccar.fiance.iview;

import com.dorrivex.mgccar.base.BaseView;

public interface ICreateCustomerView extends BaseView {

    void createCustomerSucceed();

    void createCustomerError(String ErrorString);
}
