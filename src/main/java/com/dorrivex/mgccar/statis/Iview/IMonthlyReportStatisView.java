/*
 * Three result pairs for one view: pool data as DailyReportPoolResponse, month arrival as
 * ReportMonthArriveResponse and month new-add as ReportMonthResponse; each error gets status and
 * message.
 */
package com.dorrivex.mgccar.statis.Iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.DailyReportPoolResponse;
import com.dorrivex.mgccar.model.ReportMonthArriveResponse;
import com.dorrivex.mgccar.model.ReportMonthResponse;

public interface IMonthlyReportStatisView extends BaseView {
    /**
     * Same signature as in IDailyReportStatisView, so one method satisfies both interfaces in a
     * class implementing them together.
     */
    void getDailyPoolSucceed(DailyReportPoolResponse response);
    void getDailyPoolError(int status, String error);

    void geMonthArriveSucceed(ReportMonthArriveResponse response);
    void geMonthArriveError(int status, String error);

    void geMonthNewAddSucceed(ReportMonthResponse response);
    void geMonthNewAddError(int status, String error);
}
