/*
 * Describes an uploaded file; file_size is a boxed Long, so it can hold null.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

public class MaterialPostSucceedResponse extends BaseResponse {

    public String file_id;

    public String file_name;

    public int file_type;

    public Long file_size;

}
