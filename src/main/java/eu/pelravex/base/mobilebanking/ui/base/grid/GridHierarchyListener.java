/*
 * Recomputes the grid's column count each time a child view is added, and stores it and regroups
 * the adapter's items when it differs from the adapter's count. It also marks the grid so its
 * layout listener can notify the adapter.
 */
package eu.pelravex.base.mobilebanking.ui.base.grid;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.base.mobilebanking.ui.base.list.ColumnarListAdapter;

final class GridHierarchyListener implements ViewGroup.OnHierarchyChangeListener {

	final FlippedGridView gridView;
	
	GridHierarchyListener(FlippedGridView flippedGridView) {
		this.gridView = flippedGridView;
	}

	@Override
	public final void  onChildViewAdded(View parent, View child) {
		if (gridView.getAdapter() instanceof ColumnarListAdapter){
			ColumnarListAdapter adapter = (ColumnarListAdapter) gridView.getAdapter();
			adapter.setContext(gridView.getContext());
			gridView.childAdded = true;			
			
			int columns = 0;
			// On older releases the count is estimated, so a 480-pixel-wide grid with a 160-pixel
			// first child gives 3.
			if (Build.VERSION.SDK_INT >= 11) {
				columns = gridView.getNumColumns();
			} else {
				// estimate the columns from the width of the first child
				if (gridView.getChildCount() > 0) {
					int childWidth = gridView.getChildAt(0).getMeasuredWidth();
					if (childWidth > 0) {
						columns = gridView.getWidth() / childWidth;
					}
				}
				if (columns <= 0) {
					// setColumns ignores values at or below zero, so the adapter keeps its
					// previous count.
					columns = -1;
				}
			}
			// notify the adapter that we have the columns now
			int oldColumns = adapter.getColumns(); //the number of columns before this change
			if (oldColumns != columns) {
				adapter.setColumns(columns);			
				adapter.regroupItems();
			}
		}			
	}
	@Override
	public final void onChildViewRemoved(View parent, View child) {
		
	}
}
