/*
 * A key/value holder whose identity is its key alone. equals and hashCode ignore value, so two
 * entries with the same key count as one in a HashSet or as a HashMap key.
 */
package com.dorrivex.mgccar.model;

import android.text.TextUtils;

public class StringKeyValue {

    private final String key;
    private String value;

    public StringKeyValue(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        // TextUtils.equals handles nulls, so two null keys are equal. A holder with key "a" and
        // value "1" equals one with key "a" and value "2".
        return obj instanceof StringKeyValue && TextUtils.equals(key, ((StringKeyValue) obj).key);
    }

    @Override
    public int hashCode() {
        // Matches equals: a null key hashes to 0, and any other key uses its own hash, so equal
        // objects share a hash.
        return key == null ? 0 : key.hashCode();
    }
}
