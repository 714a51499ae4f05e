/*
 * Carries a single file_id string from a material picture response.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

public class MaterialPic extends BaseResponse {
    public String file_id;

}
