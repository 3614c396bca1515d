package app.crypto4;

/**
 * Protection of the exchange with the server, sent in the EldCommLevel header as its value.
 */
public enum EldCommLevel {
	EldCommLevel77(77),
	EldCommLevelNaive(67),
	EldCommLevelNoEncryption(62);

	private final int value;

	private EldCommLevel(int value) {
		this.value = value;
	}

	/**
	 * This number is the header value; the constant's name is not sent.
	 */
	public final int getValue() {
		return value;
	}
}
