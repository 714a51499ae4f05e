/*
 * A Realm row for one brand, keyed by id, with a name, an initial letter and an image url.
 * BrandEntity wraps it for list display.
 */
package com.dorrivex.mgccar.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class BrandCarItem extends RealmObject {

    /**
     * This is the primary key, so there is at most one stored brand per id.
     */
    @PrimaryKey
    private int id;
    private String name;
    private String start;//首字母
    private String imgUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
