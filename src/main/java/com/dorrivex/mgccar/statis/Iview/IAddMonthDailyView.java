/*
 * Callback pair through which an implementing view receives a MonthGroupNewAddResponse on success,
 * or a status and error string on failure.
 */
package com.dorrivex.mgccar.statis.Iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.MonthGroupNewAddResponse;

public interface IAddMonthDailyView extends BaseView {
    void getAddMonthDatilyInfoSucceed(boolean sucessful, MonthGroupNewAddResponse response);
    void getAddMonthDatilyInfoError(boolean sucessful, int status, String error);
}
