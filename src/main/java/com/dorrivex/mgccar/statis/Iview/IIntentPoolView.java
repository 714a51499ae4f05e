/*
 * Callbacks passing an implementing view the IntentPoolResponse list entries on success, or a
 * status code and error text on failure.
 */
package com.dorrivex.mgccar.statis.Iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.IntentPoolResponse;

import java.util.List;

public interface IIntentPoolView extends BaseView {
    void getIntentPoolSucceed(boolean sucessful, List<IntentPoolResponse.ListBean> response);
    void getIntentPoolError(boolean sucessful, int status, String error);
}
