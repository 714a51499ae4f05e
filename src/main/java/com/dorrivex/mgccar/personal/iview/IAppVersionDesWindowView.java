/*
 * Callback contract for the version-description request, which delivers either an
 * AppFunctionDetailsResponse or an int code with a message.
 */
package com.dorrivex.mgccar.personal.iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.AppFunctionDetailsResponse;

public interface IAppVersionDesWindowView extends BaseView {

    void getAppVersionDesWindwoSuccess(AppFunctionDetailsResponse appFunctionDetailsResponse);

    void getAppVersionDesWindwoError(int code, String msg);
}
