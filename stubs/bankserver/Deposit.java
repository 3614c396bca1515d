// Stand-in for the bank's server, for tests on this machine; not served by any registry.
package bankserver;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A term deposit: its principal, currency, yearly rate and term, the account that funded it and
 * takes its payout, and its history (opening, interest, closing), newest last.
 */
public final class Deposit {
	final String id;
	String name;
	final String productCode;
	final double amount;
	final String currency;
	final double rate;
	final Date start;
	final Date end;
	BankAccount account;
	boolean renewable;
	boolean capitalised;
	final List<Booking> history = new ArrayList<Booking>();

	Deposit(String id, String name, String productCode, double amount, String currency, double rate, Date start, Date end) {
		this.id = id;
		this.name = name;
		this.productCode = productCode;
		this.amount = amount;
		this.currency = currency;
		this.rate = rate;
		this.start = start;
		this.end = end;
	}

	/** Interest earned by the end of the term, simple interest over the days of the term. */
	double interestAtEnd() {
		double days = (end.getTime() - start.getTime()) / 86400000.0;
		return Bank.round(amount * rate / 100.0 * days / 365.0);
	}
}
