/*
 * Holds one customer loan order as a response body. EntryLoadCustomerDetail extends BaseResponse
 * and carries a single OrderBean in order. OrderBean is a flat set of public fields for customer,
 * vehicle, loan, GPS installation, contract invoice and pledge data, with getters that turn null
 * strings into "". It implements Parcelable so an order can be written into a Parcel and rebuilt.
 * writeToParcel and the Parcel constructor must visit the fields in the same order, and Android
 * rebuilds the bean through CREATOR.
 */
package com.dorrivex.mgccar.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.qmaiche.networklib.entity.BaseResponse;

public class EntryLoadCustomerDetail extends BaseResponse {

	/**
	 * The only payload of this response. Nothing in this class replaces a null order, so readers
	 * must check it themselves.
	 */
	public OrderBean order;

	/**
	 * Every field is public and mutable and is read or written directly. The getX methods only
	 * turn null strings into "" or hand back the boxed pledge ids unchanged.
	 */
	public static class OrderBean implements Parcelable {
		/**
		 * 地址
		 */
		public String address;
		public int brand_id;
		/**
		 * 品牌名称
		 */
		public String brand_name;
		public String business_license;
		public String business_name;
		/**
		 * 车价
		 */
		public double car_price;
		public int car_type;
		public String car_type_value;
		public String compact_remark;
		/**
		 * 操作人id
		 */
		public int create_id;
		public int finance_id;
		public int gps_install_type;
		public String id_name;
		public String id_num;
		public int id_type;
		/**
		 * 贷款金额
		 */
		public double loan_amount;
		public int loan_type;
		public int organization_id;
		public String organization_logo;
		/**
		 * 机构名称
		 */
		public String organization_name;
		public int pay_periods;
		public String phone;
		public int product_id;
		/**
		 * 产品
		 */
		public String product_name;
		public int product_policy_id;
		public double rate;
		public String remark;
		public int series_id;
		public String series_name;
		public int status;
		public String status_color;
		public String status_name;
		/**
		 * 有可能为null
		 */
		public String seller;

		/**
		 * Callers get "" instead of null here, while the field itself keeps the null.
		 */
		public String getSeller() {
			return seller == null ? "" : seller;
		}

		public int supplier_id;
		public String supplier_name;
		public String user_name;
		/**
		 * 修改标识
		 */
		public int update_status;
		public int gps_count;
		public int gps_install_province;
		public int gps_install_city;
		public int gps_activate_status;
		public int gps_install_country;
		/**
		 * 是否撤销
		 */
		public int is_revoke;
		public String gps_install_time;
		public String gps_install_address;
		public String gps_install_area;
		public int theft_insurance;
		public int theft_insurance_year;
		public String coefficient;
		public String motor_num;
		public String car_num;
		public String car_color;
		public String production_date;
		public String bank_card;
		public String bank_open;
		public String compact_bank_name;
		public String compact_invoice;
		public String compact_invoice_city;
		public String compact_invoice_p_name;
		public String compact_invoice_c_name;
		public String horse_power;
		public String displacement;
		public String car_length;
		public String compact_pledge_county;
		public String compact_pledge_city;
		public String compact_pledge_province;
		/**
		 * These three ids are boxed Integer, unlike the other ids, so null means no value was set.
		 * The parcel code writes a presence byte for each of them so the null survives a round
		 * trip.
		 */
		public Integer compact_pledge_province_id;
		public Integer compact_pledge_city_id;
		public Integer compact_pledge_county_id;
		public String vin;
		/**
		 * A bean built with the no-argument constructor starts with -1 here. The Parcel
		 * constructor replaces it with whatever was written, so a round trip keeps the value,
		 * including -1.
		 */
		public int is_input = -1;
		public int is_group = 0;
		public int fast_loan = 0;
		public int car_use = 0;
		public String cartype_first_id;
		public String cartype_second_id;
		public String cartype_first_name;
		public String cartype_second_name;
		/**
		 * This is a long, so it goes through writeLong and readLong. Switching only one side to
		 * int would shift every field after it.
		 */
		public long model_id;
		public String model_name;
		public int marry;
		public String customer_risk_name;
		/**
		 * Defaults to -1, like is_input, and the Parcel constructor overwrites that default.
		 */
		public int loss_insurance = -1;

		/**
		 * Like the String getters below, this returns "" when the field is null, so callers always
		 * get a non-null string; the field stays null.
		 */
		public String getVin() {
			return vin == null ? "" : vin;
		}

		public String getMotor_num() {
			return motor_num == null ? "" : motor_num;
		}

		public String getCar_num() {
			return car_num == null ? "" : car_num;
		}

		public String getCar_color() {
			return car_color == null ? "" : car_color;
		}

		public String getProduction_date() {
			return production_date == null ? "" : production_date;
		}

		public String getBank_card() {
			return bank_card == null ? "" : bank_card;
		}

