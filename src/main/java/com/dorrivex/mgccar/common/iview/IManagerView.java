/*
 * View callbacks delivering the fetched manager email model, or an error code and message.
 */
package com.dorrivex.mgccar.common.iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.ManagerModel;

public interface IManagerView extends BaseView {
    void getManagerEmailSuccess(ManagerModel response);

    void getManagerEmailError(int errorCode, String errorMsg);
}
