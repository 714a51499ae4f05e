/*
 * Three success/error callback pairs for one view, each success delivering its own model
 * (AnalyzeCustomer, AnylazeReserveBean or AnalyzeRateBean); errors carry a status and message.
 */
package com.dorrivex.mgccar.statis.Iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.AnalyzeCustomer;
import com.dorrivex.mgccar.model.AnalyzeRateBean;
import com.dorrivex.mgccar.model.AnylazeReserveBean;

public interface IAnalySIsCustomer extends BaseView {
    void getCustomerSuccess(AnalyzeCustomer response);
    void getCustomerError(int status, String error);

    void getReserveSuccess(AnylazeReserveBean response);
    void getReserveError(int status, String error);

    void getAnalyzeRateSuccess(AnalyzeRateBean response);
    /**
     * Failure counterpart of getAnalyzeRateSuccess, despite its shorter name.
     */
    void getAnalyzeError(int status, String error);
}
