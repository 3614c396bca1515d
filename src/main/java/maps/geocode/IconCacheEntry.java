package maps.geocode;

/**
 * Holds the normal and selected icons for one icon id. Either may be null until it is first
 * requested.
 */
final class IconCacheEntry {
    com.google.android.gms.maps.model.a_2 normalIcon;
    com.google.android.gms.maps.model.a_2 selectedIcon;
    final MarkerIconCache owner;

    private IconCacheEntry(MarkerIconCache markerIconCache) {
        this.owner = markerIconCache;
    }

    IconCacheEntry(MarkerIconCache markerIconCache, byte by) {
        this(markerIconCache);
    }
}
