/*
 * Receives each MapRegion that MapPresenter.setRegion forwards after a region rebuild.
 */
package app.dialog2;

public interface RegionListener {
    public abstract void onRegionChanged(
            MapRegion region);
}
