/*
 * View callbacks that deliver a list of ScheDetail.DataBean entries on success, or only a message
 * on failure.
 */
package com.dorrivex.mgccar.customer.view;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.ScheDetail;

import java.util.List;

public interface ICustomerSpeedView extends BaseView {
    void getCustomerSpeedSuccess(List<ScheDetail.DataBean> list);
    void getCustomerSpeedError(String msg);
}
