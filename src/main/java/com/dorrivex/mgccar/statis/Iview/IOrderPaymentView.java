/*
 * Callbacks delivering an OrderDetailResponse on success or a status code and error text on
 * failure, both with a sucessful flag.
 */
package com.dorrivex.mgccar.statis.Iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.OrderDetailResponse;

public interface IOrderPaymentView extends BaseView {
    void getOrderDataSuc(boolean sucessful, OrderDetailResponse response);
    void getOrderDataError(boolean sucessful, int status, String error);
}
