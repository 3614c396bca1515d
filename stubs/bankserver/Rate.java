// Stand-in for the bank's server, for tests on this machine; not served by any registry.
package bankserver;

/**
 * An exchange rate against the bank's base currency, EUR: units of the currency for one euro, the
 * mid rate and the one of the day before (for the trend the app shows). The bank buys the
 * currency at the mid rate plus its spread and sells it at the mid rate less its spread.
 */
public final class Rate {
	static final double SPREAD = 0.015;

	final String currency;
	final String name;
	final int units;
	final double mid;
	final double previous;

	Rate(String currency, String name, int units, double mid, double previous) {
		this.currency = currency;
		this.name = name;
		this.units = units;
		this.mid = mid;
		this.previous = previous;
	}

	/**
	 * The mid rate the given number of days ago: it moved towards today's as the square root of
	 * the days, at the last day's pace.
	 */
	double midDaysAgo(int days) {
		return mid + (previous - mid) * Math.sqrt(days);
	}

	/** Units of the currency the customer gets for one euro. */
	double sellsAt() {
		return mid * (1 - SPREAD);
	}

	/** Units of the currency the customer pays for one euro. */
	double buysAt() {
		return mid * (1 + SPREAD);
	}
}
