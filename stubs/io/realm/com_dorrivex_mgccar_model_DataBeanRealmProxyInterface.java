// Stand-in for the interface Realm's annotation processor generates for model/DataBean: the accessors the model implements.
package io.realm;

public interface com_dorrivex_mgccar_model_DataBeanRealmProxyInterface {
    int realmGet$organization_id();

    String realmGet$organization_logo();

    String realmGet$organization_name();

    /**
     * Raw RealmList here; the generated interface names the element type.
     */
    RealmList realmGet$policy_list();

    int realmGet$product_id();

    String realmGet$product_name();

    int realmGet$status();

    void realmSet$organization_id(int value);

    void realmSet$organization_logo(String value);

    void realmSet$organization_name(String value);

    void realmSet$policy_list(RealmList value);

    void realmSet$product_id(int value);

    void realmSet$product_name(String value);

    void realmSet$status(int value);
}
