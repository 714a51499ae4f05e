/*
 * Response body carrying a list of account entries. Each entry holds numeric ids and types plus
 * the account number, holder name, opening bank and city as strings.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class ApplyRequestSelectionAccountResponse extends BaseResponse {

    public List<ListBean> list;

    public static class ListBean {
        public int receipt_id;
        public int account_type;
        public String account_use;
        public int bank_type;
        public String pay_account;
        public String pay_name;
        public String pay_open_bank;
        public String receipt_city;
    }
}
