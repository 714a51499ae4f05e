/*
 * View callbacks returning a LoginInfo on success, or an error message.
 */
package com.dorrivex.mgccar.personal.iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.LoginInfo;

public interface IConsummateOkView extends BaseView {

    void ConsummateOkSuc(LoginInfo loginInfo);

    void ConsummateOkError(String errorMsg);
}
