/*
 * Saves and restores map screen state in an Android Bundle: the thumbtack and camera center
 * points, an optional route start and end, and two item ids. The caller fills the fields before
 * saveState and reads them after restoreState. Both methods work on the Bundle given to the
 * constructor.
 */
package app.dialog2;

import android.os.Bundle;

import com.google.android.gms.maps.model.LatLng;

public final class MapState {
    private Bundle bundle;
    public boolean hasRoute;
    public LatLng thumbstack, cameraCenter;
    public String routeFromItemId, currentPopupItemId;
    public LatLng routeEnd;
    public LatLng routeStart;


    public MapState(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * A point exists only if the flag under the bare key is true. Its two doubles are stored as
     * raw bit patterns in longs, so they round-trip exactly.
     */
    private LatLng loadLatLng(String key) {
        LatLng latLng = null;
        if (this.bundle.getBoolean(key, false)) {
            double latitude = Double.longBitsToDouble(this.bundle.getLong(key + "_latitude", 0L));
            double longitude = Double.longBitsToDouble(this.bundle.getLong(key + "_longitude", 0L));
            latLng = new LatLng(latitude, longitude);
        }
        return latLng;
    }

    private void saveLatLng(String key, LatLng latLng) {
        this.bundle.putBoolean(key, latLng != null);
        if (latLng != null) {
            this.bundle.putLong(key + "_latitude", Double.doubleToLongBits(latLng.b));
            this.bundle.putLong(key + "_longitude", Double.doubleToLongBits(latLng.c));
        }
    }

    public final void saveState() {
        saveLatLng("THUMBSTACK", this.thumbstack);
        saveLatLng("CAMERA_CENTER", this.cameraCenter);
        this.bundle.putBoolean("HAS_ROUTE", this.hasRoute);
        // Route points are written only when hasRoute is true, and restoreState reads them only
        // then; otherwise routeStart and routeEnd keep their current values.
        if (this.hasRoute) {
            saveLatLng("ROUTE_START", this.routeStart);
            saveLatLng("ROUTE_END", this.routeEnd);
        }
        // A null id is not written, so any value already under that key in this bundle stays and
        // comes back on restore.
        if (this.routeFromItemId != null) {
            this.bundle.putString("ROUTE_FROM_ITEM_ID", this.routeFromItemId);
        }
        if (this.currentPopupItemId != null) {
            this.bundle.putString("CURRENT_POPUP_ITEM_ID", this.currentPopupItemId);
        }
    }

    public final void restoreState() {
        this.thumbstack = loadLatLng("THUMBSTACK");
        this.cameraCenter = loadLatLng("CAMERA_CENTER");
        this.hasRoute = this.bundle.getBoolean("HAS_ROUTE", false);
        if (this.hasRoute) {
            this.routeStart = loadLatLng("ROUTE_START");
            this.routeEnd = loadLatLng("ROUTE_END");
        }
        this.routeFromItemId = this.bundle.getString("ROUTE_FROM_ITEM_ID");
        this.currentPopupItemId = this.bundle.getString("CURRENT_POPUP_ITEM_ID");
    }
}
