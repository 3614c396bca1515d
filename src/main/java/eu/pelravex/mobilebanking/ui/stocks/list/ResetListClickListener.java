/*
 * Adds the stock currently shown to the saved watch list. It records that id as the edit screen's
 * selection, appends it through saveStockList, then hides the add-to-favourites layout.
 */
package eu.pelravex.mobilebanking.ui.stocks.list;

import android.view.View;

import eu.pelravex.mobilebanking.ui.stocks.edit.eStocksEditListActivity;

final class ResetListClickListener implements android.view.View.OnClickListener {
	
	final NEWeStocksListActivity activity;
	
	ResetListClickListener(final NEWeStocksListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		eStocksEditListActivity.selectedId = activity.getStocksListScreen().getCurrentStockId();
		activity.getStocksListScreen().saveStockList();
		// 8 is View.GONE, so the layout also stops taking space.
		activity.addToFavoritesLayout.setVisibility(8);
	}
}
