/*
 * Wraps a single integer count from a response.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

public class MsgCount extends BaseResponse {
    /**
     * 消息个数
     */
    public int count;
}
