/*
 * Callbacks that report loading the list of GPS units to activate, and activating one, each with a
 * success form and an error form carrying a code and a message.
 */
package com.dorrivex.mgccar.gps.iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.GpsWarehouseInfo;
import com.qmaiche.networklib.entity.BaseResponse;

public interface IActivateGpsView extends BaseView
{
    public void getActivateGpsListSuccess(GpsWarehouseInfo gpss);

    public void getActivateGpsListError(int code, String message);

    public void activateGpsSuccess(BaseResponse baseResponse);

    public void activateGpsError(int code, String message);
}
