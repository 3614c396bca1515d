/*
 * Holds the state behind the stock selection editor: the selected instrument codes, the search
 * text, the filter mode and the list on show. The constructor queues two offline packages and
 * loads the stored selection from the session. showForm picks up the stock collection and group
 * source, resetFilteredStocks builds the list from them, and applyFilter narrows it by mode and
 * search text. serializeSelected turns the selection back into one string.
 */
package eu.pelravex.mobilebanking.ui.stocks.edit;

import android.content.Context;
import android.content.Intent;

import app.postprocess.RequestCallback;

import app.form.StringArrays;

import app.legend.LegendItem;
import app.legend.LegendItemSchema;

import app.offline.Action;
import app.offline.CheckOfflineGetQuery;
import app.offline.PackageKey;

import app.page.PageSchema;

import app.products.ServiceLocator;

import app.query.QueryCollection;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.bankingactivity.BankingController;
import eu.pelravex.mobilebanking.ui.stocks.StockFilter;
import eu.pelravex.mobilebanking.ui.stocks.StockPreferenceSetter;

import menu.WindowDescription;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class StocksEditRequest extends BankingController {

	public static String allGroupKey = "0";
	public static String noSelectionKey = "0";
	/**
	 * canSelectMore compares against this, so with 50 codes held it returns false.
	 */
	public static int maxSelectionCount = 50;
	private LegendItemSchema stockCollection;
	private PageSchema stockGroupSource;
	private List filteredStocks;
	private String searchText;
	/**
	 * A set, so selecting a code twice keeps one entry and deselecting an absent code does
	 * nothing.
	 */
	private Set selectedCodes = new HashSet();
	private StocksFilterMode filterMode = StocksFilterMode.All;
	private boolean dirty = false;
	private String groupTitle;

	public StocksEditRequest() {
		stateManager.setQueue(new CheckOfflineGetQuery());
		stateManager.enqueue(new PackageKey("YL"));
		stateManager.enqueue(new PackageKey("YC"));
		((RequestCallback) getPresenter()).setConnectionConfig(new StockPreferenceSetter());
		groupTitle = StockFilter.defaultId;
		loadSelectedCodes();
	}

	private void loadSelectedCodes() {
		// An empty stored string leaves the set empty; otherwise StringArrays.split breaks it into
		// codes, and repeated codes collapse in the set.
		String stored = eMobileBankingApp.getSession().getStockInstrIds();

		if (!stored.equals("")) {
			String[] codes = StringArrays.split(stored);
			for (int i = 0; i < codes.length; i++) {
				selectedCodes.add(codes[i]);
			}
		}
	}

	/**
	 * Case-insensitive substring test on the title, so the search "bank" keeps "Alpha Bank"; a
	 * null or empty search keeps every item.
	 */
	private void addIfMatches(LegendItem item) {
		if (searchText != null && searchText.length() > 0) {
			if (item.getTitle().toLowerCase().contains(searchText.toLowerCase())) {
				filteredStocks.add(item);
			}
		} else {
			filteredStocks.add(item);
		}
	}

	/**
	 * Returns null, not an empty string, when nothing is selected; otherwise the codes are joined
	 * with ";" in HashSet iteration order, which is not the order of selection.
	 */
	public String serializeSelected() {

		String result = null;

		if (selectedCodes.size() == 0) {
			result = null;
		} else {
			List list = new ArrayList();
			Iterator iterator = selectedCodes.iterator();

			while (iterator.hasNext()) {
				String key = (String) iterator.next();
				list.add(key);
			}

			result = StringArrays.join(";", (String[]) list.toArray(new String[list.size()]));
		}

		return result;
	}

	/**
	 * Sets the visible flag on the collection row of each selected code and skips codes with no
	 * row; the Checked mode in applyFilter tests that flag.
	 */
	public void markSelectedItems() {
		if (stockCollection == null) {
			return;
		}

		Iterator iterator = selectedCodes.iterator();

		while (iterator.hasNext()) {
			String stockCode = (String) iterator.next();
			LegendItem item = (LegendItem) stockCollection.findRowByKey(stockCode);
			if (item != null) {
				item.setVisible(true);
			}
		}

	}

	public boolean isDirty() {
		return dirty;
	}

	public void markDirty() {
		dirty = true;
	}

	public String getGroupTitle() {
		return groupTitle;
	}

	public boolean canSelectMore() {
		return selectedCodes.size() < maxSelectionCount;
	}

	@Override
	public Intent createIntent(Context context) {
		return new Intent(context, eStocksEditListActivity.class);
	}

	public void setFilterMode(StocksFilterMode filterMode) {
		this.filterMode = filterMode;
	}

	public void setSearchText(String searchText) {
		this.searchText = searchText;
	}

	@Override
	public void showForm(QueryCollection queries) {
		stockCollection = ServiceLocator.getYieldLimit();
		stockGroupSource = ServiceLocator.getYieldCalendar();
	}

	public void selectCode(String stockCode) {
		selectedCodes.add(stockCode);
	}

	public void deselectCode(String stockCode) {
		selectedCodes.remove(stockCode);
	}

	/**
	 * Rebuilds the list from the full collection and discards any earlier search or mode
	 * filtering. Stays empty until showForm has loaded the collection.
	 */
	public void resetFilteredStocks() {

		filteredStocks = new ArrayList();
		if (stockCollection != null) {
			// When defaultId equals allGroupKey the whole collection is copied; otherwise
			// StockFilter narrows it using the group source.
			if (!StockFilter.defaultId.equals(allGroupKey)) {
				filteredStocks = (new StockFilter(stockGroupSource)).filterStocks(stockCollection);
			} else {
				filteredStocks = stockCollection.copyItems();
			}
		}
	}

	/**
	 * Each reset or apply assigns a new list, so a reference taken earlier does not see later
	 * filtering.
	 */
	public List getFilteredStocks() {
		return filteredStocks;
	}

	@Override
	public WindowDescription createDataSource() {
		return new WindowDescription(0);
	}

	public StocksFilterMode getFilterMode() {
		return filterMode;
	}

	/**
	 * Narrows the current list in place, so repeated calls only narrow it further. Run
	 * resetFilteredStocks first to widen it again. An empty or null list is left as is.
	 */
	public void applyFilter() {

		if (filteredStocks == null || filteredStocks.size() <= 0) {
			return;
		}
		// Items pass in order: with All only the search match counts, and with Checked the item
		// must also be visible. Example: search "ab" in Checked mode, with row Abc visible and row
		// Xab hidden, leaves only Abc.
		LegendItemSchema collection = new LegendItemSchema();
		for (int i = 0; i < filteredStocks.size(); i++) {
			collection.appendRow((Action) filteredStocks.get(i));
		}
		filteredStocks = new ArrayList();
		for (int i = 0; i < collection.size(); i++) {
			LegendItem item = (LegendItem) collection.getRow(i);
			if (filterMode == StocksFilterMode.All) {
				addIfMatches(item);
			} else if (filterMode == StocksFilterMode.Checked && item.isVisible()) {
				addIfMatches(item);
			}
		}

	}

}
