/*
 * Empty interface that declares no methods or callbacks.
 */
package eu.pelravex.base.mobilebanking.ui.base.widget;

public interface PagingCallback {

}
