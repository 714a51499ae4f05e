/*
 * Response with an integer is_ka, a supplier id and name, and long city and company ids.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

public class ConsummateInfo extends BaseResponse {
    public int is_ka;
    public int supplier_id;
    public String supplier_name;
    public long city_id;
    public long company_id;
}
