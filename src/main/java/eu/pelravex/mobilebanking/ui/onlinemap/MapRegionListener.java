/*
 * Callback interface that receives a MapRegion snapshot of the visible map area.
 */
package eu.pelravex.mobilebanking.ui.onlinemap;

public interface MapRegionListener {
	void onRegionChanged(MapRegion region);
}
