/*
 * Groups GPS labels by organization. Each group holds an organization id and name plus a list of
 * GpsItemLabelBean, and each label bean counts wired and wireless devices for one label. Both
 * classes define equality by id alone, so contains or indexOf on a list of them finds an existing
 * group or label by id.
 */
package com.dorrivex.mgccar.model;

import java.util.ArrayList;
import java.util.List;

public class GpsItemGroupBean {

	private long organization_id;
	private String organization_name;
	private List<GpsItemLabelBean> labelBeanList;

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (obj instanceof GpsItemGroupBean) {
			GpsItemGroupBean gpsItemGroupBean = (GpsItemGroupBean)obj;
			return organization_id == gpsItemGroupBean.getOrganization_id();
		} else {
			return false;
		}
	}

	public GpsItemGroupBean(long organization_id, String organization_name) {
		this.organization_id = organization_id;
		this.organization_name = organization_name;
	}

	public long getOrganization_id() {
		return organization_id;
	}

	public void setOrganization_id(long organization_id) {
		this.organization_id = organization_id;
	}

	public String getOrganization_name() {
		return organization_name == null ? "" : organization_name;
	}

	public void setOrganization_name(String organization_name) {
		this.organization_name = organization_name;
	}

	/**
	 * When no list was set, each call returns a new empty list that is not stored, so adding to it
	 * leaves this bean unchanged. Labels are kept only in a list passed to setLabelBeanList.
	 */
	public List<GpsItemLabelBean> getLabelBeanList() {
		return labelBeanList == null ? new ArrayList<>() : labelBeanList;
	}

	public void setLabelBeanList(List<GpsItemLabelBean> labelBeanList) {
		this.labelBeanList = labelBeanList;
	}

	public static class GpsItemLabelBean {
		private String label_name;
		private long label_id;
		/**
		 * Both counts start at 0 and change only through their setters.
		 */
		private int wiredCount;
		private int wirelessCount;

		@Override
		public boolean equals(Object obj) {
			if (obj == null) {
				return false;
			}
			if (obj instanceof GpsItemLabelBean) {
				GpsItemLabelBean gpsItemGroupBean = (GpsItemLabelBean)obj;
				return label_id == gpsItemGroupBean.getLabel_id();
			} else {
				return false;
			}
		}

		public GpsItemLabelBean(String label_name, long label_id) {
			this.label_name = label_name;
			this.label_id = label_id;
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

		public int getWiredCount() {
			return wiredCount;
		}

		public void setWiredCount(int wiredCount) {
			this.wiredCount = wiredCount;
		}

		public int getWirelessCount() {
			return wirelessCount;
		}

		public void setWirelessCount(int wirelessCount) {
			this.wirelessCount = wirelessCount;
		}
	}

}
