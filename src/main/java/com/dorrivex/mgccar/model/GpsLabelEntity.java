/*
 * Multi-type list entry that is either a label row or a GPS device row, chosen by the itemType
 * given at construction. itemType is stored as given and is not checked against LABEL or GPS.
 */
package com.dorrivex.mgccar.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GpsLabelEntity implements MultiItemEntity {
	public static final int LABEL = 1;
	public static final int GPS = 2;
	private final int itemType;
	private int labelId;
	private String labelName;
	private int type;
	private GpsWarehouseInfo.GpsWarehouseItem gpsItem;

	public GpsLabelEntity(int itemType, int labelId, String labelName, int type) {
		this.itemType = itemType;
		this.labelId = labelId;
		this.labelName = labelName;
		this.type = type;
	}

	/**
	 * Builds a device row in which labelId and type stay 0 and labelName stays null. The first
	 * constructor, in turn, leaves gpsItem null.
	 */
	public GpsLabelEntity(int itemType, GpsWarehouseInfo.GpsWarehouseItem gpsItem) {
		this.itemType = itemType;
		this.gpsItem = gpsItem;
	}

	public int getLabelId() {
		return labelId;
	}

	public String getLabelName() {
		return labelName;
	}

	public int getType() {
		return type;
	}

	public GpsWarehouseInfo.GpsWarehouseItem getGpsItem() {
		return gpsItem;
	}

	@Override
	public int getItemType() {
		return itemType;
	}
}
