/*
 * Outcome callbacks that carry no data, neither a response nor error text.
 */
package com.dorrivex.mgccar.statis.Iview;

import com.dorrivex.mgccar.base.BaseView;

public interface IReportOrderCarMemberView extends BaseView {
    void getReportOrderMemberSucceed();
    void getReportOrderMemberError();
}
