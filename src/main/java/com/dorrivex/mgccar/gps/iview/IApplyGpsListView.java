/*
 * Callbacks for loading the GPS application records and deleting one of them. The delete success
 * callback also receives an allocation id and the record bean next to the response.
 */
package com.dorrivex.mgccar.gps.iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.GpsApplyRecordBeanResponse;
import com.qmaiche.networklib.entity.BaseResponse;

public interface IApplyGpsListView extends BaseView {
    void getGPSApplyListBeanSuccess(GpsApplyRecordBeanResponse gpsDetailBeanResponse);
    void getApplyGPSListBeanError(int code, String message);

    void deleteApplyRecordSuccess(BaseResponse response, int allocationId, GpsApplyRecordBeanResponse.GpsApplyRecordBean gpsApplyRecordBean);
    void deleteApplyRecordError(int code, String message);


}
