/*
 * Stores details-screen values under the hex string of each DetailsKey's hashCode, so two keys
 * with equal hash codes share one entry; get returns null for an absent key and for a key stored
 * with a null value.
 */
package app.details;

import java.util.HashMap;

/**
 * Klasa przechowująca dane na ekrany szczegolow
 */
public final class DetailsCache {
    private HashMap entries = new HashMap();

    public final Object get(DetailsKey key) {
        Object value = this.entries.get(Integer.toHexString(key.hashCode()));
        return value;
    }

    public final void put(DetailsKey key, Object value) {
        this.entries.put(Integer.toHexString(key.hashCode()), value);
    }

    public final boolean contains(DetailsKey key) {
        return this.entries.containsKey(Integer.toHexString(key.hashCode()));
    }
}
