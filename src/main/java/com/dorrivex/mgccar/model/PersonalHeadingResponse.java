/*
 * Carries one image URL string returned by a response.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

public class PersonalHeadingResponse extends BaseResponse {
    public String image_url;
}
