/*
 * Loads one loan's history and turns it into list rows. The constructor reads the loan id from
 * "PARAMETR" and requests package "CT" for it. readPage keeps the ContractFields when the response
 * is a ContractSection, and populate walks them in order, adding a date divider plus one
 * LoanHistoryItem per record. populate adds nothing until readPage has stored a history.
 */
package eu.pelravex.mobilebanking.ui.loan.history;

import app.config4.DateFormatter;
import contract.ContractFields;
import contract.ContractRecord;
import contract.ContractSection;
import app.offline.Page;
import app.offline.PackageKey;
import app.util.DateUtils;
import gridmodel.DividerItem;
import menu.WindowDescription;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import eu.pelravex.mobilebanking.ui.list.PagedListPage;

import java.util.Date;
import java.util.List;

public final class LoanHistoryLoader extends PagedListPage {

	private String loanId;
	protected ContractFields history;

	public LoanHistoryLoader(Bundle bundle) {
		super(bundle);
		this.loanId = bundle.getString("PARAMETR");
		setRequest(new PackageKey("CT", loanId));
	}

	@Override
	public final Intent createIntent(Context context) {
		return new Intent(context, LoanHistoryList.class);
	}

	@Override
	protected final void populate(List entries) {
		// With no history stored yet, entries is left unchanged.
		if (history != null) {
			Context context = getActivityContext().getContext();
			int count = history.size();
			for (int i = 0; i < count; i++) {
				ContractRecord contractRecord = (ContractRecord) history
						.getRow(i);
				Date d = contractRecord.getStartDate();
				// a date header starts each new day
				boolean newSection = (i == 0 ? true
						: !DateUtils.isSameDay(d,
								((ContractRecord) history
										.getRow(i - 1))
										.getStartDate()));
				// Grouping only compares neighbours, so records must be sorted by date. For
				// example, dates Mon, Mon, Tue give divider, item, item, divider, item, while Mon,
				// Tue, Mon would give three dividers.
				if (newSection) {
					DividerItem divider = new DividerItem(context,
							null);
					// The divider text uses the app-wide date format.
					divider.setText(DateFormatter.getDateFormat().format(d));
					entries.add(divider);
				}
				// The loader itself is the parent list through which the row later launches its
				// detail window.
				LoanHistoryItem itemAdapter = new LoanHistoryItem(
						this, contractRecord);
				entries.add(itemAdapter);
			}
		}
	}

	@Override
	public final void readPage(final Page response) {
		// A response of any other type is ignored, and the previously stored history is kept.
		if (response instanceof ContractSection) {
			history = ((ContractSection) response).getContractFields();
		}
	}

	@Override
	public final WindowDescription createDataSource() {
		return new WindowDescription(-145, loanId);
	}

}
