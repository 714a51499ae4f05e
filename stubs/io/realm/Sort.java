// Stand-in for Realm Java (io.realm), whose native core cannot run here: pure-Java in-memory store, only the members this app calls.
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
