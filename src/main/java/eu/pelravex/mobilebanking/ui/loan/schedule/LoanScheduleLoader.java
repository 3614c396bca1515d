package eu.pelravex.mobilebanking.ui.loan.schedule;

import app.offline.Page;
import app.offline.PackageKey;
import menu.WindowDescription;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import eu.pelravex.mobilebanking.ui.list.PagedListPage;

import java.util.List;

/**
 * Loads the repayment schedule of one loan, keyed by the "PARAMETR" bundle value, one row an
 * instalment still to pay.
 */
public final class LoanScheduleLoader extends PagedListPage {

	private String loanId;
	protected LoanScheduleFields schedule;

	public LoanScheduleLoader(Bundle bundle) {
		super(bundle);
		// The same loan id keys both the "LS" request and the window description.
		this.loanId = bundle.getString("PARAMETR");
		setRequest(new PackageKey("LS", loanId));
	}

	@Override
	public final Intent createIntent(Context context) {
		return new Intent(context, LoanScheduleList.class);
	}

	@Override
	protected final void populate(List entries) {
		// schedule stays null until readPage has received a LoanScheduleSection; until then no
		// items are added.
		if (schedule != null) {
			int count = schedule.size();
			for (int i = 0; i < count; i++) {
				// The cast holds because LoanScheduleFields.createRow only makes
				// LoanScheduleRecord rows.
				entries.add(new LoanScheduleItem(this, (LoanScheduleRecord) schedule.getRow(i)));
			}
		}
	}

	@Override
	public final void readPage(final Page response) {
		// Any other page is ignored, and the schedule read earlier is kept.
		if (response instanceof LoanScheduleSection) {
			schedule = ((LoanScheduleSection) response).getScheduleFields();
		}
	}

	@Override
	public final WindowDescription createDataSource() {
		return new WindowDescription(-166, loanId);
	}

}
