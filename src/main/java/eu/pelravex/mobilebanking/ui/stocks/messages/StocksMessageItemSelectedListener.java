/*
 * Reacts to a swipe in the message gallery. The controller's selection moves first, so the later
 * steps see the new row; then the row's summary is loaded if it is missing, and the title is
 * reset.
 */
package eu.pelravex.mobilebanking.ui.stocks.messages;

import android.view.View;
import android.widget.AdapterView;

import eu.pelravex.base.system.exceptions.ErrorReporter;

final class StocksMessageItemSelectedListener implements AdapterView.OnItemSelectedListener {
	final eStocksMessageActivity activity;

	StocksMessageItemSelectedListener(eStocksMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView arg0, View arg1,
			int position, long arg3) {
		activity.getMessageController().selectMessage(position);
		try {
			activity.getMessageController().loadMessageIfNeeded(position);
			activity.actionBar.setTitle((CharSequence) activity.getMessageController().getDetailsTitle());
		} catch (Exception e) {
			ErrorReporter.showError(e, 5393);
		}
		// Runs even when loading or the title failed, so the button and share data always follow
		// the new selection.
		activity.updateShowInstrumentButton();
		activity.fillShareBundles();
	}

	@Override
	public final void onNothingSelected(AdapterView arg0) {

	}
}
