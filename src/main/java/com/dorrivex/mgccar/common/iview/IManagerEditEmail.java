/*
 * View callbacks reporting either success or failure of changing the manager's email address.
 */
package com.dorrivex.mgccar.common.iview;

import com.dorrivex.mgccar.base.BaseView;
import com.qmaiche.networklib.entity.BaseResponse;

public interface IManagerEditEmail extends BaseView {
    void editEmailSuccess(BaseResponse response, String newManager);

    void editEmailError(int errorCode, String errorMsg);
}
