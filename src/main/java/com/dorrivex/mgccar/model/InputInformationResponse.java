/*
 * Holds a parsed response with one order's full details and its attached files.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class InputInformationResponse extends BaseResponse {
    public OrderBean order;
    public List<FileListBean> file_list;

    /**
     * Order fields pair ids or codes with display names, such as brand_id with brand_name and
     * car_type with car_type_value. Only rate is a floating-point value; price and loan amount are
     * ints.
     */
    public static class OrderBean {
        public int status;
        public int organization_id;
        public String organization_logo;
        public String organization_name;
        public String product_name;
        public int product_id;
        public int car_type;
        public String car_type_value;
        public String status_name;
        public String status_color;
        public int brand_id;
        public String brand_name;
        public int series_id;
        public String series_name;
        public String user_name;
        public String phone;
        public String id_num;
        public int id_type;
        public String address;
        public int car_price;
        public int loan_amount;
        public double rate;
        public int pay_periods;
        public int supplier_id;
        public String supplier_name;
        public String business_name;
        public String business_license;
        public int loan_type;
        public int create_id;
        public String remark;
        public String compact_remark;
        public int finance_id;
        public int product_policy_id;
        public int gps_install_type;
    }

    /**
     * Has the same fields as the file entries in IMaterialImGResponse but is declared as a
     * separate type, so the two are not interchangeable.
     */
    public static class FileListBean {
        public int material_type;
        public int file_type;
        public String file_name;
        public String file_id;
        public String url;
        public String thumbnail;
        public int file_size;
        public int id;
    }
}
