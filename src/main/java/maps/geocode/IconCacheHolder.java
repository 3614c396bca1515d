/*
 * Lazily holds the one MarkerIconCache returned by getInstance.
 */
package maps.geocode;

final class IconCacheHolder {
    static final MarkerIconCache instance = new MarkerIconCache((byte)0);
}
