package eu.pelravex.base.mobilebanking.ui.base.grid;

import android.view.ViewTreeObserver;

import eu.pelravex.base.mobilebanking.ui.base.list.ColumnarListAdapter;

final class GridLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final FlippedGridView gridView;
	
	GridLayoutListener(FlippedGridView flippedGridView) {
		this.gridView = flippedGridView;
	}

	@Override
	public final void onGlobalLayout() {
		// Notifies once per reset, and only after a child exists, so that the refresh sees the
		// regrouped layout.
		if (!gridView.dataNotified && gridView.childAdded && gridView.getAdapter() instanceof ColumnarListAdapter) {
			//the children in the grid are laid out so we can notify the adapter
			((ColumnarListAdapter)gridView.getAdapter()).notifyDataSetChanged();
			gridView.dataNotified = true;
		}			
	}
}
