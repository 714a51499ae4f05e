/*
 * Response body for three counters: warnings, overdue items and items waiting to be archived. Each
 * counter is a private int with a getter and a setter.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

public class ArchiveAddHomeInfoResponse extends BaseResponse {

    private int warning_count;//预警
    private int exceed_count;//超期
    private int wait_count;//待归档

    public int getWarning_count() {
        return warning_count;
    }

    public void setWarning_count(int warning_count) {
        this.warning_count = warning_count;
    }

    public int getExceed_count() {
        return exceed_count;
    }

    public void setExceed_count(int exceed_count) {
        this.exceed_count = exceed_count;
    }

    public int getWait_count() {
        return wait_count;
    }

    public void setWait_count(int wait_count) {
        this.wait_count = wait_count;
    }
}
