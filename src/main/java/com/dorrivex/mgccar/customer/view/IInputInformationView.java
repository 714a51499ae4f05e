/*
 * View callbacks for input information. Unlike the data-less success in IEditEntryView, this
 * success carries an EntryLoadCustomerDetail.
 */
package com.dorrivex.mgccar.customer.view;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.EntryLoadCustomerDetail;

public interface IInputInformationView extends BaseView {
    void getInputInformationSucceed(EntryLoadCustomerDetail entryLoadCustomerDetail);
    void getInputInformationError( int code,String msg);
}
