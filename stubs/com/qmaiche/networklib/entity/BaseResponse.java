// Stand-in for the in-house network library com.qmaiche.networklib (not served by any registry): only the members this app calls.
package com.qmaiche.networklib.entity;

import java.io.Serializable;

public class BaseResponse implements Serializable {

    public int error_code;
    public String error_msg;
    //请求码，由RetrofitBase.getObservable写入，不参与json
    transient int requestCode;

    public static <T extends BaseResponse> T stampRequestCode(T body, int requestCode) {
        body.requestCode = requestCode;
        return body;
    }
}
