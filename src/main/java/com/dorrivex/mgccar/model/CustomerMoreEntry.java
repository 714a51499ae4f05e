/*
 * Response listing customer entries, each with a status and its display name and color, customer
 * risk, finance_id and order_no, product and organization, and compact_pig and certificate_pig
 * status codes and day counts.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class CustomerMoreEntry extends BaseResponse {
    public List<ListBean> list;

    public static class ListBean {
        public int car_type;
        public int status;
        public String status_name;
        public String status_color;
        public String user_name;
        public String customer_risk_name;
        /**
         * loan_type starts at 1 rather than the int default of 0.
         */
        public int loan_type = 1;
        public int finance_id;
        public int fast_loan = 0;
        public int is_revoke;
        public long order_no;
        public int compact_pig_status;
        /**
         * Boxed Integer, so the day count can be null, unlike the int status beside it.
         */
        public Integer compact_pig_day;
        public int certificate_pig_status;
        public Integer certificate_pig_day;
        public int organization_id;
        public String organization_name;
        public String product_name;
        public int product_policy_id;
    }
}
