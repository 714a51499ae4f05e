/*
 * Callbacks that deliver the subsidiary organization list response, or an error code with a
 * message.
 */
package com.dorrivex.mgccar.gps.iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.GpsSubsidiaryOrgResponse;

public interface IGpsSubsidiaryOrgList extends BaseView {
    void requestOrgListSuccess(GpsSubsidiaryOrgResponse gpsSubsidiaryOrgResponse);
    void requestOrgListError(int code, String message);
}
