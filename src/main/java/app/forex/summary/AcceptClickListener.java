/*
 * Handles the accept button: it stops any running countdown so no further ticks fire, then has the
 * activity submit the confirmation for the fragment's reference.
 */
package app.forex.summary;

import android.view.View;

final class AcceptClickListener implements View.OnClickListener {
	final ForexSummaryFragment fragment;

	AcceptClickListener(ForexSummaryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		if (fragment.timer != null) {
			fragment.timer.cancel();
			fragment.timer = null;
		}
		((ForexSummaryActivity) fragment.getBankingController()).submitRequest(fragment.reference);
	}
}
