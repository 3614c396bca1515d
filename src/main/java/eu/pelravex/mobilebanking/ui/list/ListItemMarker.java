/*
 * Empty marker interface that declares no methods.
 */
package eu.pelravex.mobilebanking.ui.list;

public interface ListItemMarker {

}
