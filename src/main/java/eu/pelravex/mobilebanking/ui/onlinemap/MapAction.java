package eu.pelravex.mobilebanking.ui.onlinemap;

/**
 * What the map does with an object chosen in another window: draw a route to it or centre on it.
 */
public enum MapAction {
    FIND_ROUTE,
    SHOW_ON_MAP
}
