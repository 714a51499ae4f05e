/*
 * Result callbacks carrying a ReportPoolSourceResponse on success or a status and error text on
 * failure; both methods also receive a sucessful flag.
 */
package com.dorrivex.mgccar.statis.Iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.ReportPoolSourceResponse;

public interface IAddNewAnalysisDataView extends BaseView {
    void AddNewAnalysisDataSucceed(boolean sucessful, ReportPoolSourceResponse response);
    void AddNewAnalysisDataError(boolean sucessful, int status, String error);
}
