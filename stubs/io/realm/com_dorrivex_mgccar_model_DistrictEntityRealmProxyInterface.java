// Stand-in for the interface Realm's annotation processor generates for model/DistrictEntity: the accessors the model implements.
package io.realm;

public interface com_dorrivex_mgccar_model_DistrictEntityRealmProxyInterface {
    int realmGet$cityId();

    int realmGet$id();

    String realmGet$name();

    int realmGet$provinceId();

    void realmSet$cityId(int value);

    void realmSet$id(int value);

    void realmSet$name(String value);

    void realmSet$provinceId(int value);
}
