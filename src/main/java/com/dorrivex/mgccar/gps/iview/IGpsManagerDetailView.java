/*
 * Callbacks for the GPS management detail: success has a boolean flag plus the detail info, and
 * failure only a message.
 */
package com.dorrivex.mgccar.gps.iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.GpsManagerDetailInfo;

public interface IGpsManagerDetailView extends BaseView {
    void handleGpsManageListSucceed(boolean success, GpsManagerDetailInfo gpsManagerDetailInfo);
    void handlerGpsManageListFailure(String errorMessage);
}
