/*
 * Paged list callbacks that deliver CustomerMoreEntry.ListBean items. isloadmore on both outcomes
 * separates appended pages from a fresh load.
 */
package com.dorrivex.mgccar.customer.view;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.CustomerMoreEntry;

import java.util.List;

/**
 * 补录列表
 */
public interface ICustomerMoreEntryView  extends BaseView  {

    void getCustomerMoreEntrySucceed(boolean isloadmore, List<CustomerMoreEntry.ListBean> listBeen);

    void getCustomerMoreEntryError( boolean isloadmore,int code, String msg);
}
