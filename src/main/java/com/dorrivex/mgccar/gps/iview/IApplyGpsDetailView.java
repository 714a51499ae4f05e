/*
 * Callbacks that deliver the GPS application detail response, or an error code with a message.
 */
package com.dorrivex.mgccar.gps.iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.GPSApplyDetailResponse;

public interface IApplyGpsDetailView extends BaseView {
    void getGPSApplyDetailSuccess(GPSApplyDetailResponse response);
    void getGPSApplyDetailError(int code, String message);
}
