/*
 * Reports whether a car order edit succeeded, or failed with an int code plus a message.
 */
package com.dorrivex.mgccar.fiance.iview;

import com.dorrivex.mgccar.base.BaseView;

public interface IEditSureCarPresenterView extends BaseView {

    void editSureSureCarSucceed();

    void editSureSureCarError(int str,String ErrorString);

}
