/*
 * Callbacks that deliver the GPS list bean, or an error code with a message.
 */
package com.dorrivex.mgccar.gps.iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.GPSListBean;

public interface IGpsDetailView extends BaseView {
    void getGPSListBeanSuccess(GPSListBean gpsListBean);
    void getGPSListBeanError(int code, String message);
}
