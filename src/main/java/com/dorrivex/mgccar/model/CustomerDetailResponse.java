/*
 * Response holding a list named aa of inner ListBean objects.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class CustomerDetailResponse extends BaseResponse {
    public List<ListBean> aa;

    public class ListBean {

    }
}
