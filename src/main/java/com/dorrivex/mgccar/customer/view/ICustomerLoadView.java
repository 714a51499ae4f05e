/*
 * View type that adds no callbacks beyond BaseView.
 */
package com.dorrivex.mgccar.customer.view;

import com.dorrivex.mgccar.base.BaseView;

public interface ICustomerLoadView extends BaseView {
}
