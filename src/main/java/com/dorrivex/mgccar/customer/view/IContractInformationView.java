/*
 * View callbacks for two separate requests. Contract information returns an
 * EntryLoadCustomerDetail, and the apply-compact request returns a ToApplyCompactBean. Each
 * request has its own error callback with a code and a message.
 */
package com.dorrivex.mgccar.customer.view;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.EntryLoadCustomerDetail;
import com.dorrivex.mgccar.model.ToApplyCompactBean;

public interface IContractInformationView extends BaseView {
    void getContractInformationSucceed(EntryLoadCustomerDetail entryLoadCustomerDetail);

    void getContractInformationError(int code,String msg);

    void getToApplyCompactSucced(ToApplyCompactBean toApplyCompactBean);

    void getToApplyCompactError(int code,String msg);
}
