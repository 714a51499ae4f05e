/*
 * View callbacks for registration: success, or failure with a message.
 */
package com.dorrivex.mgccar.personal.iview;

import com.dorrivex.mgccar.base.BaseView;

public interface IRegisterView extends BaseView {

    void registerSuc();

    void registerError(String errorMsg);

}
