/*
 * Dialog listener used by the fragment's timeout prompt; any click it receives closes the summary
 * window with the cancel-button reason, without checking which button was pressed.
 */
package app.forex.summary;

import android.content.DialogInterface;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;

final class CancelDialogListener implements DialogInterface.OnClickListener {
	final ForexSummaryFragment fragment;

	CancelDialogListener(ForexSummaryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		((ForexSummaryActivity) fragment.getBankingController()).closeWithReason(CloseReason.Cancel_Button_Clicked);
	}
}
