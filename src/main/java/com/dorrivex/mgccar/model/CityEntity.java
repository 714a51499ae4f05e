/*
 * Stores a city as a Realm object keyed by id and tied to a province through provinceId, and gives
 * its name to a picker wheel. Public getters and setters forward to realmGet$ and realmSet$
 * methods that here use the fields directly; a RealmObjectProxy subclass can override them to use
 * stored data instead.
 */
package com.dorrivex.mgccar.model;

import android.text.TextUtils;

import com.contrarywind.interfaces.IPickerViewData;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_dorrivex_mgccar_model_CityEntityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class CityEntity extends RealmObject implements IPickerViewData,
        com_dorrivex_mgccar_model_CityEntityRealmProxyInterface {

    /**
     * Primary key, so each stored city needs a distinct id; provinceId may repeat.
     */
    @PrimaryKey
    private int id;
    private int provinceId;
    private String name;

    public CityEntity() {
        // A plain new CityEntity is not a proxy and skips the context injection.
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
