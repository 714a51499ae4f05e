/*
 * Response whose only field is the integer order_no.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

public class EditCommintImgResponse extends BaseResponse{
    public int order_no;
}
