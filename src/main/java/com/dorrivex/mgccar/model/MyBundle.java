/*
 * Minimal id and name pair carried as a response.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

public class MyBundle  extends BaseResponse {

    public int id;
    public String name;
}
