/*
 * Empty marker sharing the simple name of the library ListItemMarker it extends.
 */
package app.markers;

public interface ListItemMarker extends eu.pelravex.mobilebanking.ui.list.ListItemMarker {
}
