/*
 * Dialog click listener whose onClick does nothing. The stored activity is kept but never read in
 * this class.
 */
package eu.pelravex.mobilebanking.ui.stocks.list;

import android.content.DialogInterface;

final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
	
	final NEWeStocksListActivity activity;
	
	NoOpDialogClickListener(final NEWeStocksListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
