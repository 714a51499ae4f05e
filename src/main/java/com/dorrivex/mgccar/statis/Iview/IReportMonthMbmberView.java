/*
 * Callbacks delivering a MonthReportAddMemberResponse on success or a status code and error text
 * on failure, each with a sucessful flag.
 */
package com.dorrivex.mgccar.statis.Iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.MonthReportAddMemberResponse;

public interface IReportMonthMbmberView extends BaseView {
    void getReportMonthSucceed(boolean sucessful, MonthReportAddMemberResponse response);
    void getReportMonthError(boolean sucessful, int status, String error);
}
