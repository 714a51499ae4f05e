/*
 * Callbacks delivering a ReturnDetailRespond on success, or a status and error text on failure,
 * each with a sucessful flag.
 */
package com.dorrivex.mgccar.statis.Iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.ReturnDetailRespond;

public interface IReceivedPamentView extends BaseView {

    void getReturnDataSuc(boolean sucessful, ReturnDetailRespond response);
    void getReturnDataError(boolean sucessful,int status,String error);
}
