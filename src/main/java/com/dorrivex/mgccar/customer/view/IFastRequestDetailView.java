/*
 * View callbacks that deliver a FastOrderDetailResponse on success. The error callback takes the
 * message first, then the code.
 */
package com.dorrivex.mgccar.customer.view;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.FastOrderDetailResponse;

/**
 * 快捷申请详情
 */
public interface IFastRequestDetailView extends BaseView {
    void getFastRequestDetailSuccess(FastOrderDetailResponse response);
    void getFastRequestDetailError(String msg,int code);
}
