/*
 * Row model for one GPS item, holding its serial code, label, organization and device count, used
 * as an entry in a multi-type list. String getters return "" for null, while the numeric fields
 * read 0 until set.
 */
package com.dorrivex.mgccar.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorrivex.mgccar.gps.adapter.ApplyGpsDetailListAdapter;

public class GpsItemBean implements MultiItemEntity {

	private String sn_code;
	private String label_name;
	private long organization_id;
	private String organization_name;
	private int label_id;
	private int type;

	public String getLabel_name() {
		return label_name == null ? "" : label_name;
	}

	public void setLabel_name(String label_name) {
		this.label_name = label_name;
	}

	public long getOrganization_id() {
		return organization_id;
	}

	public void setOrganization_id(long organization_id) {
		this.organization_id = organization_id;
	}

	private int gps_count;

	public int getGps_count() {
		return gps_count;
	}

	public void setGps_count(int gps_count) {
		this.gps_count = gps_count;
	}

	public int getLabel_id() {
		return label_id;
	}

	public void setLabel_id(int label_id) {
		this.label_id = label_id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getOrganization_name() {
		return organization_name == null ? "" : organization_name;
	}

	public void setOrganization_name(String organization_name) {
		this.organization_name = organization_name;
	}

	public String getSn_code() {
		return sn_code == null ? "" : sn_code;
	}

	public void setSn_code(String sn_code) {
		this.sn_code = sn_code;
	}

	/**
	 * Every instance reports the TYPE_GPS constant from the companion of
	 * ApplyGpsDetailListAdapter, so an adapter that chooses layouts by item type treats each
	 * GpsItemBean as a GPS row.
	 */
	@Override
	public int getItemType() {
		return ApplyGpsDetailListAdapter.Companion.getTYPE_GPS();
	}
}
