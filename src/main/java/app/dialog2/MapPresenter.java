/*
 * Runs one Google map inside a MapFragment. It owns the selected point, the thumbtack pin and the
 * geocoded country and address texts shown on that pin. It also keeps an integer zoom that every
 * zoom-setting method clamps between 0 and googleMap.b(). The map callbacks registered in setupMap
 * pass map taps, marker taps and camera moves into these members and on to the Refreshable,
 * position and region listeners. Zoom, camera and touch changes schedule message 1 on a
 * RegionRebuildHandler, which later stores a MapRegion snapshot in currentRegion. showPin must run
 * before selectLocation can move the pin.
 */
package app.dialog2;

import android.location.Address;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import app.map.MapMarker;
import eu.pelravex.base.system.eWindowManager;
import maps.geocode.GeocodeListener;
import maps.geocode.MarkerPool;
import app.resources.AttrIds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MapPresenter
        implements View.OnTouchListener, com.google.android.gms.maps.n_2, com.google.android.gms.maps.q_2,
        com.google.android.gms.maps.o_2, com.google.android.gms.maps.p_2, com.google.android.gms.maps.r_2,
        GeocodeListener {
    /**
     * Integer zoom level; every method that assigns it after construction clamps it between 0 and
     * googleMap.b().
     */
    int zoom = 0;
    /**
     * Refreshable callbacks, run in insertion order by notifyRefreshables; nothing removes them,
     * and one added twice runs twice.
     */
    List listeners = new ArrayList();
    GoogleMap googleMap;
    /**
     * Written only by RegionRebuildHandler, so it stays null until the first message 1 runs while
     * the map view is shown.
     */
    MapRegion currentRegion;
    private PositionListener positionListener;
    private RegionListener regionListener;
    private String addressLine;
    private LatLng selectedPoint;
    private MapFragment host;
    private String countryName;
    /**
     * Bound to the thread that builds the presenter. Message 1 is the delayed region rebuild, and
     * each scheduler removes any pending one first, so a burst of changes gives a single rebuild.
     */
    private Handler handler = new RegionRebuildHandler(this);
    private LocationTracker helper;
    /**
     * Thumbtack marker for the selected point; null until showPin runs.
     */
    private MapMarker pin;


    /**
     * Object id passed to the details window; it keeps its last value from one info window tap to
     * the next.
     */
    private String selectedItemId;

    /**
     * Registers the touch listener and reads the map at once; the map callbacks are registered
     * later, when resume or showPin calls setupMap.
     */
    public MapPresenter(MapFragment frag) {

        this.host = frag;
        this.host.mapView.setOnTouchListener(this);
        ensureMapView();
        helper = new LocationTracker(this.host);
    }

    private void notifyRefreshables() {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            Refreshable refreshable = (Refreshable) it.next();
            refreshable.run();
        }
    }


    /**
     * The map is read from host.mapView only while googleMap is null, so later calls keep the
     * first instance.
     */
    private void ensureMapView() {
        if (googleMap == null) {
            googleMap = host.mapView.a();
        }
    }

    /**
     * Registers this presenter with the map for all five callback interfaces it implements; it
     * runs on every resume and every showPin.
     */
    private void setupMap() {
        GoogleMap gmMap = googleMap;
        gmMap.d().a();
        gmMap.d().b();
        gmMap.a(true);
        gmMap.a((com.google.android.gms.maps.n_2) this);
        gmMap.a((com.google.android.gms.maps.r_2) this);
        gmMap.a((com.google.android.gms.maps.o_2) this);
        gmMap.a((com.google.android.gms.maps.q_2) this);
        gmMap.a((com.google.android.gms.maps.p_2) this);
    }

    /**
     * Map callback from one of the implemented interfaces; it only runs the Refreshable list.
     */
    @Override
    public final void a() {
        notifyRefreshables();
    }

    /**
     * Example: a value of -3 becomes 0, and a value of 30 becomes 21 when googleMap.b() returns
     * 21.0. The camera then moves to the clamped level and the region rebuild is pushed 500 ms
     * out.
     */
    public final void setZoom(int value) {
        zoom = value;
        if (zoom < 0) {
            zoom = 0;
        }
        float f = googleMap.b();
        if (zoom > f) {
            zoom = (int) f;
        }
        googleMap.a(CameraUpdateFactory.a(zoom));
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 500L);
    }

    /**
     * Geocoding result for the point chosen in selectLocation; a null address leaves the earlier
     * texts in place.
     */
    @Override
    public final void onAddressFound(Address address) {
        if (address != null) {
            this.countryName = address.getCountryName();
            this.addressLine = MarkerPool.formatAddress(address);
            if (pin != null) {
                pin.setTitle(this.countryName);
                pin.setSnippet(this.addressLine);
            }
            invalidateMap();
        }
    }


    // Camera position callback: keeps the zoom level within the map's maximum.
    @Override
    public final void a(CameraPosition position) {
        // The new zoom is position.c truncated and then clamped, e.g. 12.7 becomes 12. The rebuild
        // timer restarts on every callback, whether or not the zoom changed.
        if (zoom != position.c) {
            zoom = (int) position.c;
            if (zoom < 0) {
                zoom = 0;
            }
            float f = googleMap.b();
            if (zoom > f) {
                zoom = (int) f;
            }
        }
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 500L);
    }

    // Map tap: moves the pin to the tapped point and notifies the position listener.
    @Override
    public final void a(LatLng point) {
        notifyRefreshables();
        selectLocation(point);
        // selectLocation catches its own failures, and the pin does not exist until showPin has
        // created it.
        if (this.pin != null) {
            this.pin.hideInfoWindow();
        }
        // If selectLocation failed before setSelectedPoint, the listener gets the previous
        // selected point, which can be null.
        if (this.positionListener != null) {
            this.positionListener.onPosition(this.selectedPoint);
        }
        this.host.mapView.invalidate();
    }

    public final void moveCamera(LatLng point, boolean animate) {
        if (animate) {
            this.googleMap.b(CameraUpdateFactory.newLatLng(point));
        } else {
            this.googleMap.a(CameraUpdateFactory.newLatLng(point));
        }
    }


    // Info window tap: opens the details window for the marker's object when it is clickable.
    @Override
    public final void a(Marker clickedMarker) {

        // Markers are looked up in this order: the object layer's marker for this tap, then the
        // layer's current selection, then the route controller's pin, which counts only if its
        // info window is showing and it is the tapped marker.
        MapMarker marker = this.host.mapObjectLayer.findMarker(clickedMarker);
        boolean clickable = false;
        if (marker != null) {
            selectedItemId = marker.getObjectId();
            clickable = marker.isClickable();
        } else if (this.host.mapObjectLayer.getSelectedId() != null) {
            selectedItemId = this.host.mapObjectLayer.getSelectedId();
            clickable = this.host.mapObjectLayer.getSelectedMarker().isClickable();
        } else {
            MapMarker ePin = this.host.getRouteController().getPin();
            if ((ePin != null) && (ePin.isInfoWindowVisible()) && (clickedMarker.equals(ePin.getMarker()))) {
                selectedItemId = ePin.getObjectId();
                clickable = ePin.isClickable();
            }

        }
        // clickable stays false when no branch matches, so the selectedItemId kept from an earlier
        // tap launches nothing. Window 3334 gets the id under the key PARAMETR. Launch failures,
        // including a host controller that is not a MapActivity, are only printed.
        if ((selectedItemId != null) && (clickable)) {
            eWindowManager.WindowLauncherBuilder launcherBuilder = eWindowManager.newBuilder(3334);
            launcherBuilder.withObject("PARAMETR", (Object) selectedItemId);
            try {
                ((MapActivity) this.host.getController()).launchWindow(launcherBuilder);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void setMapListener(com.google.android.gms.maps.v_2 listener) {
        this.helper.setLocationCallback(listener);
    }

    public final void addRefreshable(Refreshable runnable) {
        this.listeners.add(runnable);
    }

    public final void setPositionListener(PositionListener positionListener) {
        this.positionListener = positionListener;
    }

    /**
     * Only forwards the region to the listener; currentRegion is not changed here.
     */
    public final void setRegion(MapRegion mapRegion) {
        if (this.regionListener != null) {
            this.regionListener.onRegionChanged(mapRegion);
        }
    }

    public final void setRegionListener(RegionListener regionListener) {
        this.regionListener = regionListener;
    }

    public final void setEnabled(boolean enabled) {
        this.host.mapView.setEnabled(enabled);
    }

    /**
     * pause does not undo setupMap, so the map callbacks are registered again on every resume.
     */
    public final void resume() {
        this.host.mapView.b();
        ensureMapView();
        this.helper.initMap();
        setupMap();

    }

    /**
     * Passes the value to setMapType; the zoom field and the camera are left alone.
     */
    final void moveToZoom(int value) {
        this.googleMap.setMapType(value);
    }

    /**
     * setSelectedPoint runs first because it wipes the address texts, which are then refilled from
     * this address. A null address throws.
     */
    public final void showAddress(Address address) {
        setSelectedPoint(new LatLng(address.getLatitude(), address.getLongitude()));
        this.countryName = address.getCountryName();
        this.addressLine = MarkerPool.formatAddress(address);
        if (this.pin != null) {
            this.pin.setTitle(this.countryName);
            this.pin.setSnippet(this.addressLine);
        }
        invalidateMap();
    }

    /**
     * The pin shows the previous country and address until geocoding calls onAddressFound, because
     * those texts are applied before setSelectedPoint clears them. A null position does nothing. A
     * null pin, before showPin, throws inside the try and is only printed.
     */
    public final void selectLocation(LatLng position) {
        if (position != null) {
            try {
                this.pin.setVisible(true);
                if (this.pin.isInfoWindowVisible()) {
                    this.pin.hideInfoWindow();
                }
                this.pin.setPosition(position);
                this.pin.setTitle(this.countryName);
                this.pin.setSnippet(this.addressLine);
                setSelectedPoint(position);
                MarkerPool.startGeocode(position, this.host.getContext(), this);
                this.host.releaseDefaults();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Marker tap: refreshes the pin texts or selects the tapped object marker.
    @Override
    public final boolean b(Marker clickedMarker) {
        // A tap on the pin reapplies its texts, and any other marker goes to the object layer; the
        // result is false in both cases.
        notifyRefreshables();
        // The pin may not have been created yet, so it is checked before it is read.
        if (this.pin != null && clickedMarker == this.pin.getMarker()) {
            this.pin.setTitle(this.countryName);
            this.pin.setSnippet(this.addressLine);
        } else {
            this.host.mapObjectLayer.selectMarker(clickedMarker);
        }
        return false;
    }

    public final void pause() {
        this.helper.initMap();
    }

    /**
     * Clears the address texts so the stored texts never belong to an earlier point; showAddress
     * refills them afterwards.
     */
    public final void setSelectedPoint(LatLng point) {
        this.selectedPoint = point;
        this.addressLine = null;
        this.countryName = null;
        invalidateMap();
    }

    public final void destroy() {
        this.helper.disableMyLocation();
        this.host.mapView.c();
    }

    /**
     * Sets zoom to googleMap.b() itself, so the clamp changes it only when that value is negative;
     * e.g. 21.0 becomes 21.
     */
    public final void resetZoom() {
        zoom = (int) googleMap.b();
        if (zoom < 0) {
            zoom = 0;
        }
        float f = googleMap.b();
        if (zoom > f) {
            zoom = (int) f;
        }
        googleMap.a(CameraUpdateFactory.a(zoom));
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 500L);
    }

    public final MapRegion getRegion() {
        return currentRegion;
    }

    /**
     * Creates the pin hidden, so it appears only once selectLocation makes it visible.
     */
    public final void showPin() {
        this.host.mapView.setEnabled(true);
        this.pin = this.host.createObjectById(AttrIds.ic_map_thumbtack);
        this.pin.setVisible(false);
        setupMap();
    }

    public final GoogleMap getMap() {
        return this.googleMap;
    }

    /**
     * Moves the camera to the last known location at zoom 14, or at googleMap.b() when that is
     * lower. Without a location, only host.initDefaults runs.
     */
    public final void focusCurrentLocation() {

        LatLng latLng = helper.getLastLatLng();
        if (latLng != null) {
            zoom = 14;
            if (zoom < 0) {
                zoom = 0;
            }
            float f = googleMap.b();
            if (zoom > f) {
                zoom = (int) f;
            }
            googleMap.b(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 500L);
        }
        helper.getLastLatLng();
        host.initDefaults();

    }

    public final LatLng getSearchLocation() {
        return helper.getLastLatLng();
    }

    /**
     * Uses postInvalidate, so it can be called from any thread.
     */
    public final void invalidateMap() {
        this.host.mapView.postInvalidate();
    }

    public final MapFragment getHost() {
        return this.host;
    }


    /**
     * Hides the pin instead of removing it, so the next selectLocation can show it again without
     * another showPin.
     */
    public final void clearSelection() {
        this.selectedPoint = null;
        this.addressLine = null;
        this.countryName = null;
        if (this.pin != null) {
            this.pin.setVisible(false);
        }
        invalidateMap();
    }

    public final LatLng getSelectedPoint() {
        return this.selectedPoint;
    }

    public final boolean hasSelectedPoint() {
        return this.selectedPoint != null;
    }

    /**
     * Action 1 is ACTION_UP. Lifting the finger schedules the region rebuild after 1000 ms, and
     * any other action cancels a pending one. Returning false leaves the event to the map view.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == 1) {
            this.handler.removeMessages(1);
            this.handler.sendEmptyMessageDelayed(1, 1000L);
        } else {
            this.handler.removeMessages(1);
        }
        return false;
    }

    public final MapView getMapView() {
        return this.host.mapView;
    }

    public final MapMarker getPin() {
        return this.pin;
    }

    /**
     * Null until the map has been read.
     */
    public final LatLng getCameraTarget() {
        if (this.googleMap != null) {
            return this.googleMap.a().b;
        }
        return null;
    }

    public final void updateRoute() {
        this.helper.refreshMarker();
    }

    public final void release() {
        this.helper.a();

    }
}
