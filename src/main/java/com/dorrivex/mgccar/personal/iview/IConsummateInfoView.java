/*
 * View callbacks for the account-completion request: success returns a ConsummateInfo and failure
 * a message.
 */
package com.dorrivex.mgccar.personal.iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.ConsummateInfo;

public interface IConsummateInfoView extends BaseView {

    void consummateAccountSuc(ConsummateInfo info);

    void consummateAccountErroe(String erroeMsg);
}
