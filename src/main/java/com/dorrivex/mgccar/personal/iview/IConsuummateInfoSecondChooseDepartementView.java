/*
 * View callbacks for submitting a department choice, returning a LoginInfo or an error message.
 */
package com.dorrivex.mgccar.personal.iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.LoginInfo;

public interface IConsuummateInfoSecondChooseDepartementView extends BaseView {

    void commintDepartmentSucceed(LoginInfo loginInfo);

    void commintDepartmentErroe(String erroeMsg);
}
