/*
 * Response type adding one string field to BaseResponse.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

public class SelectProductResponse extends BaseResponse {

    public String aaal;
}
