/*
 * View callbacks for creating a declaration. Success returns a DeclarationCreateSuccess, and
 * failure carries only a message.
 */
package com.dorrivex.mgccar.customer.view;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.DeclarationCreateSuccess;

public interface ICustomsDeclarationView extends BaseView {

    void createCustomerDeclarationSuccess(DeclarationCreateSuccess createSuccess);

    void createCustomerDeclarationError(String msg);
}
