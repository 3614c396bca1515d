/*
 * Controller for window 278, the operation history of one direct debit. It requests package "OH"
 * keyed by the PARAMETR value from the launch bundle. readPage copies the records under the "OHT"
 * child, and populate then turns them into rows. A date header goes before each run of records
 * that share a due day.
 */
package app.directdebit.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.config4.DateFormatter;
import app.invoice.InvoiceFields;
import app.invoice.InvoiceRecord;
import app.offline.Page;
import app.offline.PackageKey;
import app.util.DateUtils;

import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.mobilebanking.ui.list.PagedListPage;

import gridmodel.DividerItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import menu.WindowDescription;

public final class DirectDebitHistoryList extends PagedListPage {
	private List items = new ArrayList();

	public DirectDebitHistoryList(Bundle savedInstanceState) {
		super(savedInstanceState);
		// The bundle must be non-null and carry PARAMETR, which selects whose history is fetched.
		setRequest(new PackageKey("OH", savedInstanceState.getString("PARAMETR")));
	}

	@Override
	@Deprecated
	public final Intent createIntent(Context ctx) {
		return null;
	}

	@Override
	protected final void populate(List target) {
		if (items != null) {
			ActivityContext context = getActivityContext();
			int size = items.size();
			int last = size - 1;
			for (int ix = 0; ix < size; ix++) {
				InvoiceRecord item = (InvoiceRecord) items.get(ix);
				boolean shouldDisplayDivider;
				Date due = item.getDue();
				// The first record always gets a header. Later ones get one only when their due
				// day differs from the previous record's day. For due days 3, 3 and 5, headers go
				// before index 0 and index 2.
				if (ix == 0) {
					shouldDisplayDivider = true;
				} else {
					Date previousItemDue = ((InvoiceRecord) items.get(ix - 1)).getDue();
					shouldDisplayDivider = !DateUtils.isSameDay(due, previousItemDue);
				}
				if (shouldDisplayDivider) {
					DividerItem divider = new DividerItem(context.getContext(), null);
					divider.setText(DateFormatter.getDateFormat().format(due));
					target.add(divider);
				}

				DirectDebitHistoryItem listItem = new DirectDebitHistoryItem(this, item);
				// The top divider is hidden when a header sits directly above. The bottom divider
				// shows only on the last row: with size 3, last is 2, so only index 2 gets it.
				listItem.getDividers().setPrimaryVisible(!shouldDisplayDivider);
				listItem.getDividers().setSecondaryVisible(ix == last);
				target.add(listItem);
			}
		}
	}

	@Override
	public final void readPage(Page page) {
		InvoiceFields groupRoot = (InvoiceFields) page.getChild("OHT");
		if (groupRoot != null) {
			// Replaces the list with a fresh copy, and clears it when "OHT" is missing so stale
			// rows vanish.
			items = groupRoot.copyItems();
		} else {
			items.clear();
		}
	}

	@Override
	public final WindowDescription createDataSource() {
		return new WindowDescription(278);
	}
}
