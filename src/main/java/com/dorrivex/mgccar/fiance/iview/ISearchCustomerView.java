/*
 * Reports customer search results or a failure with a message and an int code; each callback also
 * carries a boolean, isRefresh on success and is on error.
 */
package com.dorrivex.mgccar.fiance.iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.SearchCustomerResponse;

public interface ISearchCustomerView extends BaseView {

    void getSearchCustomerSuccess(boolean isRefresh,SearchCustomerResponse response);

    void getSearchCustomerError(String ErrorString,int errorInt,boolean is);

}
