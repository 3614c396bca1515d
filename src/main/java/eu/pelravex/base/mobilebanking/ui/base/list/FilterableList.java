package eu.pelravex.base.mobilebanking.ui.base.list;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Filter;
import android.widget.Filterable;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import gridmodel.BaseListItem;

import java.util.ArrayList;
import java.util.List;

public abstract class FilterableList extends BaseController implements Filterable {

	/**
	 * If this list is filtered
	 */
	protected boolean filtering;

	/**
	 * If the previously applied filter has to be restored from the pending intent
	 */
	protected boolean restoreFilter;

	/**
	 * Current filter.
	 */
	protected CharSequence filterText;

	/**
	 * Holder for all the items in the list. This is used for filtering
	 */
	private List<BaseListItem> allItems;

	/**
	 * The items which should be visible in the list based on the filter
	 */
	protected List<BaseListItem> visibleItems;
	
	private boolean changed;
	
	private Intent intent;

	protected boolean visible;
	
	private boolean reloading;

	/**
	 * Whether filter results are published to the visible items.
	 */
	boolean filterResultsEnabled;

	public FilterableList(Bundle savedState) {
		super(savedState);
		filtering = false;
		restoreFilter = false;
		filterText = "";
		allItems = new ArrayList<BaseListItem>();
		visibleItems = new ArrayList<BaseListItem>();
		visible = true;
		changed = false;
		reloading = false;
		filterResultsEnabled = false;
	}
	
	protected abstract void populate(List<BaseListItem> items);

	public final void setIntent(Intent intent) {
		this.intent = intent;
	}

	public final void setRestoreFilter(boolean restoreFilter) {
		this.restoreFilter = restoreFilter;
	}

	public final void setFiltering(boolean filtering) {
		this.filtering = filtering;
	}

	public final void setFilterResultsEnabled(boolean filterResultsEnabled) {
		this.filterResultsEnabled = filterResultsEnabled;
	}

	/**
	 * Turns filtering on with the given text, so the next reload shows only the matching items.
	 */
	public final void applyFilter(CharSequence text) {
		filterText = text;
		filtering = true;
	}
	
	/**
	 * Returns a filter over all items which updates the visible items
	 */
	@Override
	public Filter getFilter() {
		// Each call creates a new filter, so separate filtering passes do not share any pending
		// state.
		return new ListItemFilter(this);
	}

	
	/**
	 * Returns the list activity showing this model
	 */
	@Deprecated
	public final synchronized eActivityList getListActivity() {
		return (eActivityList) getView();
	}

	public final boolean isFiltering() {
		return filtering;
	}

	public final boolean isRestoreFilter() {
		return restoreFilter;
	}
	
	public final List<BaseListItem> getAllItems() {
		return allItems;
	}

	public final List<BaseListItem> getVisibleItems() {
		return visibleItems;
	}
	
	/**
	 * Rebuilds all the items, then applies the current filter text when filtering is on, so that
	 * reloads keep the filter.
	 */
	public final void reload() {
		try {
			// Without a context the lists are left untouched, but the refresh messages are still
			// sent.
			if (getActivityContext() != null) {
				synchronized (allItems) {
					allItems.clear();
					populate(allItems);
				}
				
				if (filtering) {
					visibleItems.clear();
					for (BaseListItem baseItem : allItems) {
						if (baseItem.matchesQuery(filterText.toString())) {
							visibleItems.add(baseItem);
						}
					}
				} else {
					visibleItems.clear();
					visibleItems.addAll(allItems);
				}
			}
			
			// Signals the window that the data has changed. The same pair of messages is sent
			// after a filter is published.
			sendMessage(new WindowMessage(102));
			sendCode(1001);
		} catch (Exception e) {
			// Any failure in populate or in sending is passed to ErrorReporter as an app error.
			ErrorReporter.rethrowAsAppError(e, 178);
		}
	}
	
	/**
	 * Return the intent enclosing the text for filtering
	 */
	public final Intent getPendingIntent() {
		return intent;
	}
	
}
