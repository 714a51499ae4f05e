/*
 * Wraps one order's funding-request details in a nested OrderBean. It holds payee account and bank
 * fields, the pledge location at province, city and county level as ids and names, fee and tax
 * amounts, and status fields.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

public class RequestFundsInforsResponse extends BaseResponse {

    public OrderBean order;

    public static class OrderBean {
        public String id_name;
        public String status_color;
        public String customer_risk_name;
        public int finance_id;
        public int status;
        public String financial_bank_no;
        public String account_use;
        public int account_type;
        public int bank_type;
        public String receipt_city;
        public double car_loan_charge;
        public double insurance;
        public int is_revoke;
        /**
         * Each pledge level comes as a separate id and name, and the two are set independently.
         */
        public int pledge_province_id;
        public String request_payout_remark;
        public int pledge_city_id;
        public String pledge_province;
        public String pledge_city;
        public int loan_type;
        public String pay_name;
        public String pay_open_bank;
        public String pay_account;
        public double gps_rebate;
        public String status_name;
        public double purchase_tax;
        public String pledge_county;
        public int pledge_county_id;
        public int advance_id;
        /**
         * This is the only field with an explicit initializer. It stays 0 when the payload omits
         * fast_loan, as the other ints do by default.
         */
        public int fast_loan = 0;
    }
}
