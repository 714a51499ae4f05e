/*
 * View callbacks for a contract submission: a bare success, or failure with only a message.
 */
package com.dorrivex.mgccar.customer.view;

import com.dorrivex.mgccar.base.BaseView;

public interface IApplyContractView extends BaseView {

    void postContractSuc();

    void postContractError(String msg);
}
