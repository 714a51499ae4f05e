/*
 * Two callback pairs: one delivers a ReportPoolMemberResponse with a sucessful flag, the other an
 * ArriveCountResponse without one; errors carry status and text.
 */
package com.dorrivex.mgccar.statis.Iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.ArriveCountResponse;
import com.dorrivex.mgccar.model.ReportPoolMemberResponse;

public interface IReportCluePoolMemberView extends BaseView {
    void getAddClueSucceed(boolean sucessful, ReportPoolMemberResponse response);
    void getAddClueError(boolean sucessful, int status, String error);

    /**
     * Identical in signature to the arrival-count pair in IReportCurrentMemberView.
     */
    void ReporarriveCountSucceed(ArriveCountResponse Response);
    void ReporarriveCountError(int status, String error);
}
