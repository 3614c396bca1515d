// Stand-in for the bank's server, for tests on this machine; not served by any registry.
package bankserver;

import java.util.Date;

/**
 * A payment card. A debit card draws on its account; a credit card has its own limit and balance
 * (what is owed) and is repaid from an account.
 */
public final class Card {
	final String id;
	String name;
	final String maskedNumber;
	final String holder;
	final boolean credit;
	final BankAccount account;
	final String currency;
	final double creditLimit;
	final double interest;
	double owed;
	double minimumPayment;
	final Date opened;
	final Date expires;
	boolean blocked;
	/** The funds of a prepaid card, which is topped up from an account. */
	double funds;
	/** A new card, not yet activated by its holder. */
	boolean inactive;

	Card(String id, String name, String maskedNumber, String holder, boolean credit, BankAccount account,
			String currency, double creditLimit, double interest, double owed, Date opened, Date expires) {
		this.id = id;
		this.name = name;
		this.maskedNumber = maskedNumber;
		this.holder = holder;
		this.credit = credit;
		this.account = account;
		this.currency = currency;
		this.creditLimit = creditLimit;
		this.interest = interest;
		this.owed = owed;
		this.opened = opened;
		this.expires = expires;
		this.minimumPayment = Bank.round(owed * 0.05);
	}

	double available() {
		return Bank.round(creditLimit - owed);
	}
}
