/*
 * Declares the ten slots of the "JPL" list, indexes 0 to 9, with idKey as key column and all slots
 * required except flags; createRow yields the JpRecord that reads them.
 */
package product.jp;

import app.offline.Action;

import app.screenregistry.FilterableList;

import converters.DateConverter;
import converters.DoubleConverter;
import converters.StringConverter;
import converters.TypedConverter;

public final class JpSchema extends FilterableList {
	/**
	 * Protected static fields are visible across package product.jp, which is how JpRecord reads
	 * them; as the class is final, no subclass uses them.
	 */
	protected static final StringConverter idKey = new StringConverter(0); // Key
	protected static final StringConverter parentKey = new StringConverter(1);
	protected static final StringConverter nameKey = new StringConverter(2);
	protected static final StringConverter codeKey = new StringConverter(3);
	protected static final DateConverter dateKey = new DateConverter(4);
	protected static final StringConverter descriptionKey = new StringConverter(5);
	protected static final StringConverter statusKey = new StringConverter(6);
	protected static final DoubleConverter amountKey = new DoubleConverter(7);
	protected static final StringConverter noteKey = new StringConverter(8);
	protected static final TypedConverter flagsKey = new TypedConverter(9);

	public JpSchema() {
		// The column count of 10 must equal the number of declared keys.
		super("JPL", 10, idKey);
		setRequiredBy(idKey, true);
		setRequiredBy(parentKey, true);
		setRequiredBy(nameKey, true);
		setRequiredBy(codeKey, true);
		setRequiredBy(dateKey, true);
		setRequiredBy(descriptionKey, true);
		setRequiredBy(statusKey, true);
		setRequiredBy(amountKey, true);
		setRequiredBy(noteKey, true);
		// Flags are optional, so JpRecord.hasFlag checks for null before testing a bit.
		setRequiredBy(flagsKey, false);
	}

	@Override
	protected final Action createRow() {
		return new JpRecord();
	}
}
