/*
 * View callbacks for login: the LoginInfo on success and a message on failure.
 */
package com.dorrivex.mgccar.personal.iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.LoginInfo;

public interface ILoginView extends BaseView {

    void loginSuc(LoginInfo loginInfo);

    void loginError(String errorMsg);
}
