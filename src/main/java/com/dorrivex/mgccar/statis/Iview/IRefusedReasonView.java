/*
 * Callbacks delivering a RefusedStatisResponse on success or a status code and error message on
 * failure, each with a sucessful flag.
 */
package com.dorrivex.mgccar.statis.Iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.RefusedStatisResponse;

public interface IRefusedReasonView extends BaseView {
    void getRefusenSucceed(boolean sucessful,RefusedStatisResponse response);
    void getRefuseError(boolean sucessful, int status, String error);
}
