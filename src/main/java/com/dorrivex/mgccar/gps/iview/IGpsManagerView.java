/*
 * Callbacks for the GPS management list: success carries a boolean flag plus the info, and failure
 * carries the message and then a code.
 */
package com.dorrivex.mgccar.gps.iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.GpsManagerInfo;

public interface IGpsManagerView extends BaseView {

    void handleGpsManageListSucceed(boolean success, GpsManagerInfo gpsManagerInfo);
    void handlerGpsManageListFailure(String errorMessage, int code);
}
