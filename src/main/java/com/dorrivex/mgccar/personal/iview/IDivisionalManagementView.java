/*
 * View callbacks for the divisional management request: a DivisionalManagement result, or an int
 * code and a message.
 */
package com.dorrivex.mgccar.personal.iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.DivisionalManagement;

public interface IDivisionalManagementView extends BaseView{

    void requestSuccess(DivisionalManagement divisionalManagement);
    void requestError(int code,String msg);
}
