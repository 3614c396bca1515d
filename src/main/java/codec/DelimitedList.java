package codec;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A list of strings held in one text, the items separated by a delimiter (";" unless given).
 */
public final class DelimitedList implements Serializable {

	public static final String DEFAULT_DELIMITER = ";";

	private String delimiter;
	/**
	 * Empty items are kept, so split and join give back the same text.
	 */
	private ArrayList<String> items = new ArrayList<String>();

	/**
	 * Splits the text on ";"; null or empty text gives an empty list.
	 */
	public DelimitedList(String text) {
		this.delimiter = DEFAULT_DELIMITER;
		if (text != null && text.length() > 0) {
			int start = 0;
			int end;
			// Every delimiter ends an item: "a;;b" gives "a", "", "b", and "a;" gives "a", "".
			while ((end = text.indexOf(delimiter, start)) != -1) {
				items.add(text.substring(start, end));
				start = end + delimiter.length();
			}
			items.add(text.substring(start));
		}
	}

	public DelimitedList(String delimiter, List items) {
		this.delimiter = delimiter;
		for (Object item : items) {
			// Null items are stored as "", so join never writes "null".
			this.items.add(item == null ? "" : item.toString());
		}
	}

	public final List<String> getItems() {
		// The list itself, so changes through it show up in join.
		return items;
	}

	public final int size() {
		return items.size();
	}

	public final String get(int index) {
		return items.get(index);
	}

	/**
	 * Returns the item at index, or null when the list is shorter.
	 */
	public final String stringOf(int index) {
		return (index >= 0 && index < items.size()) ? items.get(index) : null;
	}

	public final String join() {
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < items.size(); i++) {
			if (i > 0) {
				builder.append(delimiter);
			}
			builder.append(items.get(i));
		}
		return builder.toString();
	}

	@Override
	public final String toString() {
		return join();
	}
}
