/*
 * Exposes a string key; CacheManager matches table rows by it.
 */
package app.offline;

public interface Keyed {
   String getKey();
}
