/*
 * Callbacks delivering a ReportPoolPoolResponse on success, or a status code and error text on
 * failure, each with a sucessful flag.
 */
package com.dorrivex.mgccar.statis.Iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.ReportPoolPoolResponse;

public interface IReportOrderCarGroupView extends BaseView {
    void getOrderGroupSucceed(boolean sucessful, ReportPoolPoolResponse response);
    void getOrderGroupError(boolean sucessful, int status, String error);
}
