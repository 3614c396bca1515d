/*
 * Click listener for the address call-out; any click on it removes the call-out through the
 * overlay.
 */
package eu.pelravex.mobilebanking.ui.onlinemap;

import android.view.View;

final class CalloutClickListener implements View.OnClickListener {
	final AddressMarkerOverlay overlay;

	CalloutClickListener(final AddressMarkerOverlay overlay) {
		super();
		this.overlay = overlay;
	}

	@Override
	public final void onClick(final View view) {
		this.overlay.hideCallout();
	}
}
