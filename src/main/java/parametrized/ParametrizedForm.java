package parametrized;

import app.config4.DateFormatter;
import app.offline.Page;
import app.offline.PackageKey;
import app.util.AmountFormatter;
import app.util.DateUtils;

import android.content.Context;
import android.content.Intent;

import eu.pelravex.mobilebanking.ui.list.PagedListPage;

import gridmodel.DividerItem;
import gridmodel.TripleLineIconListItem;

import holding.HoldingDescriptor;
import holding.HoldingGroup;
import holding.HoldingItem;

import menu.WindowDescription;

import java.util.Date;
import java.util.List;

/**
 * Deposit history (window -134): the "DH" entries of the deposit given as parameter, under a date
 * header for each day.
 */
public final class ParametrizedForm extends PagedListPage {

	private String depositId;
	private HoldingDescriptor history;

	public ParametrizedForm(String depositId) {
		this.depositId = depositId;
		// The request pairs "DH" with the deposit id; createDataSource passes the same id to
		// window -134.
		setRequest(new PackageKey("DH", depositId));
	}

	@Override
	public final Intent createIntent(Context context) {
		return new Intent(context, eDepositHistoryList.class);
	}

	@Override
	protected final void populate(List entries) {
		// history stays null until readPage receives a HoldingGroup, and until then the list stays
		// empty.
		if (history != null) {
			Context context = getActivityContext().getContext();
			int count = history.size();
			for (int i = 0; i < count; i++) {
				HoldingItem entry = (HoldingItem) history.getRow(i);
				Date date = entry.getStartDate();
				// A header goes before the first row and before each row whose day differs from
				// the previous row's. For example, rows dated 3 May, 3 May and 4 May get headers
				// before rows 0 and 2. Rows out of date order would repeat a day's header.
				boolean newSection = i == 0
						|| !DateUtils.isSameDay(date, ((HoldingItem) history.getRow(i - 1)).getStartDate());
				if (newSection) {
					DividerItem divider = new DividerItem(context, null);
					divider.setText(DateFormatter.getDateFormat().format(date));
					entries.add(divider);
				}
				TripleLineIconListItem item = new TripleLineIconListItem(context, entry, false);
				item.setLeftText(entry.name);
				item.setMiddleText(entry.getNote());
				// The amount is shown with 2 decimals and its currency.
				item.setRightText(AmountFormatter.format(entry.getAmount(), 2, entry.getCurrency()));
				entries.add(item);
			}
		}
	}

	@Override
	public final void readPage(Page loaded) {
		// Other page types are ignored, and history keeps its last value.
		if (loaded instanceof HoldingGroup) {
			history = ((HoldingGroup) loaded).getHoldingInfo();
		}
	}

	@Override
	public final WindowDescription createDataSource() {
		return new WindowDescription(-134, depositId);
	}
}
