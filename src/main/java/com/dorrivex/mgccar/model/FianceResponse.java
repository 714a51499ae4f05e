/*
 * Response body listing order counts per status, each row pairing a status code and name with a
 * count.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class FianceResponse extends BaseResponse {

	public List<DataBean> data;

	public static class DataBean {
		public int count;
		public int status;
		public String status_name;
	}
}
