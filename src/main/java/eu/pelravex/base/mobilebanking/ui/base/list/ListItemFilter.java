/*
 * Filters the model's full item list by text: matches are collected off the main thread, then, if
 * the model allows it, copied into the visible list, and the screen is told to refresh with the
 * same message and code a reload sends.
 */
package eu.pelravex.base.mobilebanking.ui.base.list;

import android.widget.Filter;

import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import gridmodel.BaseListItem;

import java.util.ArrayList;
import java.util.List;

final class ListItemFilter extends Filter {

	final FilterableList owner;
	
	ListItemFilter(FilterableList owner) {
		this.owner = owner;
	}
	
	@Override
	protected final FilterResults performFiltering(CharSequence constraint) {
		// Storing the text on the model makes a later reload with filtering on apply the same
		// text.
		owner.filterText = constraint;

		int itemCount = 0;
		List<BaseListItem> visable = new ArrayList<BaseListItem>();
		// The reload on the main thread holds the same lock while it clears and refills the items.
		synchronized (owner.getAllItems()) {
			for (BaseListItem data : owner.getAllItems()) {
				if (data.matchesQuery(owner.filterText.toString())) {
					visable.add(data);
					itemCount++;
				}
			}
		}
		FilterResults filterResults = new FilterResults();
		filterResults.values = visable;
		filterResults.count = itemCount;

		return filterResults;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected final void publishResults(CharSequence constraint, FilterResults results) {
		List<BaseListItem> data = (List<BaseListItem>) results.values;
		// Results are dropped while filterResultsEnabled is false; the visible list is changed in
		// place because the list adapter reads it directly.
		if (data != null && owner.filterResultsEnabled) {
			List<BaseListItem> visableItems = owner.getVisibleItems();
			visableItems.clear();
			visableItems.addAll(data);

			owner.dispatchMessage(new WindowMessage(102));
			try {
				owner.sendCode(1001);
			} catch (Exception e) {
				ErrorReporter.showError(e, 154);
			}
		}
	}
}
