package eu;

/**
 * State of a balance indicator: a balance to show, or a message of a warning or an error.
 */
public enum BalanceStatus {
	/**
	 * Each value's ordinal follows this order, so reordering changes it.
	 */
	Ok, Warning, Error
}
