/*
 * Wraps a single email value whose getter never returns null: a null email reads back as "".
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

public class ManagerModel extends BaseResponse {
    private String email;

    public String getEmail() {
        return email == null ? "" : email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
