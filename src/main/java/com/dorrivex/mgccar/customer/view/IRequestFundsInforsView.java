/*
 * View callbacks that deliver a RequestFundsInforsResponse on success, or an error code and
 * message on failure.
 */
package com.dorrivex.mgccar.customer.view;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.RequestFundsInforsResponse;

public interface IRequestFundsInforsView extends BaseView{
    void getRequestFundsInforsSucceed(RequestFundsInforsResponse requestFundsInforsResponse);
    void getRequestFundsInforsError(int code,String msg);
}
