/*
 * Retries RouteOverlay's fit-to-route camera move after the map view's next global layout, used
 * when the first attempt threw IllegalStateException. It removes itself on its first call and
 * moves the camera to the saved bounds and padding at most once.
 */
package app.dialog2;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.ViewTreeObserver;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLngBounds;

final class ZoomOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Makes the camera move happen at most once per instance, even if onGlobalLayout runs again.
     */
    private boolean done;
    final RouteOverlay owner;
    final LatLngBounds bounds;
    final int padding;

    ZoomOnLayoutListener(RouteOverlay routeOverlay, LatLngBounds bounds, int padding) {
        this.owner = routeOverlay;
        this.bounds = bounds;
        this.padding = padding;
        this.done = false;
    }

    @SuppressLint({"NewApi"})
    @Override
    public final void onGlobalLayout() {
        int deviceApiLevel = Build.VERSION.SDK_INT;
        // Removed before the camera moves, so later layouts do not repeat the move.
        this.owner.mapPresenter.getMapView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
        if (!this.done) {
            this.done = true;
            this.owner.mapPresenter.getMap()
                    .b(CameraUpdateFactory.newLatLngBounds(this.bounds, this.padding));
        }
    }
}
