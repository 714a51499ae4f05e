/*
 * View callbacks for loading sales-group data; the success call says whether the load was a
 * refresh.
 */
package com.dorrivex.mgccar.personal.iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.GroudInformation;

public interface ISalesGroupView extends BaseView{

    void getSaleGroupSucceed(boolean isRefresh, GroudInformation groudInformation);
    void getSaleGroupInfoError(int code,String msg);
}
