/*
 * Three callback pairs for order, receiver and refused statistics; success callbacks take a
 * sucessful flag and a response, and errors take status and text.
 */
package com.dorrivex.mgccar.statis.Iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.OrderStatisResponse;
import com.dorrivex.mgccar.model.RefusedStatisResponse;
import com.dorrivex.mgccar.model.ReturnStatisResponse;

public interface IStatisHomeView extends BaseView {
    void getOrderSucceed(boolean sucessful, OrderStatisResponse response);
    void getOrderError(int status, String error);

    void getReceiverSucceed(boolean sucessful, ReturnStatisResponse response);
    /**
     * Argument order is reversed here: the error text comes before the status.
     */
    void getReceiverError(String response ,int status);

    void getRefusedSucceed(boolean sucessful,RefusedStatisResponse response);
    void getRefusedError(int status,String error);
}
