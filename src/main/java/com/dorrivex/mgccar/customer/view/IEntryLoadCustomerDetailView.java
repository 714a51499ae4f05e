/*
 * View callbacks that deliver an EntryLoadCustomerDetail, or an error code and message. The method
 * signatures are identical to IEditEntryDetailView.
 */
package com.dorrivex.mgccar.customer.view;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.EntryLoadCustomerDetail;

public interface IEntryLoadCustomerDetailView extends BaseView {
    void geEntryLoadCustomerDetailSucceed(EntryLoadCustomerDetail entryLoadCustomerDetail);
    void getEntryLoadCustomerDetailError(int code, String msg);
}
