/*
 * Member-less interface; eMapView's selectedLayer field holds values of this type.
 */
package eu.pelravex.mobilebanking.ui.onlinemap;

public interface MapEventMarker {
}
