/*
 * A Realm row for one series, keyed by id and linked to a brand through brandId. brandId can only
 * be set here, not read.
 */
package com.dorrivex.mgccar.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SeriesCarItem extends RealmObject {

    @PrimaryKey
    private int id;
    private int brandId;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
