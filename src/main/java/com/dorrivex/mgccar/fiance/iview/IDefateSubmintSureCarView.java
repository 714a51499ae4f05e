/*
 * Delivers the default data used to prefill a car order submission as an OderSubmitDefaultEntity,
 * or an error message when loading fails.
 */
package com.dorrivex.mgccar.fiance.iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.OderSubmitDefaultEntity;

public interface IDefateSubmintSureCarView extends BaseView {

    void getDefaultSubmintSureCustomerInfoSucceed(OderSubmitDefaultEntity oderSubmitDefaultEntity);

    void getDefaultSubmintSureCustomerInfoError(String ErrorString);
}
