/*
 * A row in a sectioned list. It is either a header built with a title and an isMore flag, or a
 * body row wrapping one GpsItemLabelBean. isHeader reports which of the two it is.
 */
package com.dorrivex.mgccar.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class GpsItemSection implements SectionEntity {

	public GpsItemGroupBean.GpsItemLabelBean gpsItemLabelBean;

	public String header;

	@Override
	public boolean isHeader() {
		return isHeader;
	}

	public boolean isMore = false;

	public boolean isHeader = false;

	public GpsItemSection(GpsItemGroupBean.GpsItemLabelBean gpsItemLabelBean) {
		this.gpsItemLabelBean = gpsItemLabelBean;
	}

	public GpsItemSection(boolean isHeader, String header, boolean isMore) {
		this.isMore = isMore;
		this.isHeader = isHeader;
		this.header = header;
	}

	/**
	 * Returns 0 for header and body rows alike, so only isHeader tells them apart.
	 */
	@Override
	public int getItemType() {
		return 0;
	}
}
