/*
 * Response body listing GPS devices. Each GpsBean holds a serial code, a label name and id, and a
 * type code. getData and the string getters replace null with an empty list or "", while label_id
 * and type read 0 when unset. The empty list from getData is new on each call and is not kept.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class GPSListBean extends BaseResponse {
	private List<GpsBean> data;

	public List<GpsBean> getData() {
		return data == null ? new ArrayList<>() : data;
	}

	public void setData(List<GpsBean> data) {
		this.data = data;
	}

	public static class GpsBean {
		private String sn_code;
		private String label_name;
		private long label_id;
		private int type;

		public String getSn_code() {
			return sn_code == null ? "" : sn_code;
		}

		public void setSn_code(String sn_code) {
			this.sn_code = sn_code;
		}

		public String getLabel_name() {
			return label_name == null ? "" : label_name;
		}

		public void setLabel_name(String label_name) {
			this.label_name = label_name;
		}

		public long getLabel_id() {
			return label_id;
		}

		public void setLabel_id(long label_id) {
			this.label_id = label_id;
		}

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}
	}
}
