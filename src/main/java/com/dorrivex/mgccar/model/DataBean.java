/*
 * Stores a product as a Realm object keyed by product_id, with its organization id, name and logo,
 * a status and a RealmList of policy entries. Public getters and setters forward to realmGet$ and
 * realmSet$ methods that here read and write the fields directly. The constructor injects an
 * object context only when the instance is a RealmObjectProxy, and that subclass can override
 * those methods to work on stored data.
 */
package com.dorrivex.mgccar.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_dorrivex_mgccar_model_DataBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class DataBean extends RealmObject implements com_dorrivex_mgccar_model_DataBeanRealmProxyInterface {

    /**
     * organization_id : 1
     * product_id : 1
     * status : 0
     * policy_list : [{"policy_id":1,"policy_name":"政策1"}]
     */

    public int organization_id;
    public String organization_logo;
    public String organization_name;
    /**
     * Primary key, so each stored product_id identifies one row; organization_id can repeat across
     * products.
     */
    @PrimaryKey
    public int product_id;
    public String product_name;
    public int status;
    /**
     * Links to PolicyListBean objects; in the sample above each one holds a policy_id and a
     * policy_name. On an instance that is not a proxy, this stays null until it is set.
     */
    public RealmList<PolicyListBean> policy_list;

    public DataBean() {
        // Only proxy instances get an object context; a plain new DataBean keeps its values in its
        // own fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getProduct_id() {
        return realmGet$product_id();
    }

    public void setProduct_id(int product_id) {
        realmSet$product_id(product_id);
    }

    public int getOrganization_id() {
        return realmGet$organization_id();
    }

    public void setOrganization_id(int organization_id) {
        realmSet$organization_id(organization_id);
    }

    public String getOrganization_logo() {
        return realmGet$organization_logo();
    }

    public void setOrganization_logo(String organization_logo) {
        realmSet$organization_logo(organization_logo);
    }

    public String getOrganization_name() {
        return realmGet$organization_name();
    }

    public void setOrganization_name(String organization_name) {
        realmSet$organization_name(organization_name);
    }

    public String getProduct_name() {
        return realmGet$product_name();
    }

    public void setProduct_name(String product_name) {
        realmSet$product_name(product_name);
    }

    public int getStatus() {
        return realmGet$status();
    }

    public void setStatus(int status) {
        realmSet$status(status);
    }

    /**
     * When the instance is not a proxy, this hands back the field itself, so adding to the list
     * changes this bean.
     */
    public RealmList<PolicyListBean> getPolicy_list() {
        return realmGet$policy_list();
    }

    public void setPolicy_list(RealmList<PolicyListBean> policy_list) {
        realmSet$policy_list(policy_list);
    }

    @Override
    public int realmGet$organization_id() {
        return organization_id;
    }

    @Override
    public String realmGet$organization_logo() {
        return organization_logo;
    }

    @Override
    public String realmGet$organization_name() {
        return organization_name;
    }

    /**
     * Declared with the raw RealmList type, while the public getter returns
     * RealmList<PolicyListBean>, so that return relies on an unchecked conversion.
     */
    @Override
    public RealmList realmGet$policy_list() {
        return policy_list;
    }

    @Override
    public int realmGet$product_id() {
        return product_id;
    }

    @Override
    public String realmGet$product_name() {
        return product_name;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$organization_id(int organization_id) {
        this.organization_id = organization_id;
    }

    @Override
    public void realmSet$organization_logo(String organization_logo) {
        this.organization_logo = organization_logo;
    }

    @Override
    public void realmSet$organization_name(String organization_name) {
        this.organization_name = organization_name;
    }

    @Override
    public void realmSet$policy_list(RealmList policy_list) {
        this.policy_list = policy_list;
    }

    @Override
    public void realmSet$product_id(int product_id) {
        this.product_id = product_id;
    }

    @Override
    public void realmSet$product_name(String product_name) {
        this.product_name = product_name;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }
}
