/*
 * View callbacks that deliver an OrganizationLoadDetailResponse on success, or an error code and
 * message on failure.
 */
package com.dorrivex.mgccar.customer.view;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.OrganizationLoadDetailResponse;

/**
 * 合作机构的产品详情
 */
public interface IProductDetailView extends BaseView {

    void getProductDetailSucceed(OrganizationLoadDetailResponse organizationLoadDetailResponse);

    void getProductDetailError(int code, String msg);
}
