/*
 * Callbacks delivering a ReportPoolPoolResponse on success, or a status and error text on failure,
 * each with a sucessful flag.
 */
package com.dorrivex.mgccar.statis.Iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.ReportPoolPoolResponse;

public interface IReportGroupView extends BaseView {
    void getAddClueGroupSucceed(boolean sucessful, ReportPoolPoolResponse response);
    void getAddClueGroupError(boolean sucessful, int status, String error);
}
