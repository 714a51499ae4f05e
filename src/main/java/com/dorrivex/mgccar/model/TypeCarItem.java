/*
 * Car type record stored through Realm, as it extends RealmObject: id, name, the id of its series
 * and a model year. Realm-managed instances are read and written through these getters and
 * setters.
 */
package com.dorrivex.mgccar.model;

import io.realm.RealmObject;

public class TypeCarItem extends RealmObject{

    private int id;
    private String name;
    private int seriesId;
    private int year;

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

    public int getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
