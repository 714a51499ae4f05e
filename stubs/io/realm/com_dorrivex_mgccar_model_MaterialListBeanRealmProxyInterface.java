// Stand-in for the interface Realm's annotation processor generates for model/MaterialListBean: the accessors the model implements.
package io.realm;

public interface com_dorrivex_mgccar_model_MaterialListBeanRealmProxyInterface {
    long realmGet$id();

    String realmGet$image_url();

    String realmGet$small_image_url();

    void realmSet$id(long value);

    void realmSet$image_url(String value);

    void realmSet$small_image_url(String value);
}
