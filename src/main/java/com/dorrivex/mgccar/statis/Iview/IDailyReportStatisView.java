/*
 * Three callback pairs for one view: pool, added and arrive-task results, each with a matching
 * error callback carrying status and message.
 */
package com.dorrivex.mgccar.statis.Iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.AddCurrentResponse;
import com.dorrivex.mgccar.model.DailyReportArriveTaskResponse;
import com.dorrivex.mgccar.model.DailyReportPoolResponse;

public interface IDailyReportStatisView extends BaseView {
    void getDailyPoolSucceed(DailyReportPoolResponse response);
    void getDailyPoolError(int status, String error);

    /**
     * Both this and getDailyAddkError take a position argument, unlike the other two pairs.
     */
    void getDailAddSucceed(AddCurrentResponse response, int position);
    void getDailyAddkError(int status, String error, int position);

    void getDailArriveTaskSucceed(DailyReportArriveTaskResponse response);
    void getDailyArriveTaskError(int status, String error);
}
