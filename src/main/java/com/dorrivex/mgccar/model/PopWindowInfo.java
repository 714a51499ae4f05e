/*
 * Response carrying a title string beyond what BaseResponse holds.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

public class PopWindowInfo extends BaseResponse {
    public String title;
}
