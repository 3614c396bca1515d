package eu.pelravex.mobilebanking.ui.loan.schedule;

import app.offline.SlotArray;
import app.resources.DataRecord;

import java.util.Date;

/**
 * One instalment of a loan's repayment schedule.
 */
public final class LoanScheduleRecord extends DataRecord {
	private String number, currency;
	private Date paymentDate;
	private double instalment, balance;

	@Override
	public final String getKey() {
		// The key is the instalment number from the key column of the "LSI" table.
		return number;
	}

	@Override
	public final void apply(SlotArray slots) {
		number = (String) readValue(slots, LoanScheduleFields.number, number);
		paymentDate = (Date) readValue(slots, LoanScheduleFields.paymentDate, paymentDate);
		// The result is unboxed into a double, so a null value here throws NullPointerException;
		// the same applies to balance.
		instalment = (Double) readValue(slots, LoanScheduleFields.instalment, instalment);
		currency = (String) readValue(slots, LoanScheduleFields.currency, currency);
		balance = (Double) readValue(slots, LoanScheduleFields.balance, balance);
	}

	public final Date getPaymentDate() {
		return paymentDate;
	}

	public final double getInstalment() {
		return instalment;
	}

	public final String getCurrency() {
		return currency;
	}

	public final double getBalance() {
		return balance;
	}
}
