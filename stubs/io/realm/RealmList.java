// Stand-in for Realm Java (io.realm), whose native core cannot run here: pure-Java in-memory store, only the members this app calls.
package io.realm;

import java.util.ArrayList;

/** Model to-many field; copyToRealmOrUpdate stores its RealmModel elements too. */
public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }
}
