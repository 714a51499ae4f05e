/*
 * Realm row for one material item required when requesting payout. It is keyed by id and linked
 * from policy rows through their requestpayout_material lists.
 */
package com.dorrivex.mgccar.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RequestpayoutMaterialBean extends RealmObject {
    /**
     * Every policy list that links the same id points at this one row, so copyToRealmOrUpdate with
     * that id overwrites it for all of them.
     */
    @PrimaryKey
    public int id;
    public int is_must;//: 资料项是否为必传: 1必传  2选填  3亲属选填
    public String name;//资料项列表中的名称:车辆OBD一键检测-检测前(贷后检测)),贷款合同
    public int parent_id;//授信与资料项关系
    public String parent_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_must() {
        return is_must;
    }

    public void setIs_must(int is_must) {
        this.is_must = is_must;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public String getParent_name() {
        return parent_name;
    }

    public void setParent_name(String parent_name) {
        this.parent_name = parent_name;
    }
}
