/*
 * Callbacks delivering an AddReportMemberResponse on success or a status code and error text on
 * failure, each with a sucessful flag.
 */
package com.dorrivex.mgccar.statis.Iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.AddReportMemberResponse;

public interface IReportMonthDayAddView extends BaseView {
    void getReportMonthDaySucceed(boolean sucessful, AddReportMemberResponse response);
    void getReportMonthDayError(boolean sucessful, int status, String error);
}
