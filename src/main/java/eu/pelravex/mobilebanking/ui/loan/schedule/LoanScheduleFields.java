package eu.pelravex.mobilebanking.ui.loan.schedule;

import app.offline.Action;
import app.screenregistry.FilterableList;

import converters.DateConverter;
import converters.DoubleConverter;
import converters.StringConverter;

/**
 * Columns of the "LSI" table, one row an instalment still to pay, keyed by its number: due date,
 * instalment, currency and what remains owed after it.
 */
public final class LoanScheduleFields extends FilterableList {
	public static final StringConverter number = new StringConverter(0);
	public static final DateConverter paymentDate = new DateConverter(1);
	public static final DoubleConverter instalment = new DoubleConverter(2);
	public static final StringConverter currency = new StringConverter(3);
	public static final DoubleConverter balance = new DoubleConverter(4);

	public LoanScheduleFields() {
		// Five columns at converter indexes 0 to 4, keyed by the number column, which
		// LoanScheduleRecord.getKey also returns. Every column is required.
		super("LSI", 5, number);
		setRequiredBy(number, true);
		setRequiredBy(paymentDate, true);
		setRequiredBy(instalment, true);
		setRequiredBy(currency, true);
		setRequiredBy(balance, true);
	}

	@Override
	protected final Action createRow() {
		// Rows must be LoanScheduleRecord, because LoanScheduleLoader casts each row of this table
		// to it.
		return new LoanScheduleRecord();
	}
}
