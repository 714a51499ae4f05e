/*
 * Reports whether an edit of car order info succeeded, or failed with an int code and a message.
 */
package com.dorrivex.mgccar.fiance.iview;

import com.dorrivex.mgccar.base.BaseView;

public interface IEditSureCarInfoView extends BaseView {

    void editSureCarInfoSucceed();

    void editSureCarInfoError(int str,String ErrorString);
}
