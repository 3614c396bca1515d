/*
 * Recycles MapMarker objects: the create methods reuse a marker from the free list or else build
 * one at (0,0), and release hides a marker and moves it from the used list to the free list. clear
 * removes every pooled marker from the map, detaches it from this pool and drops the presenter.
 * Static helpers run one shared ReverseGeocodeTask and format an Address as text.
 */
package maps.geocode;

import android.content.Context;
import android.location.Address;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import app.dialog2.MapPresenter;
import app.map.MapMarker;
import app.map.marker.MapObject;

import java.util.ArrayList;
import java.util.List;

public final class MarkerPool {
    /**
     * Shared by all pools; each new lookup cancels the previous task, so an unfinished one does
     * not report back.
     */
    private static ReverseGeocodeTask geocodeTask;
    /**
     * Released, hidden markers; reuse takes them from the end of the list.
     */
    private List freeMarkers;
    private List usedMarkers;
    private MapPresenter presenter;

    public MarkerPool(MapPresenter mapPresenter) {
        this.freeMarkers = new ArrayList();
        this.usedMarkers = new ArrayList();
        this.presenter = mapPresenter;
    }

    public static String formatAddress(Address address) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            int n = address.getMaxAddressLineIndex();
            // Address lines are appended from the highest index down to 0, each followed by a
            // newline; lines A (index 0) and B (index 1) give B, newline, A, newline.
            if (n >= 0) {
                do {
                    stringBuilder.append(address.getAddressLine(n)).append("\n");
                } while (--n >= 0);
            } else {
                // Without address lines, gives locality plus ", " plus feature name, or the
                // feature name alone when locality is null.
                String featureName;
                String locality = address.getLocality();
                if (locality != null) {
                    stringBuilder.append(locality);
                    featureName = address.getFeatureName();
                    if (featureName != null) {
                        stringBuilder.append(", ").append(featureName);
                    }
                } else {
                    featureName = address.getFeatureName();
                    stringBuilder.append(featureName);
                }
            }
            return stringBuilder.toString();
        }
        catch (Exception e) {
            // Any failure, such as a null address, prints the stack trace and returns null.
            e.printStackTrace();
            return null;
        }
    }

    public static void startGeocode(LatLng latLng, Context context, GeocodeListener geocodeListener) {
        try {
            // The exception for a missing position or context reaches the caller unchecked through
            // sneakyThrow.
            if (latLng == null || context == null) {
                throw new Exception("Geocoder problem");
            }
            if (geocodeTask != null) {
                geocodeTask.cancel(true);
            }
            geocodeTask = new ReverseGeocodeTask();
            geocodeTask.setContext(context);
            geocodeTask.setListener(geocodeListener);
            LatLng[] latLngArray = new LatLng[]{latLng};
            geocodeTask.execute(latLngArray);
        }
        catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final MapMarker createMarker(Context context, GoogleMap map, int n) {
        MapMarker mapMarker;
        if (!this.freeMarkers.isEmpty()) {
            mapMarker = (MapMarker)this.freeMarkers.remove(-1 + this.freeMarkers.size());
            mapMarker.setVisible(true);
            if (n >= 0) {
                mapMarker.setIcon(n, context);
            } else {
                mapMarker.setIcon(n, context);
            }
        } else {
            // A non-negative n gives an icon marker; a negative n gives one built with two empty
            // strings.
            if (n >= 0) {
                LatLng latLng = new LatLng(0.0, 0.0);
                mapMarker = new MapMarker(map, context, n, latLng);
            } else {
                LatLng latLng = new LatLng(0.0, 0.0);
                mapMarker = new MapMarker(map, latLng, "", "");
            }
            mapMarker.setListener(this);
        }
        this.usedMarkers.add(mapMarker);
        return mapMarker;
    }

    public final MapMarker createMarkerForPlace(MapObject place, Context context, GoogleMap map) {
        MapMarker mapMarker;
        if (!this.freeMarkers.isEmpty()) {
            mapMarker = (MapMarker)this.freeMarkers.remove(-1 + this.freeMarkers.size());
            mapMarker.setVisible(true);
            if (place != null) {
                mapMarker.update(place, context);
            } else {
                mapMarker.resetIcon();
            }
        } else {
            if (place == null) {
                LatLng latLng = new LatLng(0.0, 0.0);
                mapMarker = new MapMarker(map, latLng, "", "");
            } else {
                mapMarker = new MapMarker(place, map, context);
            }
            mapMarker.setListener(this);
        }
        this.usedMarkers.add(mapMarker);
        return mapMarker;
    }

    public final synchronized void clear() {
        if (this.presenter != null) {
            this.presenter.getMap().c();
        }
        int n = this.freeMarkers.size();
        // Walks each list from the end so removal by index never shifts elements still to be
        // visited.
        while (--n >= 0) {
            MapMarker mapMarker = (MapMarker)this.freeMarkers.remove(n);
            mapMarker.setListener((MarkerPool)null);
            mapMarker.remove();
        }
        int n2 = this.usedMarkers.size();
        while (--n2 >= 0) {
            MapMarker mapMarker = (MapMarker)this.usedMarkers.remove(n2);
            mapMarker.setListener((MarkerPool)null);
            mapMarker.remove();
        }
        this.presenter = null;
    }

    public final void release(MapMarker mapMarker) {
        if (mapMarker != null) {
            mapMarker.setVisible(false);
            // Only markers still in the used list go back to the free list; an unknown or already
            // released marker is just hidden.
            if (this.usedMarkers.remove(mapMarker)) {
                this.freeMarkers.add(mapMarker);
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the throwable propagate as is; the return type only allows
        // callers to write throw sneakyThrow(...).
        throw (T)thrown;
    }
}
