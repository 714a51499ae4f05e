/*
 * Callbacks delivering a ReportPoolGradeResponse on success or a status code and error text on
 * failure, each with a sucessful flag.
 */
package com.dorrivex.mgccar.statis.Iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.ReportPoolGradeResponse;

public interface IReportPoolGradeView extends BaseView {
    void getPoolGradeSucceed(boolean sucessful, ReportPoolGradeResponse response);
    void getPoolGradeError(boolean sucessful, int status, String error);
}
