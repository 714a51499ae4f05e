/*
 * Reports whether a reactivation request succeeded, or failed with an error message.
 */
package com.dorrivex.mgccar.fiance.iview;

import com.dorrivex.mgccar.base.BaseView;

public interface IDefeatActivationView extends BaseView {

    void defeatActivitionSucceed();

    void defeatActionError(String ErrorString);

}
