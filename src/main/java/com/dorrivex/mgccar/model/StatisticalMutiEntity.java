/*
 * One row of a multi-type statistics list. Each constructor takes the row's item type and one
 * response object and stores that object in its own field, so on any instance only the field
 * matching the chosen constructor is non-null and the rest stay null. Nothing checks that the item
 * type fits the response passed in; the caller picks both, and code reading a row must take the
 * field that goes with getItemType. The type constants run from 1 to 9.
 */
package com.dorrivex.mgccar.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class StatisticalMutiEntity implements MultiItemEntity {
    public static final int STATIS_ORDER = 1;
    public static final int STATIS_RECEIVER = 2;
    public static final int STATIS_REFUSED = 3;
    public static final int STATIS_FIANCE = 4;
    public static final int STATIS_SALE = 5;
    public static final int STATIS_DAILY = 6;
    public static final int STATIS_MONTH = 7;  //销售报告----月简报
    public static final int STATIS_ARCHIVE=8;//归档
    public static final int STATIS_ORDER_SALE=9;
    /**
     * Final: fixed by the constructor and never changed.
     */
    private final int itemType;

    /**
     * One field per response kind; each instance fills exactly one of them.
     */
    public RefusedStatisResponse refusedStatisResponse;
    public ReturnStatisResponse returnStatisResponse;
    public ReportMonthResponse reportMonthResponse;
    public AddCurrentResponse addCurrentResponse;
    public OrderStatisResponse orderStatisResponse;
    public FianceResponse fianceResponse;
    public SaleAddHomeInfo saleRespons;
    public ArchiveAddHomeInfoResponse archiveAddHomeInfoResponse;
    public SaleOrderStatisticaListResponse saleOrderResponse;
    /**
     * The multi-item adapter library reads this value to choose the row layout.
     */
    @Override
    public int getItemType() {
        return itemType;
    }


    /**
     * Overloads differ only in the second parameter's static type, so a call with a bare null
     * second argument is ambiguous and will not compile; cast it to pick a constructor.
     */
    public StatisticalMutiEntity(int itemType, AddCurrentResponse addCurrentResponse) {
        this.itemType = itemType;
        this.addCurrentResponse = addCurrentResponse;
    }

    public StatisticalMutiEntity(int itemType, ReportMonthResponse reportMonthResponse) {
        this.itemType = itemType;
        this.reportMonthResponse = reportMonthResponse;
    }

    public StatisticalMutiEntity(int itemType, OrderStatisResponse orderStatisResponse) {
        this.itemType = itemType;
        this.orderStatisResponse = orderStatisResponse;
    }

    public StatisticalMutiEntity(int itemType, RefusedStatisResponse refusedStatisResponse) {
        this.itemType = itemType;
        this.refusedStatisResponse = refusedStatisResponse;
    }

    public StatisticalMutiEntity(int itemType, ReturnStatisResponse returnStatisResponse) {
        this.itemType = itemType;
        this.returnStatisResponse = returnStatisResponse;
    }

    /**
     * Stores into saleRespons, the field whose name lacks the trailing e.
     */
    public StatisticalMutiEntity(int itemType, SaleAddHomeInfo saleResponse) {
        this.itemType = itemType;
        this.saleRespons=saleResponse;
    }

    public StatisticalMutiEntity(int itemType, ArchiveAddHomeInfoResponse archiveAddHomeInfoResponse) {
        this.itemType = itemType;
        this.archiveAddHomeInfoResponse = archiveAddHomeInfoResponse;
    }
    public StatisticalMutiEntity(int itemType, SaleOrderStatisticaListResponse saleOrderListResponse) {
        this.itemType = itemType;
        this.saleOrderResponse = saleOrderListResponse;
    }
}
