/*
 * Holds one header name and value, built by HeaderTable.put from its key and value, both cast to
 * String.
 */
package app.query;

final class HeaderEntry {
	public String name;
	public String value;

	public HeaderEntry(Object keyObject, Object valueObject) {
		String key = (String) keyObject;
		String val = (String) valueObject;
		name = key;
		value = val;
	}

	@Override
	public final String toString() {
		return name + ": " + value;
	}
}
