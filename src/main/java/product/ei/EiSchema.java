package product.ei;

import app.offline.Action;

import app.screenregistry.FilterableList;

import converters.DateConverter;
import converters.DoubleConverter;
import converters.StringConverter;
import converters.TypedConverter;

/**
 * Column layout of the "EII" list: eight slots, indexed 0 to 7, keyed by idKey.
 */
public final class EiSchema extends FilterableList {
	/**
	 * Slot indexes must stay unique and below the column count given to super, which is 8 here.
	 */
	public static final StringConverter idKey = new StringConverter(0); // Key
	public static final StringConverter codeKey = new StringConverter(1);
	public static final StringConverter nameKey = new StringConverter(2);
	public static final DateConverter dateKey = new DateConverter(3);
	public static final DoubleConverter amountKey = new DoubleConverter(4);
	public static final StringConverter descriptionKey = new StringConverter(5);
	public static final StringConverter statusKey = new StringConverter(6);
	public static final TypedConverter flagsKey = new TypedConverter(7);

	public EiSchema() {
		// The second argument is the column count and must equal the number of keys declared
		// above.
		super("EII", 8, idKey);
		setRequiredBy(idKey, true);
		setRequiredBy(codeKey, true);
		setRequiredBy(nameKey, true);
		setRequiredBy(dateKey, true);
		setRequiredBy(amountKey, true);
		setRequiredBy(descriptionKey, true);
		setRequiredBy(statusKey, true);
		setRequiredBy(flagsKey, false);
	}

	@Override
	protected final Action createRow() {
		return new EiRecord();
	}
}
