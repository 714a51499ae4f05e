/*
 * Callbacks delivering a TaskFinishMemberResponse on success or a status code and error text on
 * failure, each with a sucessful flag.
 */
package com.dorrivex.mgccar.statis.Iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.TaskFinishMemberResponse;

public interface IReportTaskMemberView extends BaseView {
    void getReportTaskMemberSucceed(boolean sucessful, TaskFinishMemberResponse response);
    void getReportTaskMemberError(boolean sucessful, int status, String error);
}
