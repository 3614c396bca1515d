/*
 * Declares the five slots of the "FCI" list, every one required, with idKey as the key column;
 * createRow yields the FcRecord whose apply reads these same converters.
 */
package product.fc;

import app.offline.Action;

import app.screenregistry.FilterableList;

import converters.BooleanConverter;
import converters.StringConverter;

public final class FcSchema extends FilterableList {
	public static final StringConverter idKey = new StringConverter(0); // Key
	public static final StringConverter parentKey = new StringConverter(1);
	public static final StringConverter nameKey = new StringConverter(2);
	public static final StringConverter codeKey = new StringConverter(3);
	public static final BooleanConverter activeKey = new BooleanConverter(4);

	public FcSchema() {
		// The count 5 covers indexes 0 to 4; a sixth converter needs it raised.
		super("FCI", 5, idKey);
		setRequiredBy(idKey, true);
		setRequiredBy(parentKey, true);
		setRequiredBy(nameKey, true);
		setRequiredBy(codeKey, true);
		setRequiredBy(activeKey, true);
	}

	@Override
	protected final Action createRow() {
		return new FcRecord();
	}
}