		public String getBank_open() {
			return bank_open == null ? "" : bank_open;
		}

		public String getCompact_bank_name() {
			return compact_bank_name == null ? "" : compact_bank_name;
		}

		public String getCompact_invoice() {
			return compact_invoice == null ? "" : compact_invoice;
		}

		public String getCompact_invoice_city() {
			return compact_invoice_city == null ? "" : compact_invoice_city;
		}

		public String getCompact_invoice_p_name() {
			return compact_invoice_p_name == null ? "" : compact_invoice_p_name;
		}

		public String getCompact_invoice_c_name() {
			return compact_invoice_c_name == null ? "" : compact_invoice_c_name;
		}

		public String getHorse_power() {
			return horse_power == null ? "" : horse_power;
		}

		public String getDisplacement() {
			return displacement == null ? "" : displacement;
		}

		public String getCar_length() {
			return car_length == null ? "" : car_length;
		}

		public String getCompact_pledge_county() {
			return compact_pledge_county == null ? "" : compact_pledge_county;
		}

		public String getCompact_pledge_city() {
			return compact_pledge_city == null ? "" : compact_pledge_city;
		}

		public String getCompact_pledge_province() {
			return compact_pledge_province == null ? "" : compact_pledge_province;
		}

		/**
		 * The three pledge id getters return the boxed value as it is, so they can return null.
		 * Unboxing that null result into an int throws NullPointerException.
		 */
		public Integer getCompact_pledge_province_id() {
			return compact_pledge_province_id;
		}

		public Integer getCompact_pledge_city_id() {
			return compact_pledge_city_id;
		}

		public Integer getCompact_pledge_county_id() {
			return compact_pledge_county_id;
		}

		/**
		 * Leaves is_input and loss_insurance at -1 and every other field at null or 0.
		 */
		public OrderBean() {
		}

