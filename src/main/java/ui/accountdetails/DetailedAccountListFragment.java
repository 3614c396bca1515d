/*
 * Controller for the account transaction screen. populate turns the cached transactions into list
 * rows, puts a date header before each new start day, and alternates even and odd backgrounds.
 * setFilter holds the key of the single expanded row. showForm loads the account's details from
 * the ClientSession cache under a PackageKey of "AH" and the account number, and getDetails passes
 * those details to AccountSelectionFragment for its header.
 */
package ui.accountdetails;

import client.ClientSession;
import app.config4.DateFormatter;
import app.history.HistoryData;
import app.history.HistoryGroup;
import app.offline.PackageKey;
import app.query.QueryCollection;
import app.resources.AttrIds;
import app.util.DateUtils;

import android.os.Bundle;

import gridmodel.PlainTextItem;

import java.util.Date;
import java.util.List;

import menu.NamedValueType;

import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.account.AccountHistoryFragment;

public final class DetailedAccountListFragment extends AccountHistoryFragment {

    /**
     * This is assigned only when showForm finds a cached group; otherwise it keeps its earlier
     * value, null at first.
     */
    private NamedValueType details;

    public DetailedAccountListFragment(Bundle b) {
	super(b);
    }

    @Override
    public final void setFilter(String filter) {
	// Passing the key that is already set clears the filter to "", so a second tap on the same row
	// collapses it. Any other value, null included, replaces the filter.
	if (filter != null && filter.equals(this.filter)) {
	    this.filter = "";
	} else {
	    this.filter = filter;
	}
    }

    @Override
    protected final void populate(List list) {
	if (this.transactions != null) {
	    ActivityContext c = getActivityContext();
	    AccountItemView historyItem = null;
	    int listSize = transactions.size();
	    for (int i = 0; i < listSize; i++) {
		HistoryData historyData = (HistoryData) transactions.getRow(i);
		Date currentDate = historyData.getStartDate();
		// A date header starts each new day.
		boolean addTitle = false;
		Date previousDate = null;
		// Each row is compared only with the row before it. For start days Mon, Mon, Tue, headers
		// go before rows 0 and 2, so the transactions must be grouped by day to get one header per
		// day.
		if (i == 0) {
		    addTitle = true;
		} else {
		    previousDate = ((HistoryData) transactions.getRow(i - 1)).getStartDate();
		    if (!DateUtils.isSameDay(currentDate, previousDate)) {
			addTitle = true;
		    }
		}

		if (addTitle) {
		    PlainTextItem baddge = new PlainTextItem(c.getContext());
		    baddge.setText(DateFormatter.getDateFormat().format(currentDate));
		    list.add(baddge);
		}

		// Only the row whose key equals the filter is built expanded; every other row is built
		// collapsed.
		if (filter.equals(historyData.getKey())) {
		    historyItem = new AccountItemView(this, historyData, true);
		} else {
		    historyItem = new AccountItemView(this, historyData, false);
		}
		// Parity follows the transaction index, not the list position, so the inserted headers
		// don't break the even/odd pattern.
		if (i % 2 == 0) {
		    historyItem.setBackgroundAttr(AttrIds.s_list_item_background_even);
		} else {
		    historyItem.setBackgroundAttr(AttrIds.s_list_item_background_odd);
		}
		list.add(historyItem);
	    }
	}
    }

    @Override
    public final void showForm(QueryCollection param) throws CodedException {
	super.showForm(param);
	ClientSession session = ClientSession.getInstance();
	HistoryGroup store = (HistoryGroup) session.fetch(new PackageKey("AH", accountNumber));
	if (store != null) {
	    details = store.getStore();
	}
    }

    public final NamedValueType getDetails() {
	return details;
    }

}
