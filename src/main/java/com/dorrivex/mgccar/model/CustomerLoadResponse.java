/*
 * Response whose only field is a name string.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

public class CustomerLoadResponse extends BaseResponse {
    public String name;
}
