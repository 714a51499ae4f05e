/*
 * View callbacks reporting success, or failure with a message, of a name update.
 */
package com.dorrivex.mgccar.personal.iview;

import com.dorrivex.mgccar.base.BaseView;

public interface IConsummateInfoSecondView extends BaseView {

    void UpdateNameSuc();

    void UpdateNameError(String errorMsg);
}
