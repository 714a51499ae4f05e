/*
 * View callbacks for logout, implemented by PersonalFragment: success takes no data and failure
 * carries a message.
 */
package com.dorrivex.mgccar.personal.iview;

import com.dorrivex.mgccar.base.BaseView;

public interface ILoginOutView extends BaseView {

    void loginOutSuc();

    void loginOutError(String errorMsg);
}
