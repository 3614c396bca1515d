package app.resources;

import app.offline.Action;
import app.offline.SlotArray;
import converters.Converter;

/**
 * Base of every record of a package table: a row filled slot by slot from a SlotArray.
 */
public abstract class DataRecord implements Action, java.io.Serializable {

	/**
	 * Set by each subclass's apply from its key column; null until a row gives one.
	 */
	private String key;

	public String getKey() {
		return key;
	}

	public final void setKey(String key) {
		this.key = key;
	}

	/**
	 * The key given to setKey, also where a record's getKey names it by its own fields.
	 */
	public final String getSecondaryKey() {
		return key;
	}

	/**
	 * Returns the converted value of the converter's slot, or current when the row holds no value
	 * there, so a partial update keeps what an earlier row set.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T readValue(SlotArray slots, Converter converter, Object current) {
		// Null from getByKey means the row has no value in that slot, so a slot can never clear a
		// field back to null.
		Object value = slots.getByKey(converter);
		// Unchecked cast: the caller's current must have the converter's value type, or the
		// caller's own cast fails with ClassCastException.
		return (T) (value != null ? value : current);
	}

	/**
	 * Records that carry flags override this; a record without flags has none of them.
	 */
	public boolean hasFlag(int flag) {
		return false;
	}
}
