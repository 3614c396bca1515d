package eu.pelravex.mobilebanking.ui.loan.schedule;

import app.offline.Page;
import app.screenregistry.ValueSource;

import menu.MenuRecord;
import menu.MenuSet;

/**
 * Package "LS": a loan's repayment schedule in its "LSI" table, and "PDS" the page it is on.
 */
public final class LoanScheduleSection extends Page implements ValueSource {
	public LoanScheduleSection() {
		super("LS");
		addChild(new LoanScheduleFields());
		addChild(new MenuSet());
	}

	@Override
	public final MenuRecord getSource() {
		return ((MenuSet) getChild("PDS")).getLast();
	}

	@Override
	public final boolean isReady() {
		// The section is ready only once a "PDS" child is present; getSource depends on that child
		// to return its last record.
		return hasChild("PDS");
	}

	public final LoanScheduleFields getScheduleFields() {
		// The cast holds because the constructor adds a LoanScheduleFields, which registers itself
		// as "LSI".
		return (LoanScheduleFields) getChild("LSI");
	}
}
