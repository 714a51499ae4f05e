/*
 * Stores a district as a Realm object keyed by id, placed under a province and a city through
 * provinceId and cityId, and gives its name to a picker wheel. Public getters and setters forward
 * to realmGet$ and realmSet$ methods that here use the fields directly; a RealmObjectProxy
 * subclass, checked for in the constructor, can override them to use stored data.
 */
package com.dorrivex.mgccar.model;

import android.text.TextUtils;

import com.contrarywind.interfaces.IPickerViewData;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_dorrivex_mgccar_model_DistrictEntityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class DistrictEntity extends RealmObject implements IPickerViewData,
        com_dorrivex_mgccar_model_DistrictEntityRealmProxyInterface {

    /**
     * Primary key: id must be unique across stored districts, while provinceId and cityId may
     * repeat.
     */
    @PrimaryKey
    private int id;
    private int provinceId;
    private int cityId;
    private String name;

    public DistrictEntity() {
        // A plain new DistrictEntity is not a proxy and skips the context injection.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public int getProvinceId() {
        return realmGet$provinceId();
    }

    public void setProvinceId(int provinceId) {
        realmSet$provinceId(provinceId);
    }

    public int getCityId() {
        return realmGet$cityId();
    }

    public void setCityId(int cityId) {
        realmSet$cityId(cityId);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    @Override
    public String getPickerViewText() {
        // A null or empty name yields "", so the picker always receives a non-null string.
        return !TextUtils.isEmpty(realmGet$name()) ? realmGet$name() : "";
    }

    @Override
    public int realmGet$cityId() {
        return cityId;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$provinceId() {
        return provinceId;
    }

    @Override
    public void realmSet$cityId(int cityId) {
        this.cityId = cityId;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$provinceId(int provinceId) {
        this.provinceId = provinceId;
    }
}
