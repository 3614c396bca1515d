package app.markers;

import listmodel.ListItem;

/**
 * Marker type with no members of its own; it only tags an implementor as a ListItem.
 */
public interface ItemMarker extends ListItem {
}
