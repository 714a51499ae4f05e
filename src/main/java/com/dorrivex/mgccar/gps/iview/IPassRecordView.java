/*
 * Callbacks that deliver the GPS pass record response, or an error code with a message.
 */
package com.dorrivex.mgccar.gps.iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.GpsPassRecordResponse;

public interface IPassRecordView extends BaseView
{
    void getGpsPassRecordListSuccess(GpsPassRecordResponse gpsRecordResponse);
    void getGpsPassRecordListError(int code, String message);
}
