/*
 * Callbacks that report a GPS application's result, either the response or an error code with a
 * message.
 */
package com.dorrivex.mgccar.gps.iview;

import com.dorrivex.mgccar.base.BaseView;
import com.qmaiche.networklib.entity.BaseResponse;

public interface IApplyGpsView extends BaseView {
    void onApplyGpsSuccess(BaseResponse baseResponse);
    void onApplyGpsError(int code, String message);
}
