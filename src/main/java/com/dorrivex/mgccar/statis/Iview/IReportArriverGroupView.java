/*
 * Callbacks delivering a MonthReportArriveResponse on success, or a status code and error text on
 * failure, each with a sucessful flag.
 */
package com.dorrivex.mgccar.statis.Iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.MonthReportArriveResponse;

public interface IReportArriverGroupView extends BaseView {
    void getOrderGroupSucceed(boolean sucessful, MonthReportArriveResponse response);
    void getOrderGroupError(boolean sucessful, int status, String error);
}
