/*
 * Callbacks delivering a TaskFinishResponse on success or a status code and error text on failure,
 * each with a sucessful flag.
 */
package com.dorrivex.mgccar.statis.Iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.TaskFinishResponse;

public interface IReportTaskView extends BaseView {
    void getReportTaskSucceed(boolean sucessful,TaskFinishResponse response);
    void getReportTasklError(boolean sucessful, int status, String error);
}
