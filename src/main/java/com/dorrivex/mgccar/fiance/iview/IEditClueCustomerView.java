/*
 * Reports whether an edit of a clue customer succeeded, or failed with a message.
 */
package com.dorrivex.mgccar.fiance.iview;

import com.dorrivex.mgccar.base.BaseView;

public interface IEditClueCustomerView extends BaseView {

    void editClueCustomerSucceed();

    void editClueCustomerError(String ErrorString);
}
