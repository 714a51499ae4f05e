/*
 * Stores one financing product policy as a Realm row keyed by product_policy_id. It holds the
 * down-payment, finance-amount, rate and term terms, the lending organization's display data, and
 * three linked lists of material items for the application, archiving and payout-request stages.
 * Each field has a plain getter and setter. No method validates or converts anything, so callers
 * must interpret the coded ints and the text-encoded numbers themselves.
 */
package com.dorrivex.mgccar.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * @description 对应product_policy表
 */

public class PolicyListBean extends RealmObject {
    /**
     * Realm treats this id as unique: copyToRealmOrUpdate replaces the stored row with the same
     * id, while copyToRealm rejects a duplicate. An unset int is 0, so two unset objects collide
     * on key 0.
     */
    @PrimaryKey
    public int product_policy_id;
    public int product_id;//产品id
    public int car_type;//车辆类型: 1新车 2二手车
    public int downpayment_type;//首付比例的类型: 1固定值  2区间值
    /**
     * Kept as text so one field can carry either shape chosen by downpayment_type. Any arithmetic
     * needs the caller to parse it, and its format is not checked here.
     */
    public String downpayment_value;//首付比例(8000/(10000-100))
    public double financeamount_end;//允许的最大融资额
    /**
     * This bound and financeamount_end form the allowed finance range. Their setters store each
     * bound separately, so a caller changing the range must set both.
     */
    public double financeamount_start;//允许的最小融资额
    /**
     * Rate and term are strings, so comparing or computing with them needs parsing first.
     */
    public String interest_rate;//利率
    public int organization_id;//金融机构id
    public String organization_logo;//机构logo
    public String organization_name;//机构名称
    public int status;//内容状态
    public String term;//期限
    /**
     * Each RealmList links to rows of its own Realm model class rather than embedding copies. On
     * an unmanaged object these lists stay null until one is assigned.
     */
    public RealmList<ApplyMaterialBean> apply_material;//申请时需要提交的资料项
    public RealmList<PigeonholeMaterialBean> pigeonhole_material;//归档时需要提交的资料项
    public RealmList<RequestpayoutMaterialBean> requestpayout_material;//请款时需要提交的资料项
    public String product_name;//产品名称

    public int getProduct_policy_id() {
        return product_policy_id;
    }

    public void setProduct_policy_id(int product_policy_id) {
        this.product_policy_id = product_policy_id;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public int getCar_type() {
        return car_type;
    }

    public void setCar_type(int car_type) {
        this.car_type = car_type;
    }

    public int getDownpayment_type() {
        return downpayment_type;
    }

    public void setDownpayment_type(int downpayment_type) {
        this.downpayment_type = downpayment_type;
    }

    public String getDownpayment_value() {
        return downpayment_value;
    }

    public void setDownpayment_value(String downpayment_value) {
        this.downpayment_value = downpayment_value;
    }

    public double getFinanceamount_end() {
        return financeamount_end;
    }

    public void setFinanceamount_end(double financeamount_end) {
        this.financeamount_end = financeamount_end;
    }

    public double getFinanceamount_start() {
        return financeamount_start;
    }

    public void setFinanceamount_start(double financeamount_start) {
        this.financeamount_start = financeamount_start;
    }

    public String getInterest_rate() {
        return interest_rate;
    }

    public void setInterest_rate(String interest_rate) {
        this.interest_rate = interest_rate;
    }

    public int getOrganization_id() {
        return organization_id;
    }

    public void setOrganization_id(int organization_id) {
        this.organization_id = organization_id;
    }

    public String getOrganization_logo() {
        return organization_logo;
    }

    public void setOrganization_logo(String organization_logo) {
        this.organization_logo = organization_logo;
    }

    public String getOrganization_name() {
        return organization_name;
    }

    public void setOrganization_name(String organization_name) {
        this.organization_name = organization_name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public RealmList<ApplyMaterialBean> getApply_material() {
        return apply_material;
    }

    /**
     * Assigning replaces the whole linked list. On a managed object this must run inside a Realm
     * write transaction.
     */
    public void setApply_material(RealmList<ApplyMaterialBean> apply_material) {
        this.apply_material = apply_material;
    }

    public RealmList<PigeonholeMaterialBean> getPigeonhole_material() {
        return pigeonhole_material;
    }

    public void setPigeonhole_material(RealmList<PigeonholeMaterialBean> pigeonhole_material) {
        this.pigeonhole_material = pigeonhole_material;
    }

    public RealmList<RequestpayoutMaterialBean> getRequestpayout_material() {
        return requestpayout_material;
    }

    public void setRequestpayout_material(RealmList<RequestpayoutMaterialBean> requestpayout_material) {
        this.requestpayout_material = requestpayout_material;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }
}
