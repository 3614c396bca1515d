/*
 * Receives MapPresenter's selected point, possibly null, after every map tap.
 */
package app.dialog2;

import com.google.android.gms.maps.model.LatLng;

public interface PositionListener {
    public abstract void onPosition(LatLng point);
}
