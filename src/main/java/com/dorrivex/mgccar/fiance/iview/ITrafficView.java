/*
 * Reports whether submitting traffic information succeeded, or failed with a message.
 */
package com.dorrivex.mgccar.fiance.iview;

import com.dorrivex.mgccar.base.BaseView;

public interface ITrafficView extends BaseView {

    void trafficInformationSucceed();

    void trafficInformationError(String Error);


}
