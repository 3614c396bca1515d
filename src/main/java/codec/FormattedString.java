package codec;

import java.io.Serializable;

/**
 * A text value of a package column, kept as the server wrote it.
 */
public final class FormattedString implements Serializable {

	private final String value;

	public FormattedString(String value) {
		this.value = value;
	}

	public final boolean isEmpty() {
		return value == null || value.length() == 0;
	}

	@Override
	public final boolean equals(Object object) {
		// Null-safe: two values that are both null are equal.
		return (object instanceof FormattedString)
				&& (value == null ? ((FormattedString) object).value == null : value.equals(((FormattedString) object).value));
	}

	@Override
	public final int hashCode() {
		// Null hashes to 0, matching equals.
		return value == null ? 0 : value.hashCode();
	}

	@Override
	public final String toString() {
		// May be null when the value was null.
		return value;
	}
}
