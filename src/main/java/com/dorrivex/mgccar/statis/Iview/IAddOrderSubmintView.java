/*
 * Callbacks delivering an AddOrderSubmintResponse on success, or a status code and error string on
 * failure, each with a sucessful flag.
 */
package com.dorrivex.mgccar.statis.Iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.AddOrderSubmintResponse;

public interface IAddOrderSubmintView extends BaseView {
    void getDataSucceed(boolean sucessful, AddOrderSubmintResponse response);
    void getDataError(boolean sucessful, int status, String error);
}
