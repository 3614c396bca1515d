package eu.pelravex.mobilebanking.ui.onlinemap;

import android.view.View;

/**
 * Tapping a marker's call-out opens the details window of its object.
 */
final class CloudClickListener implements View.OnClickListener {
	final MapObjectItem item;

	CloudClickListener(final MapObjectItem item) {
		super();
		this.item = item;
	}

	@Override
	public final void onClick(final View view) {
		// The item's key picks the object whose details window opens.
		this.item.overlay.getActivity().openSearchWindow(this.item.getKey());
	}
}
