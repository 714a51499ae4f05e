/*
 * Response carrying a version-code id and a boolean remind flag.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

public class VersionRemindInfo extends BaseResponse {


    public int versionCode_id;
    public boolean isRemind;
}
