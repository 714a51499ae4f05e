/*
 * Holds a server response that carries at most one order, and the OrderBean inside holds that
 * order's customer, vehicle, loan, pledge, payee and GPS values. Text fields start as empty
 * strings and numeric fields as zero, except loss_insurance, which starts at -1. OrderBean
 * implements Parcelable by hand: writeToParcel writes every field in a fixed sequence, and
 * CREATOR.createFromParcel builds an empty bean and calls the private readFrom, which reads them
 * back in that same sequence. A Parcel stores values without names, so both sequences must match
 * type for type and position for position.
 */
package com.dorrivex.mgccar.model

import android.os.Parcel
import android.os.Parcelable

import com.qmaiche.networklib.entity.BaseResponse

/**
 * Adds only the order field to what BaseResponse already supplies, and this class itself is not
 * Parcelable, so only the inner OrderBean can be put into a Parcel.
 */
class FastOrderDetailResponse : BaseResponse() {
    /**
     * Stays null unless something assigns an order, so callers must null-check it before reading
     * any order detail.
     */
    var order: OrderBean? = null

    /**
     * The no-argument primary constructor is required because CREATOR first builds an empty bean
     * and then fills it, which is also why every field is a mutable var.
     */
    class OrderBean() : Parcelable {

        /**
         * 收款账户
         */
        var account_use: String? = ""

        /**
         * Every String field is nullable even though it starts as an empty string, because
         * Parcel.readString returns null when null was written, so a null stays null after a round
         * trip and consumers must handle both null and empty.
         */
        var address: String? = ""

        /**
         * 银行卡号
         */
        var bank_card: String? = ""

        /**
         * 开户银行
         */
        var bank_open: String? = ""

        var brand_name: String? = ""
        var business_name: String? = ""

        /**
         * 营业执照注册号
         */
        var business_license: String? = ""

        /**
         * 车身颜色
         */
        var car_color: String? = ""

        /**
         * 生产日期
         */
        var production_date: String? = ""

        /**
         * 车牌号
         */
        var car_num: String? = ""

        /**
         * 车辆类型
         */
        var car_type_value: String? = ""

        /**
         * 客户姓名
         */

        var id_name: String? = ""

        /**
         * 客户证件号码
         */
        var id_num: String? = ""

        /**
         * 电机号
         */
        var motor_num: String? = ""
        var organization_logo: String? = ""
        var organization_name: String? = ""

        /**
         * 结算收款账户
         */
        var pay_account: String? = ""

        var pay_name: String? = ""

        /**
         * 收款开户行
         */
        var pay_open_bank: String? = ""

        /**
         * 联系方式
         */
        var phone: String? = ""

        /**
         * Each pledge place has a text name here and an Int id further down, and the compact_
         * group is a separate set of the same three levels; in the parcel each name is written
         * directly before its own id.
         */
        var pledge_city: String? = ""
        var pledge_county: String? = ""
        var pledge_province: String? = ""
        var compact_pledge_city: String? = ""
        var compact_pledge_county: String? = ""
        var compact_pledge_province: String? = ""
        var product_name: String? = ""
        var receipt_city: String? = ""
        var request_payout_remark: String? = ""

        /**
         * 车型
         */
        var series_name: String? = ""
        var sn_codes: String? = ""
        var supplier_name: String? = ""

        /**
         * 客户姓名
         */
        var user_name: String? = ""

        /**
         * 车辆identify
         */
        var vin: String? = ""
        var financial_bank_no: String? = ""

        /**
         * These cartype ids are Strings, unlike the other ids in this class, so they go through
         * readString and writeString, not readInt and writeInt.
         */
        var cartype_first_id: String? = ""

        var cartype_second_id: String? = ""

        var cartype_first_name: String? = ""

        var cartype_second_name: String? = ""
        var model_name: String? = ""
        var compact_invoice: String? = ""
        var compact_invoice_city: String? = ""
        var compact_invoice_p_name: String? = ""
        var compact_invoice_c_name: String? = ""

        /**
         * 车辆信息: 马力
         */
        var horse_power: String? = ""

        /**
         * 车辆信息: 排量
         */
        var displacement: String? = ""

        /**
         * 车辆信息: 车长
         */
        var car_length: String? = ""

        /**
         * 合同开户行
         */
        var compact_bank_name: String? = ""

        /**
         * 上次续保公司
         */
        var seller: String? = ""
        /**
         * Starts at -1 rather than the 0 used by the other Int fields, so a real 0 can be told
         * apart from a value that was never set.
         */
        var loss_insurance: Int = -1
        var account_type: Int = 0
        var advance_id: Int = 0
        var bank_type: Int = 0
        var brand_id: Int = 0
        /**
         * Money and rate values such as this one are Doubles and are moved with readDouble and
         * writeDouble, so they keep their fractional part across a parcel round trip.
         */
        var car_loan_charge: Double = 0.0
        var car_price: Double = 0.0

        /**
         *  acar, //3 二手车
         *  ncar, // 新车
         */
        var car_type: Int = 0
        var create_id: Int = 0
        var fast_loan: Int = 0
        var finance_id: Int = 0
        var gps_activate_status: Int = 0

