/*
 * Declares the seven slots of the "III" list, with idKey as key column and only date and status
 * optional; createRow yields the IiRecord that reads them.
 */
package product.ii;

import app.offline.Action;

import app.screenregistry.FilterableList;

import converters.DateConverter;
import converters.StringConverter;

public final class IiSchema extends FilterableList {
	public static final StringConverter idKey = new StringConverter(0); // Key
	public static final StringConverter parentKey = new StringConverter(1);
	public static final StringConverter nameKey = new StringConverter(2);
	public static final DateConverter dateKey = new DateConverter(3);
	public static final StringConverter codeKey = new StringConverter(4);
	public static final StringConverter descriptionKey = new StringConverter(5);
	public static final StringConverter statusKey = new StringConverter(6);

	public IiSchema() {
		// Seven matches indexes 0 to 6; keep the count in step when adding a converter.
		super("III", 7, idKey);
		setRequiredBy(idKey, true);
		setRequiredBy(parentKey, true);
		setRequiredBy(nameKey, true);
		// Optional, so IiRecord may see no date for a row.
		setRequiredBy(dateKey, false);
		setRequiredBy(codeKey, true);
		setRequiredBy(descriptionKey, true);
		setRequiredBy(statusKey, false);
	}

	@Override
	protected final Action createRow() {
		return new IiRecord();
	}
}