		/**
		 * Rebuilds an order by reading each field with the same type and in the same position that
		 * writeToParcel used. A Parcel stores no field names, so one read out of step makes every
		 * later field take the wrong bytes. CREATOR calls this constructor.
		 */
		protected OrderBean(Parcel in) {
			address = in.readString();
			brand_id = in.readInt();
			brand_name = in.readString();
			business_license = in.readString();
			business_name = in.readString();
			car_price = in.readDouble();
			car_type = in.readInt();
			car_type_value = in.readString();
			compact_remark = in.readString();
			create_id = in.readInt();
			finance_id = in.readInt();
			gps_install_type = in.readInt();
			id_name = in.readString();
			id_num = in.readString();
			id_type = in.readInt();
			loan_amount = in.readDouble();
			loan_type = in.readInt();
			organization_id = in.readInt();
			organization_logo = in.readString();
			organization_name = in.readString();
			pay_periods = in.readInt();
			phone = in.readString();
			product_id = in.readInt();
			product_name = in.readString();
			product_policy_id = in.readInt();
			rate = in.readDouble();
			remark = in.readString();
			series_id = in.readInt();
			series_name = in.readString();
			status = in.readInt();
			status_color = in.readString();
			status_name = in.readString();
			supplier_id = in.readInt();
			supplier_name = in.readString();
			user_name = in.readString();
			update_status = in.readInt();
			gps_count = in.readInt();
			gps_install_province = in.readInt();
			gps_install_city = in.readInt();
			gps_activate_status = in.readInt();
			gps_install_country = in.readInt();
			is_revoke = in.readInt();
			gps_install_time = in.readString();
			gps_install_address = in.readString();
			gps_install_area = in.readString();
			theft_insurance = in.readInt();
			theft_insurance_year = in.readInt();
			coefficient = in.readString();
			motor_num = in.readString();
			car_num = in.readString();
			car_color = in.readString();
			production_date = in.readString();
			bank_card = in.readString();
			bank_open = in.readString();
			compact_bank_name = in.readString();
			compact_invoice = in.readString();
			compact_invoice_city = in.readString();
			compact_invoice_p_name = in.readString();
			compact_invoice_c_name = in.readString();
			horse_power = in.readString();
			displacement = in.readString();
			car_length = in.readString();
			compact_pledge_county = in.readString();
			compact_pledge_city = in.readString();
			compact_pledge_province = in.readString();
			// Each nullable pledge id is stored as a flag byte, followed by an int only when the
			// flag is not 0. Example: a province id of 12 was written as byte 1 then int 12, and
			// comes back as 12. A null id was written as byte 0 alone, and comes back as null
			// without reading an int.
			if (in.readByte() == 0) {
				compact_pledge_province_id = null;
			} else {
				compact_pledge_province_id = in.readInt();
			}
			if (in.readByte() == 0) {
				compact_pledge_city_id = null;
			} else {
				compact_pledge_city_id = in.readInt();
			}
			if (in.readByte() == 0) {
				compact_pledge_county_id = null;
			} else {
				compact_pledge_county_id = in.readInt();
			}
			vin = in.readString();
			is_input = in.readInt();
			is_group = in.readInt();
			fast_loan = in.readInt();
			car_use = in.readInt();
			cartype_first_id = in.readString();
			cartype_second_id = in.readString();
			cartype_first_name = in.readString();
			cartype_second_name = in.readString();
			model_id = in.readLong();
			model_name = in.readString();
			marry = in.readInt();
			customer_risk_name = in.readString();
			loss_insurance = in.readInt();
			// seller is read last because writeToParcel writes it last, not where the field is
			// declared in the class.
			seller = in.readString();
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(address);
			dest.writeInt(brand_id);
			dest.writeString(brand_name);
			dest.writeString(business_license);
			dest.writeString(business_name);
			dest.writeDouble(car_price);
			dest.writeInt(car_type);
			dest.writeString(car_type_value);
			dest.writeString(compact_remark);
			dest.writeInt(create_id);
			dest.writeInt(finance_id);
			dest.writeInt(gps_install_type);
			dest.writeString(id_name);
			dest.writeString(id_num);
			dest.writeInt(id_type);
			dest.writeDouble(loan_amount);
			dest.writeInt(loan_type);
			dest.writeInt(organization_id);
			dest.writeString(organization_logo);
			dest.writeString(organization_name);
			dest.writeInt(pay_periods);
			dest.writeString(phone);
			dest.writeInt(product_id);
			dest.writeString(product_name);
			dest.writeInt(product_policy_id);
			dest.writeDouble(rate);
			dest.writeString(remark);
			dest.writeInt(series_id);
			dest.writeString(series_name);
			dest.writeInt(status);
			dest.writeString(status_color);
			dest.writeString(status_name);
			dest.writeInt(supplier_id);
			dest.writeString(supplier_name);
			dest.writeString(user_name);
			dest.writeInt(update_status);
			dest.writeInt(gps_count);
			dest.writeInt(gps_install_province);
			dest.writeInt(gps_install_city);
			dest.writeInt(gps_activate_status);
			dest.writeInt(gps_install_country);
			dest.writeInt(is_revoke);
			dest.writeString(gps_install_time);
			dest.writeString(gps_install_address);
			dest.writeString(gps_install_area);
			dest.writeInt(theft_insurance);
			dest.writeInt(theft_insurance_year);
			dest.writeString(coefficient);
			dest.writeString(motor_num);
			dest.writeString(car_num);
			dest.writeString(car_color);
			dest.writeString(production_date);
			dest.writeString(bank_card);
			dest.writeString(bank_open);
			dest.writeString(compact_bank_name);
			dest.writeString(compact_invoice);
			dest.writeString(compact_invoice_city);
			dest.writeString(compact_invoice_p_name);
			dest.writeString(compact_invoice_c_name);
			dest.writeString(horse_power);
			dest.writeString(displacement);
			dest.writeString(car_length);
			dest.writeString(compact_pledge_county);
			dest.writeString(compact_pledge_city);
			dest.writeString(compact_pledge_province);
			// A null Integer cannot go through writeInt, so a 0 byte marks null and a 1 byte marks
			// that an int follows.
			if (compact_pledge_province_id == null) {
				dest.writeByte((byte) 0);
			} else {
				dest.writeByte((byte) 1);
				dest.writeInt(compact_pledge_province_id);
			}
			if (compact_pledge_city_id == null) {
				dest.writeByte((byte) 0);
			} else {
				dest.writeByte((byte) 1);
				dest.writeInt(compact_pledge_city_id);
			}
			if (compact_pledge_county_id == null) {
				dest.writeByte((byte) 0);
			} else {
				dest.writeByte((byte) 1);
				dest.writeInt(compact_pledge_county_id);
			}
			dest.writeString(vin);
			dest.writeInt(is_input);
			dest.writeInt(is_group);
			dest.writeInt(fast_loan);
			dest.writeInt(car_use);
			dest.writeString(cartype_first_id);
			dest.writeString(cartype_second_id);
			dest.writeString(cartype_first_name);
			dest.writeString(cartype_second_name);
			dest.writeLong(model_id);
			dest.writeString(model_name);
			dest.writeInt(marry);
			dest.writeString(customer_risk_name);
			dest.writeInt(loss_insurance);
			// Written last to match the final read in the Parcel constructor.
			dest.writeString(seller);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Android looks up this static field by the name CREATOR to turn a Parcel back into an
		 * OrderBean. createFromParcel delegates to the Parcel constructor, and newArray allocates
		 * arrays of beans.
		 */
		public static final Creator<OrderBean> CREATOR = new Creator<OrderBean>() {
			@Override
			public OrderBean createFromParcel(Parcel in) {
				return new OrderBean(in);
			}

			@Override
			public OrderBean[] newArray(int size) {
				return new OrderBean[size];
			}
		};
	}
}
