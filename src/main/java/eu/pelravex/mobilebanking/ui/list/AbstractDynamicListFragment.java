package eu.pelravex.mobilebanking.ui.list;

import android.os.Bundle;

import app.query.QueryCollection;
import app.items.StockInfo;
import app.items.ItemData;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.access.dynamicstartdialog.StartDialogItem;
import gridmodel.BaseListItem;
import gridmodel.DividerItem;

import java.util.List;

/**
 * List model which displays the items of its <code>dataSource</code>, by default only those carrying the display tag.
 */
public abstract class AbstractDynamicListFragment extends BaseMobileBankingList {

    protected StockInfo dataSource;
    /**
     * Internal list of collection created for <code>dataSource</code>
     * @see #showForm(QueryCollection)
     */
    protected List dataItems;
    /**
     * If <code>true</code>, all items from <code>dataSource</code> are displayed. Otherwise displays only items which carry
     * the display tag
     */
    protected boolean showAll = false;

    /**
     * Kept at 0 here; subclasses that scroll set their own ratio.
     */
    protected double scrollRatio = 0;

    protected boolean hasHeaders = false;

    public AbstractDynamicListFragment(Bundle state) {
	super(state);
    }

    protected BaseListItem createDynamicItem(ItemData data) {
	return new StartDialogItem(this, data);
    }

    protected BaseListItem createItem(ItemData data, int position) {
	return createDynamicItem(data);
    }

    @Override
    protected void populate(List items) {
	// The new-item icon is chosen before any rows are added.
	selectNewIcon(items);

	if (dataItems != null) {
	    for (int n = 0; n < dataItems.size(); n++) {
		ItemData data = (ItemData) dataItems.get(n);
		// 25 is the display tag
		if (showAll || data.hasFlag((byte) 25)) {
		    BaseListItem item;
		    switch (data.getAction()) {
		    // Header actions turn into dividers; every other action becomes a regular item.
		    case Header:
			item = createHeaderItem(data);
			break;
		    default:
			// The index passed on is the position in dataItems, not in the rows shown, since filtered
			// items are skipped.
			item = createItem(data, n);
		    }
		    items.add(item);
		}
	    }
	}
    }

    @Override
    public void showForm(QueryCollection collection) throws CodedException {
	// The base class handles the result first; the cache is refreshed only after that.
	super.showForm(collection);
	/* Just cache interesting items, or all of them with showAll */
	if (dataSource != null) {
	    dataItems = showAll ? dataSource.copyItems() : dataSource.filterToList((byte) 25);
	}
    }

    protected BaseListItem createHeaderItem(ItemData data) {
	DividerItem item = new DividerItem(getActivityContext().getContext(), null);
	item.setText(data.getTitle());
	return item;
    }
}
