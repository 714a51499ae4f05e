/*
 * Response body for one GPS application. vo carries the delivery address, recipient, phone,
 * express details and status. data and data_pass hold GPS items, while data_compact and
 * data_pledge hold contract and pledge entries. Each list getter returns a new empty ArrayList
 * when its field is null, and that list is not stored, so items added to it are lost unless a list
 * was set first. getVo returns vo as it is and can return null.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class GPSApplyDetailResponse extends BaseResponse {

	private Vo vo;
	private List<GpsItemBean> data;
	private List<GpsItemBean> data_pass;
	// 合同
	public List<CompactOrPledgeEntity> data_compact;
	/**
	 * This field is public like data_compact, so reading it directly skips the empty-list fallback
	 * in getData_pledge.
	 */
	public List<CompactOrPledgeEntity> data_pledge;

	public List<GpsItemBean> getData() {
		return data == null ? new ArrayList<>() : data;
	}

	public List<CompactOrPledgeEntity> getData_compact() {
		return data_compact == null ? new ArrayList<>() : data_compact;
	}

	public List<CompactOrPledgeEntity> getData_pledge() {
		return data_pledge == null ? new ArrayList<>() : data_pledge;
	}

	public void setData(List<GpsItemBean> data) {
		this.data = data;
	}

	public List<GpsItemBean> getData_pass() {
		return data_pass == null ? new ArrayList<>() : data_pass;
	}

	public void setData_pass(List<GpsItemBean> data_pass) {
		this.data_pass = data_pass;
	}

	public Vo getVo() {
		return vo;
	}

	public void setVo(Vo vo) {
		this.vo = vo;
	}

	/**
	 * String getters here return "" for null, while apply_id and status read 0 when never set.
	 */
	public static class Vo {
		private String address;
		private long apply_id;
		private String phone;
		private String receive_name;
		private String remark;
		// 物流单号
		public String express_code;
		// 物流公司名
		public String express_name;
		// 状态
		public int status;

		public String getExpress_code() {
			return express_code == null ? "" : express_code;
		}

		public String getExpress_name() {
			return express_name == null ? "" : express_name;
		}

		public int getStatus() {
			return status;
		}

		public String getAddress() {
			return address == null ? "" : address;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public long getApply_id() {
			return apply_id;
		}

		public void setApply_id(long apply_id) {
			this.apply_id = apply_id;
		}

		public String getPhone() {
			return phone == null ? "" : phone;
		}

		public void setPhone(String phone) {
			this.phone = phone;
		}

		public String getReceive_name() {
			return receive_name == null ? "" : receive_name;
		}

		public void setReceive_name(String receive_name) {
			this.receive_name = receive_name;
		}

		public String getRemark() {
			return remark == null ? "" : remark;
		}

		public void setRemark(String remark) {
			this.remark = remark;
		}
	}

}
