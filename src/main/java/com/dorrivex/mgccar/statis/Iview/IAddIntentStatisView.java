/*
 * Result callbacks: getDataSucceed delivers an AddIntentResponse, getDataError a status code and
 * error message, each with a sucessful flag.
 */
package com.dorrivex.mgccar.statis.Iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.AddIntentResponse;

public interface IAddIntentStatisView extends BaseView {
    void getDataSucceed(boolean sucessful, AddIntentResponse response);
    void getDataError(boolean sucessful, int status, String error);
}
