/*
 * Callbacks delivering a MonthReportArriveMemberResponse on success or a status code and error
 * text on failure, each with a sucessful flag.
 */
package com.dorrivex.mgccar.statis.Iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.MonthReportArriveMemberResponse;

public interface IReportMonthArriveMemberView extends BaseView {
    void getReportMonthSucceed(boolean sucessful, MonthReportArriveMemberResponse response);
    void getReportMonthError(boolean sucessful, int status, String error);
}
