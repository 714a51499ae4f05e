/*
 * Response body for one page of follow-up records. current_page, limit and total_page describe the
 * paging, and data holds the rows with type, color, remark and times.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class FollowUpRecordInfo extends BaseResponse {

	public int current_page;
	public int limit;
	public int total_page;
	public List<DataBean> data;

	public static class DataBean {

		/**
		 * arriveTime 到达时间
		 * leaveTime 离开时间
		 * follow_type 跟进类型
		 */
		public String create_time;
		public int customer_id;
		public String follow_color;
		public String follow_name;
		public int id;
		public String remark;
		public int follow_type;

		public String arriveTime;
		public String leaveTime;
	}
}
