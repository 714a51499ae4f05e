/*
 * Response with four integer counts: day_arrive, month_arrive, task_count and finish_count.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

public class DailyReportArriveTaskResponse extends BaseResponse {
    public int day_arrive;
    public int month_arrive;
    public int task_count;
    public int finish_count;
}
