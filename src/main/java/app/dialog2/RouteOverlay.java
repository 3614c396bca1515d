/*
 * Draws a route between two points on the presenter's map and keeps a pin at the destination.
 * startTask runs DirectionsTask, whose background thread calls fetchDirections to download
 * directions JSON for from and to. parseDirections then decodes the first route's encoded
 * polyline. drawRoute removes near-duplicate points, optionally fits the camera, and draws two
 * polylines over the same points. Reverse geocoding fills the route pin's title and snippet.
 * setFrom and setTo must both be set before startTask, or a NullPointerException is reported
 * instead of a fetch.
 */
package app.dialog2;

import android.location.Address;
import android.os.AsyncTask;
import android.util.TypedValue;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import app.map.MapMarker;
import app.map.marker.MapObject;
import app.query.IoUtils;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import maps.geocode.GeocodeListener;
import maps.geocode.MarkerPool;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class RouteOverlay
        implements GeocodeListener {
    /**
     * The last started DirectionsTask; that task sets this back to null after parsing a result
     * while the host is attached, and cancelTask reads it.
     */
    AsyncTask task;

    private LatLng from;
    private LatLng to;
    /**
     * Decoded and thinned route points; null before the first route and after clear.
     */
    private List mPoints;
    private String label;
    private Polyline shadowLine;
    private Polyline routeLine;
    private MapMarker routePin;
    private MapFragment host;
    MapPresenter mapPresenter;

    public RouteOverlay(MapFragment frag) {
        this.host = frag;
        this.mapPresenter = frag.getMapController();
    }

    /**
     * Both lines read the current mPoints, so drawRoute must fill it before calling this.
     */
    private PolylineOptions createLineOptions(int color, float width) {
        PolylineOptions options = new PolylineOptions();
        options.color(color);
        options.a(width);
        options.b();
        options.c();
        options.addAll(mPoints);
        return options;
    }

    // Drops points lying almost on top of another point, then draws the route lines.
    private synchronized void drawRoute(List list, boolean flag) {
        // Works on a copy, so the caller's list is untouched. Points are scanned from the end, and
        // for each one, every other point closer than 0.00001 in plain Euclidean degree distance
        // is removed. For example, two points 0.000005 apart in c alone collapse into one.
        mPoints = new ArrayList();
        mPoints.addAll(list);
        int sizeOfPoints = mPoints.size();

        do {

            sizeOfPoints--;
            if (sizeOfPoints < 0) {
                // The camera is fitted before the lines are drawn, and zoomToRoute throws when
                // from or to is null.
                if (flag) {
                    zoomToRoute();
                }
                if (routeLine != null) {
                    routeLine.a();
                }
                // The wider dark line (8 px) is added first and the narrower light line (4 px)
                // after it; any previous line of each kind gets a() before it is replaced.
                routeLine = mapPresenter.getMap().addPolyline(createLineOptions(0xFF194359, 8F));
                if (shadowLine != null) {
                    shadowLine.a();
                }
                shadowLine = mapPresenter.getMap().addPolyline(createLineOptions(0xFF2796CE, 4F));
                return;
            }

            LatLng latLng1 = (LatLng) mPoints.get(sizeOfPoints);
            int j = mPoints.size();

            do {
                j--;
                if (j < 0) {
                    break;
                }
                if (j != sizeOfPoints) {
                    LatLng latLng2 = (LatLng) mPoints.get(j);
                    double lngDelta = latLng2.c - latLng1.c;
                    double latDelta = latLng2.b - latLng1.b;
                    if (Math.sqrt(lngDelta * lngDelta + latDelta * latDelta) < 0.00001D) {
                        mPoints.remove(j);
                    }
                }
            } while (true);
        } while (true);
    }


    // Decodes an encoded polyline string into LatLng points with 1e-5 degree precision.
    private static List decodePolyline(String encoded) {
        // Each value is a run of characters. Each character minus '?' gives a chunk whose low 5
        // bits are appended, lowest first, and a chunk of 32 or more means another character
        // follows. An odd result is negative, (result >> 1) inverted; an even result is halved.
        // Values are deltas added to running sums. Example: "A@" gives chunks 2 and 1, so deltas
        // +1 and -1 and the point (0.00001, -0.00001). A string that ends mid-value throws
        // StringIndexOutOfBoundsException.
        ArrayList points = new ArrayList();
        int length = encoded.length();
        int lat = 0;
        int lng = 0;
        int index = 0;
        while (index < length) {
            int latResult = 0;
            int latShift = 0;
            do {
                int chunk = encoded.charAt(index++) - '?';
                latResult |= (chunk & 0x1F) << latShift;
                latShift += 5;
                if (chunk < 32) {
                    break;
                }
            } while (true);
            if ((latResult & 0x1) != 0) {
                latResult = (latResult >> 1 ^ 0xFFFFFFFF);
            } else {
                latResult >>= 1;
            }
            lat += latResult;

            int lngResult = 0;
            int lngShift = 0;
            do {
                int chunk = encoded.charAt(index++) - '?';
                lngResult |= (chunk & 0x1F) << lngShift;
                lngShift += 5;
                if (chunk < 32) {
                    break;
                }
            } while (true);
            if ((lngResult & 0x1) != 0) {
                lngResult = (lngResult >> 1 ^ 0xFFFFFFFF);
            } else {
                lngResult >>= 1;
            }
            lng += lngResult;
            LatLng point = new LatLng(lat / 100000.0D, lng / 100000.0D);
            points.add(point);
        }
        return points;
    }

    /**
     * Removes the route pin from the map, forgets it, and also drops the label.
     */
    final void clearPin() {

        if (routePin != null) {
            routePin.remove();
            routePin = null;
        }
        label = null;
    }

    private synchronized void zoomToRoute() {
        // from and to are only checked; the bounds come from mPoints alone.
        if ((from == null) || (to == null)) {
            throw new NullPointerException("eRouteOverlay > mFromPoint or mToPoint is null.");
        }
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        int index = mPoints.size();
        do {


            index--;
            if (index < 0) {

                LatLngBounds bounds = boundsBuilder.a();
                // Padding is 100 dp turned into pixels (unit 1 is dip) with the host's display
                // metrics, e.g. 300 px at density 3.
                int padding = (int) TypedValue.applyDimension(1, 100.0F, mapPresenter.getHost().getResources().getDisplayMetrics());
                try {
                    mapPresenter.getMap().b(CameraUpdateFactory.newLatLngBounds(bounds, padding));
                } catch (IllegalStateException e) {
                    // The map has no size yet; retry once its layout is done.
                    View view = mapPresenter.getMapView();
                    // If the tree observer is no longer alive, the camera is not moved at all.
                    if (view.getViewTreeObserver().isAlive()) {
                        view.getViewTreeObserver()
                                .addOnGlobalLayoutListener(new ZoomOnLayoutListener(this,
                                        bounds, padding));
                    }
                }
                return;
            }

            boundsBuilder.include((LatLng) mPoints.get(index));
        } while (true);
    }

    /**
     * Reverse-geocodes the route pin's position so that onAddressFound can fill its texts. With no
     * pin, the exception is printed and nothing else happens.
     */
    public final void updateLocation() {
        try {
            LatLng position = routePin.getPosition();
            if (position != null) {
                MarkerPool.startGeocode(position, host.getContext(), this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onAddressFound(Address address) {
        // Ignores results that arrive after the pin has been cleared.
        if (address != null && this.routePin != null) {
            this.routePin.setTitle(address.getCountryName());
            this.routePin.setSnippet(MarkerPool.formatAddress(address));
        }
    }

    public final void setFrom(LatLng point) {
        this.from = point;
    }

    /**
     * Places the pin at to, so setTo must come first. An old pin is removed, which also drops the
     * label. The new pin starts with empty texts until updateLocation's geocode returns.
     */
    public final void showRoutePin(MapObject mapObject) {
        LatLng target = to;
        if (this.routePin != null)
            clearPin();
        this.routePin = host.createObjectFor(mapObject);
        this.routePin.setTitle("");
        this.routePin.setSnippet("");
        this.routePin.setPosition(target);
        routePin.setSelected(host.config.isSearchEnabled());

    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setVisible(boolean visible) {
        if (this.routePin != null) {
            this.routePin.setVisible(visible);
        }
    }

    /**
     * Only the first route's overview_polyline is used. No routes, or an empty decoded list, leave
     * the current lines and points as they are. Malformed JSON throws, and a top level that is not
     * an object throws ClassCastException; DirectionsTask catches and reports both.
     */
    protected final void parseDirections(boolean zoomToFit, String json)
            throws JSONException {
        JSONArray routes = ((JSONObject) new JSONTokener(json).nextValue()).getJSONArray("routes");
        if (routes.length() > 0) {
            String encodedPoints = routes.getJSONObject(0).getJSONObject("overview_polyline").getString("points");
            List points = decodePolyline(encodedPoints);
            if (!points.isEmpty()) {
                drawRoute(points, zoomToFit);
            }
        }
    }

    public final MapMarker getPin() {
        return this.routePin;
    }

    public final void setTo(LatLng point) {
        this.to = point;
    }

    public final boolean hasPoints() {
        return (this.mPoints != null) && (!this.mPoints.isEmpty());
    }

    public final LatLng getFrom() {
        return from;
    }

    public final LatLng getTo() {
        return to;
    }

    /**
     * Runs on DirectionsTask's background thread. The URL is the configured directions address
     * plus origin and destination as comma-joined b,c pairs and sensor=false. The whole body is
     * read as UTF-8 into one string, and network errors surface as IOException.
     */
    public final String fetchDirections() throws IOException {
        double fromLat = this.from.b;
        double fromLng = this.from.c;
        double toLat = this.to.b;
        double toLng = this.to.c;
        URL url = new URL(eMobileBankingApp.getSettings().getDirectionsAddress() + "?origin=" + fromLat + "," + fromLng + "&destination=" + toLat + "," + toLng + "&sensor=false");
        InputStream stream = url.openStream();
        StringWriter writer = new StringWriter();
        IoUtils.copyStream(stream, writer, "UTF-8");
        return writer.toString();
    }

    /**
     * cancel(true) may interrupt a running fetch, and a cancelled AsyncTask never reaches
     * onPostExecute, so nothing is drawn. A null or already cancelled task is left alone.
     */
    public final void cancelTask() {
        if ((task != null) && (!task.isCancelled())) {
            task.cancel(true);
        }
    }

    public final void startTask() {
        try {
            if ((this.from == null) || (this.to == null)) {
                throw new NullPointerException("eRouteOverlay > mFromPoint or mToPoint is null.");
            }
            // DirectionsTask ignores the single empty-string argument; a null from or to goes to
            // the catch and is reported with code 5391.
            task = new DirectionsTask(this).execute(new String[]{""});
        } catch (Exception e) {
            ErrorReporter.showError(e, 5391);
        }
    }

    /**
     * Clears the pin and label, drops the points, calls a() on both drawn lines, then asks the map
     * view to redraw.
     */
    public final void clear() {
        clearPin();
        if (this.mPoints != null) {
            this.mPoints.clear();
            this.mPoints = null;
        }
        if (shadowLine != null) {
            this.shadowLine.a();
        }
        if (this.routeLine != null) {
            this.routeLine.a();
        }
        mapPresenter.invalidateMap();
    }

    public final String getLabel() {
        return this.label;
    }
}
