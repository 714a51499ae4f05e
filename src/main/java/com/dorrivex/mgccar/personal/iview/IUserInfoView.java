/*
 * View callbacks for loading user info: a LoginInfo or an error message.
 */
package com.dorrivex.mgccar.personal.iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.LoginInfo;

public interface IUserInfoView extends BaseView {

    void getUserInfoSuccess(LoginInfo loginInfo);

    void getUserInfoError(String errorMsg);
}
