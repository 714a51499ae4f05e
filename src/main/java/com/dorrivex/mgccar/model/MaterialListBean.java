/*
 * Realm-persisted image record keyed by a unique long id, holding large and small image URLs. The
 * public getters and setters go through the realmGet$/realmSet$ accessors, which here just read
 * and write the fields; a managed Realm proxy subclass overrides those accessors to reach the
 * stored object.
 */
package com.dorrivex.mgccar.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_dorrivex_mgccar_model_MaterialListBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class MaterialListBean extends RealmObject
        implements com_dorrivex_mgccar_model_MaterialListBeanRealmProxyInterface {
    @PrimaryKey
    private long id;
    public String image_url;//大图
    public String small_image_url;//小图

    /**
     * When the instance is a Realm proxy, its object context is injected at construction; a plain
     * unmanaged instance skips this branch.
     */
    public MaterialListBean() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    /**
     * Use these accessors rather than the public fields, so that a managed proxy serves the stored
     * value.
     */
    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public String getImage_url() {
        return realmGet$image_url();
    }

    public void setImage_url(String image_url) {
        realmSet$image_url(image_url);
    }

    public String getSmall_image_url() {
        return realmGet$small_image_url();
    }

    public void setSmall_image_url(String small_image_url) {
        realmSet$small_image_url(small_image_url);
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$image_url() {
        return image_url;
    }

    @Override
    public String realmGet$small_image_url() {
        return small_image_url;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$image_url(String image_url) {
        this.image_url = image_url;
    }

    @Override
    public void realmSet$small_image_url(String small_image_url) {
        this.small_image_url = small_image_url;
    }
}
