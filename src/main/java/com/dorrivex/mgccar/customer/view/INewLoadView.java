/*
 * View callbacks for two requests: the CarType2Info list, and creating a new record that returns
 * CreateNewLoadSucceed. Each request has an error callback with a code and a message.
 */
package com.dorrivex.mgccar.customer.view;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.CarType2Info;
import com.dorrivex.mgccar.model.CreateNewLoadSucceed;

/**
 * 新增打款申请
 */
public interface INewLoadView extends BaseView {

    void getCarType2ListSucceed(CarType2Info data);

    void getCarType2ListError(int code, String msg);

    void createLoadInfoSuccess(CreateNewLoadSucceed createNewLoadSucceed);

    void createLoadInfoError(int code,String msg);
}
