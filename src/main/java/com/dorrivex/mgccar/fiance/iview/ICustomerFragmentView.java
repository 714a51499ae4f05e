/*
 * Callbacks for the paged customer list. SureCarFragment implements them, and the int argument of
 * the error callback is a code, where 100001 selects the no-network view.
 */
package com.dorrivex.mgccar.fiance.iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.CustomerFragmentListEntity;

public interface ICustomerFragmentView extends BaseView {

    void getCustomerFragmentListSucceed(boolean isRefresh,CustomerFragmentListEntity message);

    void getCustomerFragmentListErroe(boolean isRefresh,int str,String Error);

}
