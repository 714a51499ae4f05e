/*
 * Reports the outcome of a create call: success, or failure with a message.
 */
package com.dorrivex.mgccar.fiance.iview;

import com.dorrivex.mgccar.base.BaseView;

public interface ICreateDefualtView extends BaseView {

    void createDefualtSucceed();

    void createDefualtErroe(String ErrorString);
}
