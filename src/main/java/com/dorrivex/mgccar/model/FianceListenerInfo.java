/*
 * Response body holding a list of finance order rows, each with customer, car, price, loan amount
 * and status display fields. data is a public list that nothing here guards against null.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class FianceListenerInfo extends BaseResponse {

	public List<DataBean> data;

	public static class DataBean {
		public String brand_name;
		public double car_price;
		public String create_time;
		public int finance_id;
		public double loan_amount;
		public double loan_type;
		public String phone;
		public String product_name;
		public String series_name;
		public int status;
		public String status_color;
		public String status_name;
		public String user_name;

	}
}
