/*
 * Holds one page of a paged customer list whose rows can be passed between Android components as
 * Parcelables. Each row's Parcel constructor reads fields in the same order that writeToParcel
 * writes them, so both sides must change together. The two nullable Integer fields travel with a
 * one-byte presence flag, so a null survives the round trip instead of becoming 0.
 */
package com.dorrivex.mgccar.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class LoadCustomerResponse extends BaseResponse {
    public int count;
    public int current_page;
    public int limit;
    public int total_page;
    public List<ListBean> list;

    public static class ListBean implements Parcelable {
        public int car_type;
        public String organization_name;
        public int count;
        public int finance_id;
        public String id_num;
        public String phone;
        public String product_name;
        public int status;
        public String status_color;
        public String status_name;
        public String user_name;
        public String customer_risk_name;
        public int organization_id;
        public int product_policy_id;
        public int is_revoke;
        public int fast_loan;
        /**
         * The default of 1 holds only for rows built with the no-arg constructor and left unset;
         * the Parcel constructor overwrites it with the written value.
         */
        public int loan_type = 1;
        public long order_no;
        /**
         * Boxed so a missing value can stay null; the plain int fields default to 0 instead.
         */
        public Integer compact_pig_day;
        public Integer certificate_pig_day;
        public int certificate_pig_status;
        public int compact_pig_status;

        /**
         * Kept alongside the Parcel constructor, which would otherwise be the only constructor.
         */
        public ListBean() {
        }


        protected ListBean(Parcel in) {
            car_type = in.readInt();
            organization_name = in.readString();
            count = in.readInt();
            finance_id = in.readInt();
            id_num = in.readString();
            phone = in.readString();
            product_name = in.readString();
            status = in.readInt();
            status_color = in.readString();
            status_name = in.readString();
            user_name = in.readString();
            customer_risk_name = in.readString();
            organization_id = in.readInt();
            product_policy_id = in.readInt();
            is_revoke = in.readInt();
            fast_loan = in.readInt();
            // order_no is read as a long between fast_loan and loan_type, matching the write
            // order; reading it as an int would shift every later field.
            order_no = in.readLong();
            loan_type = in.readInt();
            // A flag byte of 0 means the writer had null and wrote no int, so no int is read; any
            // other byte means an int follows. Example: a value of 15 is written as byte 1 then
            // 15, and is read back as 15.
            if (in.readByte() == 0) {
                compact_pig_day = null;
            } else {
                compact_pig_day = in.readInt();
            }
            if (in.readByte() == 0) {
                certificate_pig_day = null;
            } else {
                certificate_pig_day = in.readInt();
            }
            certificate_pig_status = in.readInt();
            compact_pig_status = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(car_type);
            dest.writeString(organization_name);
            dest.writeInt(count);
            dest.writeInt(finance_id);
            dest.writeString(id_num);
            dest.writeString(phone);
            dest.writeString(product_name);
            dest.writeInt(status);
            dest.writeString(status_color);
            dest.writeString(status_name);
            dest.writeString(user_name);
            dest.writeString(customer_risk_name);
            dest.writeInt(organization_id);
            dest.writeInt(product_policy_id);
            dest.writeInt(is_revoke);
            dest.writeInt(fast_loan);
            dest.writeLong(order_no);
            dest.writeInt(loan_type);
            // Writes byte 0 alone for null, or byte 1 followed by the value; unboxing without this
            // check would throw for a null value.
            if (compact_pig_day == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(compact_pig_day);
            }
            if (certificate_pig_day == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(certificate_pig_day);
            }
            dest.writeInt(certificate_pig_status);
            dest.writeInt(compact_pig_status);
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android calls this creator to rebuild rows and row arrays from a Parcel.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }
}
