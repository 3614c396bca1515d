// Stand-in for the bank's server, for tests on this machine; not served by any registry.
package bankserver;

import java.util.Date;

/**
 * A loan: principal, yearly rate, term in months, and what is still owed. The monthly payment is
 * the annuity of principal, rate and term.
 */
public final class Loan {
	final String id;
	String productName;
	final String branch;
	final double principal;
	final String currency;
	final double rate;
	final int months;
	final Date start;
	double owed;

	Loan(String id, String productName, String branch, double principal, String currency, double rate, int months, Date start, double owed) {
		this.id = id;
		this.productName = productName;
		this.branch = branch;
		this.principal = principal;
		this.currency = currency;
		this.rate = rate;
		this.months = months;
		this.start = start;
		this.owed = owed;
	}

	double monthlyPayment() {
		double r = rate / 100.0 / 12.0;
		if (r == 0) {
			return Bank.round(principal / months);
		}
		return Bank.round(principal * r / (1 - Math.pow(1 + r, -months)));
	}

	double totalCost() {
		return Bank.round(monthlyPayment() * months);
	}

	Date end() {
		java.util.Calendar c = java.util.Calendar.getInstance();
		c.setTime(start);
		c.add(java.util.Calendar.MONTH, months);
		return c.getTime();
	}
}
