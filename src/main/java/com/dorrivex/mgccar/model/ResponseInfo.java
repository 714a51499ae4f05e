package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

/**
 * file_id is kept as a String even though the sample shows a number.
 */
public class ResponseInfo extends BaseResponse {
    /**
     * code : 200
     * success : true
     * message : 上传文件成功
     * file_id : 28
     */

    public String file_id;
}
