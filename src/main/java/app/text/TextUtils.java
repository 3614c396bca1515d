package app.text;

public final class TextUtils {

	private TextUtils() {
	}

	/**
	 * True for null or "".
	 */
	public static boolean isEmpty(String text) {
		return text == null || text.length() == 0;
	}

	/**
	 * True for null, "" or text of whitespace only.
	 */
	public static boolean isBlank(String text) {
		// trim drops only chars up to U+0020, so a non-breaking space is not blank.
		return text == null || text.trim().length() == 0;
	}
}
