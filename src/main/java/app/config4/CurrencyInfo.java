package app.config4;

/**
 * One entry of the CurrencyRegistry: symbol, names, fraction digits and two display flags.
 */
public final class CurrencyInfo {
	private final String symbol;
	private final String name;
	private final int digits;
	private final boolean sign;
	private final boolean code;
	private final String country;

	public CurrencyInfo(String symbol, String name, int digits, boolean sign, boolean code, String country) {
		this.symbol = symbol;
		this.name = name;
		this.digits = digits;
		this.sign = sign;
		this.code = code;
		this.country = country;
	}

	public final String getSymbol() {
		return symbol;
	}

	/**
	 * Number of fraction digits of amounts in this currency.
	 */
	public final int getDigits() {
		// CreditData copies this into its scale when a row is applied; 2 means amounts shown like
		// 12.34.
		return digits;
	}
}
