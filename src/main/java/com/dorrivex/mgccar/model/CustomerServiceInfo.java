/*
 * Response wrapping one data object that holds a name, an account and an image_url string.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

public class CustomerServiceInfo extends BaseResponse {
    public DataBean data;

    public static class DataBean {
        public String name;
        public String account;
        public String image_url;
    }
}
