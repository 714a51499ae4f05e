/*
 * Wraps a list of staff entries; each entry is a BaseResponse subclass with no fields of its own.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class StaffListInfo {

    public List<StaffList> data;

    public static class StaffList extends BaseResponse {
    }
}
