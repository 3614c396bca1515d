/*
 * Empty marker type that extends the imported library ListItemMarker unchanged.
 */
package app.markers;

import eu.pelravex.mobilebanking.ui.list.ListItemMarker;

public interface ItemMarker extends ListItemMarker {
}
