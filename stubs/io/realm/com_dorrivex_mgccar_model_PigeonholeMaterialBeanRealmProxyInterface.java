// Stand-in for the interface Realm's annotation processor generates for model/PigeonholeMaterialBean: the accessors the model implements.
package io.realm;

public interface com_dorrivex_mgccar_model_PigeonholeMaterialBeanRealmProxyInterface {
    int realmGet$id();

    int realmGet$is_must();

    String realmGet$name();

    int realmGet$parent_id();

    String realmGet$parent_name();

    void realmSet$id(int value);

    void realmSet$is_must(int value);

    void realmSet$name(String value);

    void realmSet$parent_id(int value);

    void realmSet$parent_name(String value);
}
