/*
 * A Realm-persisted material item that an applicant can supply. It is keyed by id and placed under
 * a parent through parent_id and parent_name.
 */
package com.dorrivex.mgccar.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ApplyMaterialBean extends RealmObject {
    /**
     * As the primary key, id allows only one stored row per value, so a second item with the same
     * id replaces or conflicts with the first.
     */
    @PrimaryKey
    public int id;
    public int is_must;//资料项是否为必传: 1必传  2选填  3亲属选填
    public String name;
    public int parent_id;
    public String parent_name;

    public int getIs_must() {
        return is_must;
    }

    public String getName() {
        return name;
    }

    public String getParent_name() {
        return parent_name;
    }
}
