/*
 * Dials the primary value of the owning page's concierge details when its view is clicked. The
 * details are read at click time, not when the listener is built.
 */
package eu.pelravex.mobilebanking.ui.concierge;

import app.util.CommunicationActions;

import android.view.View;

final class AdviserPhoneClickListener implements View.OnClickListener {
	final ConciergeDetailsPage page;

	AdviserPhoneClickListener(ConciergeDetailsPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View v) {
		CommunicationActions.call(page.getActivityContext().getContext(), page.details.getPrimary());
	}
}
