/*
 * Marker type for objects that listen to login form items; it declares no methods.
 */
package eu.pelravex.mobilebanking.ui.access.login;

public interface LoginFormListener {
}
