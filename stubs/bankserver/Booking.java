// Stand-in for the bank's server, for tests on this machine; not served by any registry.
package bankserver;

import java.util.Date;

/**
 * One entry of an account's history (the app's "AH" package): the amount is signed, negative for
 * money going out.
 */
public final class Booking {
	final String id;
	final String description;
	final double amount;
	final String currency;
	final Date booked;
	final Date valueDate;
	final String counterparty;
	final String status;
	final double fee;

	Booking(String id, String description, double amount, String currency, Date booked, Date valueDate,
			String counterparty, String status, double fee) {
		this.id = id;
		this.description = description;
		this.amount = amount;
		this.currency = currency;
		this.booked = booked;
		this.valueDate = valueDate;
		this.counterparty = counterparty;
		this.status = status;
		this.fee = fee;
	}
}
