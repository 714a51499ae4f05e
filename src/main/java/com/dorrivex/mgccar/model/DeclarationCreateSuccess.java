/*
 * Response whose only field is the integer finance_id.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

public class DeclarationCreateSuccess extends BaseResponse {
    public int finance_id;
}
