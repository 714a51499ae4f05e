/*
 * Marker view type that adds no callbacks beyond BaseView.
 */
package com.dorrivex.mgccar.fiance.iview;

import com.dorrivex.mgccar.base.BaseView;

public interface ICustomerFianceView extends BaseView {
}
