/*
 * Holds one icon id's cached normal and selected marker descriptors, either of which may still be
 * null, plus the cache that owns it.
 */
package maps.geocode;

import com.google.android.gms.maps.model.BitmapDescriptor;

final class IconCacheEntry {
    BitmapDescriptor normalIcon;
    BitmapDescriptor selectedIcon;
    final MarkerIconCache owner;

    private IconCacheEntry(MarkerIconCache markerIconCache) {
        this.owner = markerIconCache;
    }

    IconCacheEntry(MarkerIconCache markerIconCache, byte by) {
        this(markerIconCache);
    }
}
