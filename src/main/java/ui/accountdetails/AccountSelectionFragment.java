/*
 * Shows the transaction history of one account with a summary header. onViewRefresh adds a header
 * layout to the top control bar when the controller has an account number. buildContent fills that
 * header from the details store held by DetailedAccountListFragment: account number, balance with
 * currency, and the filter's date range. A tap on a transaction sets that transaction's key as the
 * controller's filter and reloads. headerLayout is the state shared between refresh and build.
 */
package ui.accountdetails;

import app.config4.DateFormatter;
import app.messages2.ViewHelper;
import app.resources.StringIds;
import app.util.AmountFormatter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.account.AccountHistoryFragment;
import eu.pelravex.mobilebanking.ui.account.TransactionsHistoryFragment;

import java.util.Date;

import menu.NamedValue;
import menu.NamedValueType;

import app.history.HistoryData;

public class AccountSelectionFragment extends TransactionsHistoryFragment {

	protected LinearLayout headerLayout;

	@Override
	protected final void refreshTitle() {
		setTitleText((CharSequence) getString(StringIds.IDS_TRANSACTIONS_HISTORY_FORM_TITLE));
	}

	@Override
	protected final synchronized void onViewRefresh(boolean c) throws CodedException {
		super.onViewRefresh(c);
		// The header is inflated and attached only when an account number is known. Each refresh
		// that passes this check adds a newly inflated layout and points the field at it.
		if (((AccountHistoryFragment) getController()).getAccountNumber() != null) {
			headerLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(2130903169,
					null);
			getTopControlBar().addView(headerLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
	}

	@Override
	protected final BaseController createController(Bundle b) {
		// Every getController cast in this class, to AccountHistoryFragment or
		// DetailedAccountListFragment, relies on this returning a DetailedAccountListFragment.
		return new DetailedAccountListFragment(b);
	}

	@Override
	protected final void buildContent(BuildReason buildReason) throws CodedException {
		super.buildContent(buildReason);
		DetailedAccountListFragment presenter = (DetailedAccountListFragment) getController();
		NamedValueType store = presenter.getDetails();
		// The store is null until DetailedAccountListFragment.showForm finds a cached group for
		// the account; in that case no header text is set.
		if (store != null) {
			NamedValue number = (NamedValue) store.findRowByKey("PSU_ACC_NUMBER");
			if (number != null) {
				ViewHelper.setTextById(headerLayout, 2131296749, number.getName());
			}
			NamedValue amount = (NamedValue) store.findRowByKey("PSU_ACC_BALANCE");
			NamedValue currency = (NamedValue) store.findRowByKey("PSU_ACC_CURRENCY");
			// Balance and currency are shown only when both rows exist. The balance text is parsed
			// as a double, formatted, and joined to the currency with a space.
			if (amount != null && currency != null) {
				final String f = AmountFormatter.format(Double.parseDouble(amount.getName()));
				final String amountText = ViewHelper.joinWithSpace(f, currency.getName());
				ViewHelper.setTextById(headerLayout, 2131296750, amountText);
			}
			NamedValue dateFrom = (NamedValue) store.findRowByKey("PSU_FILTER_DATE_FROM");
			NamedValue dateTo = (NamedValue) store.findRowByKey("PSU_FILTER_DATE_TO");
			// Both dates are parsed with app.util.DateFormatter and printed with the
			// app.config4.DateFormatter format, giving "start - end".
			if (dateFrom != null && dateTo != null) {
				Date start = app.util.DateFormatter.parse(dateFrom.getName());
				Date end = app.util.DateFormatter.parse(dateTo.getName());
				String dateText = DateFormatter.getDateFormat().format(start) + " - " + DateFormatter.getDateFormat().format(end);
				ViewHelper.setTextById(headerLayout, 2131296751, dateText);
			}
		}

		// Colour 0 is fully transparent, so whatever lies behind the list shows through.
		getListView().setBackgroundColor(0);
	}

	@Override
	public void onItemClick(AdapterView l, View v, int position, long id) {
		Object selectedItem = l.getItemAtPosition(position);
		// Rows that are not HistoryData, such as the date headers, do nothing when tapped.
		if (selectedItem instanceof HistoryData) {
			HistoryData historyData = (HistoryData) selectedItem;
			// Selecting a transaction toggles its expanded description.
			((AccountHistoryFragment) getController()).setFilter(historyData.getKey());
			// A reload failure goes to ErrorReporter with code 5559 and is not thrown out of the
			// click handler.
			try {
				((AccountHistoryFragment) getController()).reload();
			} catch (Exception e) {
				ErrorReporter.showError(e, 5559);
			}
		}
	}
}
