/*
 * Response describing an app version: the notes in detail, a download url, the version name and
 * version_code, and the integer flags force_update and is_send.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

public class CheckVersionDetailResponse extends BaseResponse {

    /**
     * detail : 修复bugs
     * force_update : 0
     * is_send : 0
     * url : http://www.baidu.com/cache/sethelp/help/jp/android.apk
     * version : v1.0.2
     * version_code : 2
     */

    public String detail;
    public int force_update;
    public int is_send;
    public String url;
    public String version;
    public int version_code;

}
