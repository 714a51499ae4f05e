// Stand-in for Realm Java's bytecode-transformer proxy interface (io.realm.internal): nothing implements it at run time.
package io.realm.internal;

/**
 * Only the injector is declared; Realm's interface also has realmGet$proxyState().
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
