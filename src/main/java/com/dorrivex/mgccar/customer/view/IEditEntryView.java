/*
 * View callbacks for four independent requests on one screen: the CarType2Info list, input
 * information, image-info edit and image submission. Each request has a success callback and a
 * code-plus-message error callback, and only the car type success carries data.
 */
package com.dorrivex.mgccar.customer.view;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.CarType2Info;

public interface IEditEntryView extends BaseView {
    void getCarType2ListSucceed(CarType2Info data);
    void getCarType2ListError(int code, String msg);
    void getInputInformationError( int code,String msg);
    void getInputInformationSucceed();
    void edittImgeInfoError(int code, String msg);
    void edittImgeInfoSucceed();
    void commintImgeSucceed();
    void commintImgeError( int code,String msg);
}
