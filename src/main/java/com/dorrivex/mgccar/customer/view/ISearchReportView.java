/*
 * Unpaged search callbacks that deliver a CustomerListResponse, or only a message on failure.
 */
package com.dorrivex.mgccar.customer.view;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.CustomerListResponse;

public interface ISearchReportView extends BaseView {
    void searchSuc(CustomerListResponse customerListResponse);
    void SearchError(String msg);
}
