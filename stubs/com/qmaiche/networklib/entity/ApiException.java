// Stand-in for the in-house network library com.qmaiche.networklib (not served by any registry): only the members this app calls.
package com.qmaiche.networklib.entity;

public class ApiException extends RuntimeException {

    public final int requestCode;
    public final int code;

    public ApiException(int requestCode, int code, String message) {
        super(message);
        this.requestCode = requestCode;
        this.code = code;
    }
}