        /**
         * gps数量
         */
        var gps_count: Int = 0

        /**
         * 是否需要安装GPS
         */
        var gps_install_type: Int = 0
        var gps_rebate: Double = 0.0
        var id_type: Int = 0
        var insurance: Double = 0.0
        var is_revoke: Int = 0

        /**
         * 申请货款金额
         */
        var loan_amount: Double = 0.0

        /**
         *  贷款类型  1手续费，2分期
         */
        var loan_type: Int = 0
        var order_no: Int = 0
        var organization_id: Int = 0

        /**
         * 期数
         */
        var pay_periods: Int = 0

        var pledge_city_id: Int = 0
        var pledge_county_id: Int = 0
        var pledge_province_id: Int = 0
        var compact_pledge_city_id: Int = 0
        var compact_pledge_county_id: Int = 0
        var compact_pledge_province_id: Int = 0
        var product_id: Int = 0
        var product_policy_id: Int = 0
        var purchase_tax: Double = 0.0

        /**
         * 利率
         */
        var rate: Double = 0.0
        var series_id: Int = 0
        var status: Int = 0
        var supplier_id: Int = 0
        var update_status: Int = 0
        var car_use: Int = 0
        /**
         * The only Long field, so it must be read with readLong at exactly the position where
         * writeLong put it, because reading it as an Int would shift every value after it.
         */
        var model_id: Long = 0
        var marry: Int = 0

        /**
         * Called only from createFromParcel, and it must mirror writeToParcel line for line. For
         * example, the first read is the Int account_type and the second is the String
         * account_use, because writeToParcel writes those two first in that order.
         */
        private fun readFrom(parcel: Parcel) {
            account_type = parcel.readInt()
            account_use = parcel.readString()
            address = parcel.readString()
            advance_id = parcel.readInt()
            bank_card = parcel.readString()
            bank_open = parcel.readString()
            bank_type = parcel.readInt()
            brand_id = parcel.readInt()
            brand_name = parcel.readString()
            business_name = parcel.readString()
            car_color = parcel.readString()
            production_date = parcel.readString()
            car_loan_charge = parcel.readDouble()
            car_num = parcel.readString()
            car_price = parcel.readDouble()
            car_type = parcel.readInt()
            car_type_value = parcel.readString()
            create_id = parcel.readInt()
            fast_loan = parcel.readInt()
            finance_id = parcel.readInt()
            gps_activate_status = parcel.readInt()
            gps_count = parcel.readInt()
            gps_install_type = parcel.readInt()
            gps_rebate = parcel.readDouble()
            id_name = parcel.readString()
            id_num = parcel.readString()
            id_type = parcel.readInt()
            insurance = parcel.readDouble()
            is_revoke = parcel.readInt()
            loan_amount = parcel.readDouble()
            loan_type = parcel.readInt()
            motor_num = parcel.readString()
            order_no = parcel.readInt()
            organization_id = parcel.readInt()
            organization_logo = parcel.readString()
            organization_name = parcel.readString()
            pay_account = parcel.readString()
            pay_name = parcel.readString()
            pay_open_bank = parcel.readString()
            pay_periods = parcel.readInt()
            phone = parcel.readString()
            pledge_city = parcel.readString()
            pledge_city_id = parcel.readInt()
            pledge_county = parcel.readString()
            pledge_county_id = parcel.readInt()
            pledge_province = parcel.readString()
            pledge_province_id = parcel.readInt()
            compact_pledge_city = parcel.readString()
            compact_pledge_city_id = parcel.readInt()
            compact_pledge_county = parcel.readString()
            compact_pledge_county_id = parcel.readInt()
            compact_pledge_province = parcel.readString()
            compact_pledge_province_id = parcel.readInt()
            product_id = parcel.readInt()
            product_name = parcel.readString()
            product_policy_id = parcel.readInt()
            purchase_tax = parcel.readDouble()
            rate = parcel.readDouble()
            receipt_city = parcel.readString()
            request_payout_remark = parcel.readString()
            series_id = parcel.readInt()
            series_name = parcel.readString()
            sn_codes = parcel.readString()
            status = parcel.readInt()
            supplier_id = parcel.readInt()
            supplier_name = parcel.readString()
            seller = parcel.readString()
            update_status = parcel.readInt()
            user_name = parcel.readString()
            vin = parcel.readString()
            business_license = parcel.readString()
            financial_bank_no = parcel.readString()
            // The read order here follows writeToParcel, not the order in which the fields are
            // declared, so car_use comes between financial_bank_no and cartype_first_id.
            car_use = parcel.readInt()
            cartype_first_id = parcel.readString()
            cartype_second_id = parcel.readString()
            cartype_first_name = parcel.readString()
            cartype_second_name = parcel.readString()
            model_id = parcel.readLong()
            model_name = parcel.readString()
            marry = parcel.readInt()
            compact_invoice = parcel.readString()
            compact_invoice_city = parcel.readString()
            compact_invoice_p_name = parcel.readString()
            compact_invoice_c_name = parcel.readString()
            horse_power = parcel.readString()
            displacement = parcel.readString()
            car_length = parcel.readString()
            compact_bank_name = parcel.readString()
            // The last value read, matching the last value written, so a new field is easiest to
            // add by appending it at the end of both methods.
            loss_insurance = parcel.readInt()
        }

