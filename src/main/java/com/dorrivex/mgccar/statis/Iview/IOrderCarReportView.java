/*
 * Adds no methods beyond those inherited from BaseView.
 */
package com.dorrivex.mgccar.statis.Iview;

import com.dorrivex.mgccar.base.BaseView;

public interface IOrderCarReportView extends BaseView {

}
