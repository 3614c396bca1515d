// Stand-in for the bank's server, for tests on this machine; not served by any registry.
package bankserver;

import java.util.ArrayList;
import java.util.List;

/**
 * An account: its IBAN, name, currency, balance, overdraft limit, kind (an
 * accountmodel.AccountKind ordinal) and the bookings on it, newest last.
 */
public final class BankAccount {
	/** accountmodel.AccountKind ordinals. */
	static final int CHECKING = 0;
	static final int SAVING = 1;

	final String number;
	String name;
	final String currency;
	final int kind;
	final String productCode;
	double balance;
	double limit;
	boolean blocked;
	final List<Booking> bookings = new ArrayList<Booking>();

	BankAccount(String number, String name, String currency, int kind, String productCode, double balance, double limit) {
		this.number = number;
		this.name = name;
		this.currency = currency;
		this.kind = kind;
		this.productCode = productCode;
		this.balance = balance;
		this.limit = limit;
	}

	/** What may be spent: the balance and the overdraft limit. */
	double available() {
		return Bank.round(balance + limit);
	}
}
