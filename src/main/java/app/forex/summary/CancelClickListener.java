/*
 * Sends cancel button clicks to the fragment, which cancels the order or just closes the window
 * depending on autoConfirm.
 */
package app.forex.summary;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
	final ForexSummaryFragment fragment;

	CancelClickListener(ForexSummaryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		fragment.onBackOrCancel();
	}
}
