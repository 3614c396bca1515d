/*
 * Declares the eight slots of the "TPC" list, indexes 0 to 7, keyed by idKey; account and date are
 * optional, and createRow yields the TpRecord that reads them.
 */
package product.tp;

import app.offline.Action;

import app.screenregistry.FilterableList;

import converters.DoubleConverter;
import converters.IntegerConverter;
import converters.StringConverter;

public final class TpcSchema extends FilterableList {
	public static final StringConverter idKey = new StringConverter(0); // Key
	public static final StringConverter parentKey = new StringConverter(1);
	public static final IntegerConverter numberKey = new IntegerConverter(2);
	public static final IntegerConverter currencyKey = new IntegerConverter(3);
	public static final DoubleConverter minAmountKey = new DoubleConverter(4);
	public static final DoubleConverter maxAmountKey = new DoubleConverter(5);
	public static final StringConverter accountKey = new StringConverter(6);
	/**
	 * The date slot holds an integer day that TpRecord keeps as availableDateSpot.
	 */
	public static final IntegerConverter dateKey = new IntegerConverter(7);

	public TpcSchema() {
		// Eight covers indexes 0 to 7; a new converter needs the count raised.
		super("TPC", 8, idKey);
		setRequiredBy(idKey, true);
		setRequiredBy(parentKey, true);
		setRequiredBy(numberKey, true);
		setRequiredBy(currencyKey, true);
		setRequiredBy(minAmountKey, true);
		setRequiredBy(maxAmountKey, true);
		setRequiredBy(accountKey, false);
		setRequiredBy(dateKey, false);
	}

	@Override
	protected final Action createRow() {
		return new TpRecord();
	}
}