        /**
         * The flags argument is not used, since every field is a primitive or a String written
         * directly. The write order here defines the parcel layout that readFrom depends on.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(account_type)
            parcel.writeString(account_use)
            parcel.writeString(address)
            parcel.writeInt(advance_id)
            parcel.writeString(bank_card)
            parcel.writeString(bank_open)
            parcel.writeInt(bank_type)
            parcel.writeInt(brand_id)
            parcel.writeString(brand_name)
            parcel.writeString(business_name)
            parcel.writeString(car_color)
            parcel.writeString(production_date)
            parcel.writeDouble(car_loan_charge)
            parcel.writeString(car_num)
            parcel.writeDouble(car_price)
            parcel.writeInt(car_type)
            parcel.writeString(car_type_value)
            parcel.writeInt(create_id)
            parcel.writeInt(fast_loan)
            parcel.writeInt(finance_id)
            parcel.writeInt(gps_activate_status)
            parcel.writeInt(gps_count)
            parcel.writeInt(gps_install_type)
            parcel.writeDouble(gps_rebate)
            parcel.writeString(id_name)
            parcel.writeString(id_num)
            parcel.writeInt(id_type)
            parcel.writeDouble(insurance)
            parcel.writeInt(is_revoke)
            parcel.writeDouble(loan_amount)
            parcel.writeInt(loan_type)
            parcel.writeString(motor_num)
            parcel.writeInt(order_no)
            parcel.writeInt(organization_id)
            parcel.writeString(organization_logo)
            parcel.writeString(organization_name)
            parcel.writeString(pay_account)
            parcel.writeString(pay_name)
            parcel.writeString(pay_open_bank)
            parcel.writeInt(pay_periods)
            parcel.writeString(phone)
            parcel.writeString(pledge_city)
            parcel.writeInt(pledge_city_id)
            parcel.writeString(pledge_county)
            parcel.writeInt(pledge_county_id)
            parcel.writeString(pledge_province)
            parcel.writeInt(pledge_province_id)
            parcel.writeString(compact_pledge_city)
            parcel.writeInt(compact_pledge_city_id)
            parcel.writeString(compact_pledge_county)
            parcel.writeInt(compact_pledge_county_id)
            parcel.writeString(compact_pledge_province)
            parcel.writeInt(compact_pledge_province_id)
            parcel.writeInt(product_id)
            parcel.writeString(product_name)
            parcel.writeInt(product_policy_id)
            parcel.writeDouble(purchase_tax)
            parcel.writeDouble(rate)
            parcel.writeString(receipt_city)
            parcel.writeString(request_payout_remark)
            parcel.writeInt(series_id)
            parcel.writeString(series_name)
            parcel.writeString(sn_codes)
            parcel.writeInt(status)
            parcel.writeInt(supplier_id)
            parcel.writeString(supplier_name)
            // Written right after supplier_name to match where readFrom reads it, even though the
            // field is declared elsewhere in the class.
            parcel.writeString(seller)
            parcel.writeInt(update_status)
            parcel.writeString(user_name)
            parcel.writeString(vin)
            parcel.writeString(business_license)
            parcel.writeString(financial_bank_no)
            parcel.writeInt(car_use)
            parcel.writeString(cartype_first_id)
            parcel.writeString(cartype_second_id)
            parcel.writeString(cartype_first_name)
            parcel.writeString(cartype_second_name)
            parcel.writeLong(model_id)
            parcel.writeString(model_name)
            parcel.writeInt(marry)
            parcel.writeString(compact_invoice)
            parcel.writeString(compact_invoice_city)
            parcel.writeString(compact_invoice_p_name)
            parcel.writeString(compact_invoice_c_name)
            parcel.writeString(horse_power)
            parcel.writeString(displacement)
            parcel.writeString(car_length)
            parcel.writeString(compact_bank_name)
            // Closes the layout, and readFrom also stops after reading this value, so the two
            // methods consume the same number of values.
            parcel.writeInt(loss_insurance)
        }

        /**
         * Returns 0 because no field holds a file descriptor, only primitives and Strings.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Because the companion object is named CREATOR, Kotlin exposes it as a static field
         * called CREATOR on OrderBean, which is where the Android Parcelable machinery looks for
         * the factory.
         */
        companion object CREATOR : Parcelable.Creator<OrderBean> {
            override fun createFromParcel(parcel: Parcel): OrderBean {
                // apply runs readFrom on the new bean and then returns that same bean, so the
                // caller gets a fully filled instance.
                return OrderBean().apply { readFrom(parcel) }
            }

            /**
             * Returns an array of the requested size filled with nulls, and a size of 0 gives an
             * empty array.
             */
            override fun newArray(size: Int): Array<OrderBean?> {
                return arrayOfNulls(size)
            }
        }

    }
}
