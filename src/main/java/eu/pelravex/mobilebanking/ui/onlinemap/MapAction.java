package eu.pelravex.mobilebanking.ui.onlinemap;

/**
 * What the map does with what another window chose: draw a route to an object, centre on an
 * object, or look up an address.
 */
public enum MapAction {
    FIND_ROUTE,
    SHOW_ON_MAP,
    FIND_ADDRESS
}
