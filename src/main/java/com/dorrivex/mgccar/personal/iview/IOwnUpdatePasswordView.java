/*
 * View callbacks for changing one's own password: success, or an error message.
 */
package com.dorrivex.mgccar.personal.iview;

import com.dorrivex.mgccar.base.BaseView;

public interface IOwnUpdatePasswordView extends BaseView {

    void updatePwdSucceed();
    void updatePwdError(String errorMsg);
}
