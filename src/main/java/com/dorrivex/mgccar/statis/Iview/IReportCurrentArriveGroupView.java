/*
 * Callbacks delivering a ReportDailyCurrentResponse on success or a status code and error text on
 * failure, each with a sucessful flag.
 */
package com.dorrivex.mgccar.statis.Iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.ReportDailyCurrentResponse;

public interface IReportCurrentArriveGroupView extends BaseView {
    void geReportCurrentSucceed(boolean sucessful, ReportDailyCurrentResponse response);
    void geReportCurrentError(boolean sucessful, int status, String error);
}
