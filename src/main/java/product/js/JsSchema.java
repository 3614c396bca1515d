/*
 * Declares the "JSL" list with idKey as its key column and marks which slots are required;
 * createRow yields the JsRecord whose apply reads these converters by the same constants.
 */
package product.js;

import app.offline.Action;

import app.screenregistry.FilterableList;

import converters.DateConverter;
import converters.DoubleConverter;
import converters.StringConverter;
import converters.TypedConverter;

/**
 * Column layout of the "JSL" list: ten slots, indexes 0 to 9, all required but the flags.
 */
public final class JsSchema extends FilterableList {
	/**
	 * Protected gives package access, which JsRecord in product.js relies on; indexes must stay
	 * unique, as each converter names one slot.
	 */
	protected static final StringConverter idKey = new StringConverter(0); // Key
	protected static final StringConverter parentKey = new StringConverter(1);
	protected static final StringConverter nameKey = new StringConverter(2);
	protected static final StringConverter codeKey = new StringConverter(3);

	/**
	 * From here the order differs from JpSchema: amount comes at 5, and description, status and
	 * note shift to 6 to 8.
	 */
	protected static final DateConverter dateKey = new DateConverter(4);
	protected static final DoubleConverter amountKey = new DoubleConverter(5);
	protected static final StringConverter descriptionKey = new StringConverter(6);
	protected static final StringConverter statusKey = new StringConverter(7);
	protected static final StringConverter noteKey = new StringConverter(8);
	protected static final TypedConverter flagsKey = new TypedConverter(9);

	public JsSchema() {
		// The column count of 10 must match the number of keys declared above.
		super("JSL", 10, idKey);
		setRequiredBy(idKey, true);
		setRequiredBy(parentKey, true);
		setRequiredBy(nameKey, true);
		setRequiredBy(codeKey, true);
		setRequiredBy(dateKey, true);
		setRequiredBy(amountKey, true);
		setRequiredBy(descriptionKey, true);
		setRequiredBy(statusKey, true);
		setRequiredBy(noteKey, true);
		// Only flags is optional, so JsRecord.hasFlag guards against null.
		setRequiredBy(flagsKey, false);
	}

	@Override
	protected final Action createRow() {
		return new JsRecord();
	}
}
