package eu.pelravex.mobilebanking.ui.currency_new;

/**
 * Source of the rates shown: the client's bank or the central bank. The code is the parameter
 * that the "ER", "EH" and "EC" requests carry.
 */
public enum SourceMode {
	ClientBank("0"),
	CentralBank("1");

	/**
	 * Sent as text. ClientBank also selects purchase and sale grids, CentralBank the average
	 * grids.
	 */
	private final String code;

	private SourceMode(String code) {
		this.code = code;
	}

	public final String getCode() {
		return this.code;
	}
}
