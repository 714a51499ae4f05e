/*
 * Holds a loan's status data: the loan header (user, product, amount, finance id, repayment
 * periods), a list of status items each with its attached photos, and a list of selectable status
 * entries. How parentId is read depends on the value of compactType.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class LoanStatusResponse extends BaseResponse {
    /**
     * Both lists start empty rather than null, so a loop over them runs zero times instead of
     * throwing before any data is filled in.
     */
    public List<LoanStatusItem> list = new ArrayList<>();
    public List<StatusEntity> statusList = new ArrayList<>();
    //0:车型 1:商品类型 2:订单类型
    public int compactType;
    //compactType等于0时,自增订单ID;compactType等于1时，1:全款车 2:起亚分期 3:排电分期  compactType等于2时，0:新车 1:二手车
    public int parentId;
    public String userName;
    public String productName;
    public double loanAmount;
    public int isShowAdvance;

    public int financeId;
    public int payPeriods;//还款期数

    public static class LoanStatusItem extends BaseResponse {
        public String statusParentValue;
        public int statusParentId;
        public String statusValue;
        public String parentValue;
        public String modifyDes;
        public String modifyTime;
        public String remark;
        public String reason;
        public int type;
        public String imageUrl;
        public List<PhotoEntity> materialList = new ArrayList<>();
        public String phone;
        public String modifyName;
        public int modifyId;
        public String positionDesc;

        public int financeId;

        public static class PhotoEntity extends BaseResponse {
            public String smallImageUrl;
            public String bigImageUrl;
        }
    }

    public static class StatusEntity extends BaseResponse {
        public int id;
        public String value;
        /**
         * Selection flag for the entry; it defaults to false.
         */
        public boolean checked;
    }
}
