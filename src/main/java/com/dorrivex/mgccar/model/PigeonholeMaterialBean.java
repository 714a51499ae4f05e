/*
 * Realm-persisted material entry with an id, a name, a parent id and name, and an is_must int
 * flag. Each getter and setter goes through a realmGet$ or realmSet$ accessor that here reads or
 * writes the field directly; when Realm manages the object, its proxy subclass overrides these
 * accessors to read and write the stored data instead.
 */
package com.dorrivex.mgccar.model;

import io.realm.RealmObject;
import io.realm.com_dorrivex_mgccar_model_PigeonholeMaterialBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class PigeonholeMaterialBean extends RealmObject
        implements com_dorrivex_mgccar_model_PigeonholeMaterialBeanRealmProxyInterface {

    public int id;
    public String name;
    public int parent_id;
    public String parent_name;
    public int is_must;

    /**
     * A proxy instance gets its object context injected here before use; an unmanaged instance
     * built with new skips the branch.
     */
    public PigeonholeMaterialBean() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Read and write through these methods rather than the public fields, since only the accessors
     * reach the stored values of a managed object.
     */
    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public int getIs_must() {
        return realmGet$is_must();
    }

    public void setIs_must(int is_must) {
        realmSet$is_must(is_must);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public int getParent_id() {
        return realmGet$parent_id();
    }

    public void setParent_id(int parent_id) {
        realmSet$parent_id(parent_id);
    }

    public String getParent_name() {
        return realmGet$parent_name();
    }

    public void setParent_name(String parent_name) {
        realmSet$parent_name(parent_name);
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$is_must() {
        return is_must;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$parent_id() {
        return parent_id;
    }

    @Override
    public String realmGet$parent_name() {
        return parent_name;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$is_must(int is_must) {
        this.is_must = is_must;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$parent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    @Override
    public void realmSet$parent_name(String parent_name) {
        this.parent_name = parent_name;
    }
}
