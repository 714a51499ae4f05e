/*
 * Two callback pairs: current-month results as CurrentMonthResponse with a sucessful flag, and
 * arrival counts as ArriveCountResponse without one; errors carry status and text.
 */
package com.dorrivex.mgccar.statis.Iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.ArriveCountResponse;
import com.dorrivex.mgccar.model.CurrentMonthResponse;

public interface IReportCurrentMemberView extends BaseView {
    void ReportCurrentMonthSucceed(boolean sucessful, CurrentMonthResponse response);
    void ReportCurrentMonthError(boolean sucessful, int status, String error);

    /**
     * Identical in signature to the arrival-count pair in IReportCluePoolMemberView.
     */
    void ReporarriveCountSucceed(ArriveCountResponse Response);
    void ReporarriveCountError(int status, String error);
}
