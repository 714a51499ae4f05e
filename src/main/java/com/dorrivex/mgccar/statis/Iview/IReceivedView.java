/*
 * Success delivers a ReceiverResponse with a sucessful flag; failure delivers only the error text,
 * with no status.
 */
package com.dorrivex.mgccar.statis.Iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.ReceiverResponse;

public interface IReceivedView extends BaseView {
    void getReceiveDataSuc(boolean sucessful,ReceiverResponse response);
    void getReceiveDataError(String error);
}
