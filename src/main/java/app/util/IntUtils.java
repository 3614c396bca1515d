package app.util;

public final class IntUtils {

	/**
	 * True for Integer.MIN_VALUE, which records use for an int that has no value.
	 */
	public static boolean isUnset(int value) {
		// Zero is a real value here, so it cannot mark an int as unset.
		return value == Integer.MIN_VALUE;
	}
}
